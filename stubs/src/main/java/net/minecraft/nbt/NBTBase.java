// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.nbt;

import java.io.Serializable;

/** A tag that holds other values: a compound or a list. Plain values are kept as Java numbers and strings. */
public abstract class NBTBase implements Serializable {
    public abstract NBTBase copy();

    static Object copyValue(Object value) {
        return value instanceof NBTBase ? ((NBTBase) value).copy() : value;
    }
}

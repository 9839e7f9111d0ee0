// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.block.properties;

import java.util.Collection;

public interface IProperty<T extends Comparable<T>> {
    String getName();

    Collection<T> getAllowedValues();
}

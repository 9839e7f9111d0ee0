// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<NBTBase>();

    /**
     * Accepts a tag of any type, unlike the game's list, which refuses a tag whose type differs
     * from the tags already in it.
     */
    public void func_74742_a(NBTBase tag) { tags.add(tag); }
    public int func_74745_c() { return tags.size(); }

    public NBTTagCompound func_150305_b(int index) {
        NBTBase tag = index >= 0 && index < tags.size() ? tags.get(index) : null;
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    boolean holdsOnly(Class<?> type) {
        for (NBTBase tag : tags) {
            if (!type.isInstance(tag)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public NBTTagList copy() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : tags) {
            copy.tags.add(tag.copy());
        }
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagList && tags.equals(((NBTTagList) other).tags);
    }

    @Override
    public int hashCode() { return tags.hashCode(); }

    @Override
    public String toString() { return tags.toString(); }
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public void func_74778_a(String key, String value) { values.put(key, value); }
    public void func_74774_a(String key, byte value) { values.put(key, value); }
    public void setShort(String key, short value) { values.put(key, value); }
    public void func_74768_a(String key, int value) { values.put(key, value); }
    public void func_74757_a(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    public void func_74782_a(String key, NBTBase value) { values.put(key, value); }

    public boolean func_74764_b(String key) { return values.containsKey(key); }

    private Number number(String key) {
        Object value = values.get(key);
        return value instanceof Number ? (Number) value : 0;
    }
    public byte func_74771_c(String key) { return number(key).byteValue(); }
    public short getShort(String key) { return number(key).shortValue(); }
    public int func_74762_e(String key) { return number(key).intValue(); }
    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    public String func_74779_i(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        Object value = values.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    /** The list under key when it holds tags of the given type (10 is a compound), else an empty one. */
    public NBTTagList func_150295_c(String key, int type) {
        Object value = values.get(key);
        // The game checks a non-empty list's element type for every type asked for; this stub
        // checks it only for compounds (10) and returns any list otherwise.
        if (value instanceof NBTTagList && (type != 10 || ((NBTTagList) value).holdsOnly(NBTTagCompound.class))) {
            return (NBTTagList) value;
        }
        return new NBTTagList();
    }

    @Override
    public NBTTagCompound copy() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            copy.values.put(e.getKey(), copyValue(e.getValue()));
        }
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagCompound && values.equals(((NBTTagCompound) other).values);
    }

    @Override
    public int hashCode() { return values.hashCode(); }

    /**
     * The game prints keys as name:value; this stub prints Java's map form, name=value.
     */
    @Override
    public String toString() { return values.toString(); }
}

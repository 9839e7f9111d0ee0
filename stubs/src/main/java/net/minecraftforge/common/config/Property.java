// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.common.config;

/** A setting: its value as text, comment and range. */
public class Property {
    public final String name;
    public final char type;
    public final String comment;
    public final String defaultValue;
    public final String minValue;
    public final String maxValue;
    private String value;
    boolean changed;

    Property(String name, char type, String value, String defaultValue, String comment, String minValue, String maxValue) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.defaultValue = defaultValue;
        this.comment = comment;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public String getString() { return value; }

    public void set(String value) {
        changed |= !value.equals(this.value);
        this.value = value;
    }
}

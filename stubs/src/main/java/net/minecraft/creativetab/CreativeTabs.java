// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.creativetab;

public class CreativeTabs {
    public static final CreativeTabs field_78030_b = new CreativeTabs("buildingBlocks");
    public static final CreativeTabs field_78031_c = new CreativeTabs("decorations");
    public static final CreativeTabs field_78040_i = new CreativeTabs("tools");

    public final String label;

    public CreativeTabs(String label) { this.label = label; }
}

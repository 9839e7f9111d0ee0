// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.block.material;

public class Material {
    public static final Material AIR = new Material();
    public static final Material ROCK = new Material();
    public static final Material field_151575_d = new Material();
}

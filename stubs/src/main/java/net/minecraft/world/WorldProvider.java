// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.world;

public class WorldProvider {
    private final int dimension;

    public WorldProvider(int dimension) { this.dimension = dimension; }

    public int getDimension() { return dimension; }
}

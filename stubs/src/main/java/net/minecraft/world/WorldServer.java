// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.world;

public class WorldServer extends World {
    public WorldServer(int dimension) {
        super(false, dimension);
    }
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.server;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

/** The integrated server: its worlds, and the local client's player once logged in. */
public class MinecraftServer {
    public final WorldServer[] field_71305_c;
    public EntityPlayerMP localPlayer;

    public MinecraftServer(WorldServer... worlds) { field_71305_c = worlds; }

    /** The world of that dimension, or null when there is none. */
    public WorldServer func_71218_a(int dimension) {
        for (WorldServer world : field_71305_c) {
            if (world.field_73011_w.getDimension() == dimension) {
                return world;
            }
        }
        return null;
    }
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer {
    public final MinecraftServer field_147367_d;
    public final EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(MinecraftServer server, EntityPlayerMP player) {
        field_147367_d = server;
        field_147369_b = player;
    }
}

// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

public final class FMLServerHandler {
    private static final FMLServerHandler INSTANCE = new FMLServerHandler();
    private MinecraftServer server;

    private FMLServerHandler() {}

    public static FMLServerHandler instance() { return INSTANCE; }

    public MinecraftServer getServer() { return server; }

    public void setServer(MinecraftServer server) { this.server = server; }
}

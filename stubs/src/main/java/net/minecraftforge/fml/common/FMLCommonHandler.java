// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;

/** Holds the running server, integrated or dedicated. */
public final class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private MinecraftServer server;

    private FMLCommonHandler() {}

    public static FMLCommonHandler instance() { return INSTANCE; }

    public MinecraftServer getMinecraftServerInstance() { return server; }

    public void setServer(MinecraftServer server) { this.server = server; }
}

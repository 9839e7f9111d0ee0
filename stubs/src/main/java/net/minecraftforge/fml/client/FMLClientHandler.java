// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public final class FMLClientHandler {
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();

    private FMLClientHandler() {}

    public static FMLClientHandler instance() { return INSTANCE; }

    public World getWorldClient() { return Minecraft.func_71410_x().theWorld; }

    public EntityPlayer getClientPlayerEntity() { return Minecraft.func_71410_x().field_71439_g; }
}

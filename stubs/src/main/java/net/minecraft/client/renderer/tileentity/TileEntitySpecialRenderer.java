// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
    protected TileEntityRendererDispatcher field_147501_a;

    public abstract void func_180535_a(T tile, double x, double y, double z, float partialTicks, int destroyStage);

    /** Binds nothing. */
    protected void func_147499_a(ResourceLocation texture) {}

    protected void func_190053_a(boolean disabled) {}
}

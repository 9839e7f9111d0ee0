// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.client.renderer.tileentity;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
}

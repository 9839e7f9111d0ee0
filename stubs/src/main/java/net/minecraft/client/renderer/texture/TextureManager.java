// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/** Binds nothing: the stand-in draws nothing. */
public class TextureManager {
    public void func_110577_a(ResourceLocation texture) {}
}

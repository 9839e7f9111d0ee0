// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.client.renderer;

/** Lighting switches that do nothing in the stand-in. */
public final class RenderHelper {
    private RenderHelper() {}

    public static void func_74520_c() {}

    public static void func_74519_b() {}
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.client.gui;

public class Gui {
    /** Draws nothing. */
    public void func_73729_b(int x, int y, int u, int v, int width, int height) {}
}

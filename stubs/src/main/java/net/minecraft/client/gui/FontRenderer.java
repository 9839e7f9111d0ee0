// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.client.gui;

/** Measures text at 6 pixels a character; draws nothing. */
public class FontRenderer {
    public int func_78256_a(String text) { return text == null ? 0 : text.length() * 6; }

    public int func_78276_b(String text, int x, int y, int color) { return x + func_78256_a(text); }
}

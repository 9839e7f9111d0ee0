// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

/** Draws nothing. */
public class RenderItem {
    public float field_77023_b;

    public void func_180450_b(ItemStack stack, int x, int y) {}

    public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, String text) {}
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
    public final Container field_147002_h;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;

    public GuiContainer(Container container) { field_147002_h = container; }

    /** Makes the container the client player's open one, as the game does. */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        func_146979_b(mouseX, mouseY);
    }

    protected void func_146979_b(int mouseX, int mouseY) {}

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /** Whether the point lies in the rectangle, given relative to the centred screen. */
    protected boolean func_146978_c(int x, int y, int width, int height, int pointX, int pointY) {
        int left = (field_146294_l - field_146999_f) / 2;
        int top = (field_146295_m - field_147000_g) / 2;
        pointX -= left;
        pointY -= top;
        return pointX >= x - 1 && pointX < x + width + 1 && pointY >= y - 1 && pointY < y + height + 1;
    }
}

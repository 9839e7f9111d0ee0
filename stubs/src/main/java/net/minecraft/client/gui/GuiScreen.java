// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.item.ItemStack;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public final List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
    protected FontRenderer field_146289_q;
    protected RenderItem field_146296_j = new RenderItem();

    /** What the game does on opening a screen: its Minecraft and size, then func_73866_w_. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.fontRenderer;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {}

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : field_146292_n) {
            button.func_146112_a(field_146297_k, mouseX, mouseY);
        }
    }

    /** A mouse click presses the enabled, visible button under the cursor. */
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        for (GuiButton button : new ArrayList<GuiButton>(field_146292_n)) {
            if (mouseButton == 0 && button.mousePressed(mouseX, mouseY)) {
                func_146284_a(button);
            }
        }
    }

    protected void func_146284_a(GuiButton button) {}

    public void func_73876_c() {}

    protected void func_146285_a(ItemStack stack, int x, int y) {}
}

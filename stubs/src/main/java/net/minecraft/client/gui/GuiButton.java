// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.client.gui;

public class GuiButton extends Gui {
    public final int id;
    public int field_146128_h;
    public int field_146129_i;
    public int field_146120_f;
    public int field_146121_g;
    public String displayString;
    public boolean field_146124_l = true;
    public boolean field_146125_m = true;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.id = id;
        field_146128_h = x;
        field_146129_i = y;
        field_146120_f = width;
        field_146121_g = height;
        displayString = text;
    }

    public void func_146112_a(net.minecraft.client.Minecraft mc, int mouseX, int mouseY) {}

    /** True when the button is enabled, visible and under the cursor. */
    public boolean mousePressed(int mouseX, int mouseY) {
        return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i
                && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }
}

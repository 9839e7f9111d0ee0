/*
 * Arrow button drawn from the vanilla merchant GUI texture as a 12 by 19 sprite. The sprite is
 * chosen by direction and by its enabled and hover state.
 */
package alice.cubicvillager.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMerchant;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public final class MerchantButton extends GuiButton {
  
  private final boolean isNextButton;
  
  public MerchantButton(final int id, final int x, final int y, final boolean isNext) {
    super(id, x, y, 12, 19, "");
    isNextButton = isNext;
  }
  
  @Override
  public void func_146112_a(final Minecraft mc, final int xCursor, final int yCursor) {
    // Nothing is drawn while the button is hidden.
    if (field_146125_m) {
      mc.func_110434_K().func_110577_a(GuiMerchant.field_147038_v);
      GL11.glPushAttrib(GL11.GL_CURRENT_BIT);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      // Hover is tested against the button's own screen rectangle, inclusive at the left and top
      // and exclusive at the right and bottom.
      final boolean hovered =
          (xCursor >= field_146128_h && yCursor >= field_146129_i &&
              xCursor < field_146128_h + field_146120_f && yCursor < field_146129_i + field_146121_g);
      // Sprite columns start at 176: normal there, 188 when hovered and 200 when disabled, with
      // disabled taking precedence over hover. Next arrows use row 0, and previous arrows the row
      // 19 below it.
      int yTexturePos = 0;
      int xTexturePos = 176;
      if (!field_146124_l) {
        xTexturePos += field_146120_f * 2;
      } else if (hovered) {
        xTexturePos += field_146120_f;
      }
      if (!isNextButton) {
        yTexturePos += field_146121_g;
      }
      func_73729_b(
          field_146128_h, field_146129_i, xTexturePos, yTexturePos, field_146120_f, field_146121_g);
      GL11.glPopAttrib();
    }
  }
  
}

/*
 * Client trading screen for a villager tile: it shows the selected recipe's two inputs and its
 * output above the player inventory, with arrows to step through recipes. The selected index lives
 * on the tile. A click moves the local index, hands it to the tile's setter, reads the result back
 * and sends it to the server in a ChangeTradeMessage. Each update tick toggles the arrows and
 * re-reads the tile's index. The init method must run before any click, since it sets the network
 * wrapper and the button fields.
 */
package alice.cubicvillager.client.gui;

import alice.cubicvillager.CommonProxy;
import alice.cubicvillager.CubicVillager;
import alice.cubicvillager.inventory.ContainerAutoMerchant;
import alice.cubicvillager.network.ChangeTradeMessage;
import alice.cubicvillager.tileentity.TileEntityVillager;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public final class GuiAutoMerchant extends GuiContainer {
  
  /**
   * Taken from the proxy in the init method and null until then.
   */
  private SimpleNetworkWrapper netWrapper;
  
  /** GUI */
  private static final ResourceLocation guiTrading =
      new ResourceLocation("cubicvillager", "textures/gui/container/villager.png");
  /** villager? */
  private TileEntityVillager villager;
  /** Next Recipes Buttons */
  private MerchantButton nextRecipeButtonIndex;
  /** Previous Recipes Buttons */
  private MerchantButton previousRecipeButtonIndex;
  /** GUIの上部グルー名 */
  private String guiCaption;
  /** PlayerInventoryなんとか */
  private String inventoryCaption;
  /** index周り */
  private int currentRecipeIndex;
  /** 中央表示の為の差分 */
  private int xCenter;
  /**
   * Screen position of the background's top-left corner, set in init from the screen size and GUI
   * size. Item and button positions are offsets from it.
   */
  private int yCenter;
  
  public GuiAutoMerchant(
      final InventoryPlayer playerInventory, final TileEntityVillager villagerIn, final World world) {
    super(new ContainerAutoMerchant(playerInventory, villagerIn, world));
    // Starts from the tile's stored selection, so the screen opens on the recipe the tile already
    // holds.
    currentRecipeIndex = villagerIn.getTradeIndex();
    villager = villagerIn;
    guiCaption = I18n.func_135052_a("container.villager_block");
    inventoryCaption = I18n.func_135052_a("container.inventory");
    // GUI height 200, so the inventory caption is drawn at 200 - 94 = 106.
    field_147000_g = 200;
  }
  
  /**
   * Fired when a control is clicked. This is the equivalent of
   * ActionListener.actionPerformed(ActionEvent e).
   */
  @Override
  protected void func_146284_a(final GuiButton button) {
    // The arrows are disabled at either end only on the next update tick, so the index is clamped
    // by the tile here.
    if (button == nextRecipeButtonIndex) {
      ++currentRecipeIndex;
    } else if (button == previousRecipeButtonIndex) {
      --currentRecipeIndex;
    }
    // Writes to the client's copy of the tile first, then reads the value back. The message
    // therefore carries the index the tile kept, not the raw incremented one. A click on any other
    // button resends the unchanged index.
    villager.setTradeIndex(currentRecipeIndex);
    currentRecipeIndex = villager.getTradeIndex();
    netWrapper.sendToServer(new ChangeTradeMessage(villager, currentRecipeIndex));
  }
  
  /**
   * Draws the screen and all the components in it. Args : mouseX, mouseY,
   * renderPartialTicks
   */
  @Override
  public void func_73863_a(final int x, final int y, final float partialTicks) {
    super.func_73863_a(x, y, partialTicks);
    // Recipes are fetched every frame for the client player; nothing extra is drawn when the list
    // is null or empty.
    final MerchantRecipeList recipes = villager.func_70934_b(field_146297_k.field_71439_g);
    if (recipes != null && !recipes.isEmpty()) {
      final MerchantRecipe recipe = recipes.get(currentRecipeIndex);
      // Array holds input 0, input 1 and output 2 of the recipe. The second input may be null, and
      // it is then skipped both in drawing and in the tooltip checks.
      final ItemStack slot[] = new ItemStack[3];
      slot[0] = recipe.func_77394_a();
      slot[1] = recipe.func_77396_b();
      slot[2] = recipe.func_77397_d();
      GL11.glPushMatrix();
      GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
      // RenderItemでアイテムをGUIに描画するようにする
      RenderHelper.func_74520_c();
      GL11.glEnable(GL12.GL_RESCALE_NORMAL);
      // Raises the item z level to 100 so the items render above the background; it is reset to 0
      // after.
      field_146296_j.field_77023_b = 100.0F;
      // Each item is drawn twice at the same spot, the second call also taking the font. Columns
      // are at offsets 36, 62 and 120 from the GUI corner, on row 24.
      field_146296_j.func_180450_b(slot[0], xCenter + 36, yCenter + 24);
      field_146296_j.func_180453_a(field_146289_q, slot[0], xCenter + 36, yCenter + 24, null);
      if (slot[1] != null) {
        field_146296_j.func_180450_b(slot[1], xCenter + 62, yCenter + 24);
        field_146296_j.func_180453_a(field_146289_q, slot[1], xCenter + 62, yCenter + 24, null);
      }
      field_146296_j.func_180450_b(slot[2], xCenter + 120, yCenter + 24);
      field_146296_j.func_180453_a(field_146289_q, slot[2], xCenter + 120, yCenter + 24, null);
      // 位置を戻す
      field_146296_j.field_77023_b = 0.0F;
      // 光源を無効にする
      GL11.glDisable(GL11.GL_LIGHTING);
      // Hit tests use GUI-relative coordinates over the 16 by 16 item squares. The first match
      // wins, so at most one tooltip is drawn per frame.
      if (func_146978_c(36, 24, 16, 16, x, y)) {
        func_146285_a(slot[0], x, y);
      } else if (slot[1] != null && func_146978_c(62, 24, 16, 16, x, y)) {
        func_146285_a(slot[1], x, y);
      } else if (func_146978_c(120, 24, 16, 16, x, y)) {
        func_146285_a(slot[2], x, y);
      }
      // 元に戻す
      RenderHelper.func_74519_b();
      // The pops restore the enable bits and matrix pushed above, undoing the rescale and lighting
      // changes.
      GL11.glPopAttrib();
      GL11.glPopMatrix();
    }
  }
  
  /**
   * Draw the foreground layer for the GuiContainer (everything in front of the
   * items). Args : mouseX, mouseY
   */
  @Override
  protected void func_146979_b(final int x, final int y) {
    // The caption is centred as (GUI width - text width) / 2, at y 6.
    field_146289_q.func_78276_b(guiCaption,
        (field_146999_f - field_146289_q.func_78256_a(guiCaption)) / 2, 6, 0x404040);
    field_146289_q.func_78276_b(inventoryCaption, 8, field_147000_g - 94, 0x404040);
  }
  
  /**
   * Draws the background layer of this container (behind the items).
   * Args : par1, mouseX, mouseY
   */
  @Override
  protected void func_146976_a(final float partialTicks, final int mouseX, final int mouseY) {
    // The colour is pushed and set to opaque white so the texture draws untinted, then restored.
    GL11.glPushAttrib(GL11.GL_CURRENT_BIT);
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    field_146297_k.field_71446_o.func_110577_a(guiTrading);
    func_73729_b(xCenter, yCenter, 0, 0, field_146999_f, field_147000_g);
    GL11.glPopAttrib();
  }
  
  /**
   * Adds the buttons (and other controls) to the screen in question.
   */
  @Override
  public void func_73866_w_() {
    super.func_73866_w_();
    final CommonProxy proxy = CubicVillager.getProxy();
    netWrapper = proxy.simpleNetWrapper;
    // For example, a screen 400 wide with a GUI 176 wide gives xCenter = (400 - 176) / 2 = 112.
    xCenter = (field_146294_l - field_146999_f) / 2;
    yCenter = (field_146295_m - field_147000_g) / 2;
    // Next arrow sits at x 147 and previous at x 17. Both start disabled, and the first update
    // tick sets their real state.
    field_146292_n.add(nextRecipeButtonIndex = new MerchantButton(1, xCenter + 147, yCenter + 23, true));
    field_146292_n.add(previousRecipeButtonIndex = new MerchantButton(2, xCenter + 17, yCenter + 23, false));
    nextRecipeButtonIndex.field_146124_l = false;
    previousRecipeButtonIndex.field_146124_l = false;
  }
  
  /**
   * Called from the main game loop to update the screen.
   */
  @Override
  public void func_73876_c() {
    super.func_73876_c();
    final MerchantRecipeList merchantrecipelist = villager.func_70934_b(field_146297_k.field_71439_g);
    if (merchantrecipelist != null) {
      // Next is enabled only below the last index and previous only above 0. For example, with 3
      // recipes, index 2 disables next. The check uses the index from before this tick's re-read.
      nextRecipeButtonIndex.field_146124_l = currentRecipeIndex < merchantrecipelist.size() - 1;
      previousRecipeButtonIndex.field_146124_l = currentRecipeIndex > 0;
    }
    // Re-read every tick so the drawn recipe follows the tile's stored index.
    currentRecipeIndex = villager.getTradeIndex();
  }
  
}

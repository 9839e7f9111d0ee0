/*
 * Client screen for editing a villager's trades, backed by ContainerMerchantEditor, which holds
 * the recipe cursor and the trade being edited. The arrow buttons move the container's cursor, and
 * each update tick enables them from the container's next and previous checks. Apply sends an
 * UpdateRecipeMessage in MODIFY mode with the current index and the container's trade. The add and
 * delete buttons are created disabled, and clicks on them do nothing here.
 */
package alice.cubicvillager.client.gui;

import alice.cubicvillager.CubicVillager;
import alice.cubicvillager.inventory.ContainerMerchantEditor;
import alice.cubicvillager.network.UpdateRecipeMessage;
import alice.cubicvillager.network.UpdateRecipeMode;
import alice.cubicvillager.tileentity.TileEntityVillager;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public final class GuiMerchantEditor extends GuiContainer {
  
  /** GUI */
  private static final ResourceLocation guiTrading =
      new ResourceLocation("cubicvillager", "textures/gui/container/merchantedit.png");
  /** Next Recipes Buttons */
  private MerchantButton nextRecipeButtonIndex;
  /** Previous Recipes Buttons */
  private MerchantButton previousRecipeButtonIndex;
  /** Apply Button */
  private GuiButton applyButton;
  private String applyButtonCaption;
  /** Add Button */
  private GuiButton addButton;
  private String addButtonCaption;
  /** Del Button */
  private GuiButton delButton;
  private String delButtonCaption;
  /** GUIの上部グルー名 */
  private String guiCaption = I18n.func_135052_a("container.villager_block_edit");
  private int guiCaptionX;
  
  /** ネットワーク系 */
  private SimpleNetworkWrapper wrapper;
  
  /** 中央表示用 */
  private int xCenter;
  /**
   * Computed in the constructor and again in init; drawing after layout uses the init values.
   */
  private int yCenter;
  
  public GuiMerchantEditor(final IMerchant merchant, final InventoryPlayer playerInventory) {
    super(new ContainerMerchantEditor(merchant, playerInventory));
    applyButtonCaption = I18n.func_135052_a("gui.apply_trade");
    addButtonCaption = I18n.func_135052_a("gui.add_trade");
    delButtonCaption = I18n.func_135052_a("gui.del_trade");
    // GUI height 160, shorter than the trading screen's 200.
    field_147000_g = 160;
    xCenter = (field_146294_l - field_146999_f) / 2;
    yCenter = (field_146295_m - field_147000_g) / 2;
  }
  
  /**
   * Fired when a control is clicked. This is the equivalent of
   * ActionListener.actionPerformed(ActionEvent e).
   */
  @Override
  protected void func_146284_a(final GuiButton button) {
    // The container is the one passed to the super constructor, so this cast matches it.
    final ContainerMerchantEditor container = (ContainerMerchantEditor) field_147002_h;
    if (button == nextRecipeButtonIndex) {
      // Cursor moves stay in the container; nothing reaches the server until Apply is pressed.
      container.nextRecipe();
    } else if (button == previousRecipeButtonIndex) {
      container.previousRecipe();
    } else if (button == applyButton) {
      final int tradeIndex = container.getCurrentTradeIndex();
      // The merchant is cast to the tile entity type the message takes; the message also carries
      // the mode, the index and the edited trade.
      final IMessage msg = new UpdateRecipeMessage((TileEntityVillager) container.merchant, UpdateRecipeMode.MODIFY,
          tradeIndex, container.inventory.trade);
      wrapper.sendToServer(msg);
    }
  }
  
  /**
   * Draws the screen and all the components in it. Args : mouseX, mouseY,
   * renderPartialTicks
   */
  @Override
  public void func_73863_a(final int x, final int y, final float partialTicks) {
    // Defers wholly to the superclass, which draws the container's slots holding the trade.
    super.func_73863_a(x, y, partialTicks);
  }
  
  /**
   * Draw the foreground layer for the GuiContainer (everything in front of the
   * items). Args : mouseX, mouseY
   */
  @Override
  protected void func_146979_b(final int x, final int y) {
    field_146289_q.func_78276_b(guiCaption, guiCaptionX, 6, 0x404040);
  }
  
  /**
   * Draws the background layer of this container (behind the items).
   * Args : par1, mouseX, mouseY
   */
  @Override
  protected void func_146976_a(final float partialTicks, final int mouseX, final int mouseY) {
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
    wrapper = CubicVillager.proxy.simpleNetWrapper;
    // Centred within the GUI width, relative to the GUI origin that foreground drawing uses.
    guiCaptionX = (field_146999_f - field_146289_q.func_78256_a(guiCaption)) / 2;
    xCenter = (field_146294_l - field_146999_f) / 2;
    yCenter = (field_146295_m - field_147000_g) / 2;
    nextRecipeButtonIndex = new MerchantButton(1, xCenter + 147, yCenter + 22, true);
    previousRecipeButtonIndex = new MerchantButton(2, xCenter + 17, yCenter + 22, false);
    // Apply is 100 wide at x 7, and add and delete are 30 wide at x 108 and 139, all on row 50.
    applyButton = new GuiButton(3, xCenter + 7, yCenter + 50, 100, 20, applyButtonCaption);
    addButton = new GuiButton(4, xCenter + 108, yCenter + 50, 30, 20, addButtonCaption);
    delButton = new GuiButton(5, xCenter + 139, yCenter + 50, 30, 20, delButtonCaption);
    field_146292_n.add(nextRecipeButtonIndex);
    field_146292_n.add(previousRecipeButtonIndex);
    field_146292_n.add(applyButton);
    field_146292_n.add(addButton);
    field_146292_n.add(delButton);
    nextRecipeButtonIndex.field_146124_l = false;
    previousRecipeButtonIndex.field_146124_l = false;
    // Nothing in this class enables add or delete, so they stay inactive.
    addButton.field_146124_l = false;
    delButton.field_146124_l = false;
  }
  
  /**
   * Called from the main game loop to update the screen.
   */
  @Override
  public void func_73876_c() {
    super.func_73876_c();
    final ContainerMerchantEditor container = (ContainerMerchantEditor) field_147002_h;
    // Arrow states come straight from the container each tick, unlike the trading screen, which
    // compares its own index.
    nextRecipeButtonIndex.field_146124_l = container.hasNextFromCurrent();
    previousRecipeButtonIndex.field_146124_l = container.hasPreviousFromCurrent();
  }
  
}

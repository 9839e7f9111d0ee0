/*
 * Client-only factory that points the loader's config screen for this mod at ConfigGui. It offers
 * no runtime option categories, so both runtime hooks return null and initialize does nothing.
 */
package alice.cubicvillager.client.gui;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class ConfigGuiFactory implements IModGuiFactory {
  
  @Override
  public void initialize(final Minecraft minecraftInstance) {
  }
  
  @Override
  public Class<? extends GuiScreen> mainConfigGuiClass() {
    return ConfigGui.class;
  }
  
  @Override
  public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() {
    return null;
  }
  
  @Override
  public RuntimeOptionGuiHandler getHandlerFor(final RuntimeOptionCategoryElement element) {
    return null;
  }
  
}

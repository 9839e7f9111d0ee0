package alice.cubicvillager.client.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class ConfigGuiFactory implements IModGuiFactory {
  
  @Override
  public Class<? extends GuiScreen> mainConfigGuiClass() {
    return ConfigGui.class;
  }
  
}

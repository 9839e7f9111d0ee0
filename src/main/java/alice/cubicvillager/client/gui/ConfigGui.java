/*
 * Config screen for the mod. The superclass is handed an empty element list. The constructor then
 * fills that list from the general category of the mod config and rebuilds the entry list and
 * title, since the super constructor built those from the empty list.
 */
package alice.cubicvillager.client.gui;

import alice.cubicvillager.CubicVillager;
import alice.cubicvillager.ModConfig;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.GuiConfigEntries;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class ConfigGui extends GuiConfig {
  
  public ConfigGui(final GuiScreen parent) {
    // Arguments in order: an empty list filled below, the mod id, false for world restart, false
    // for game restart, and a null title that is replaced below.
    super(parent,
        new ArrayList<IConfigElement>(),
        "cubicvillager",
        false,
        false,
        null);
    final ModConfig config = CubicVillager.me.getConfig();
    final ConfigCategory category = config.getCategory(Configuration.CATEGORY_GENERAL);
    final IConfigElement element = new ConfigElement(category);
    // Only the children of the general category are shown, one entry each; the category node
    // itself is not.
    configElements.addAll(element.getChildElements());
    // Rebuilt because the super constructor created the entries while the element list was still
    // empty.
    entryList = new GuiConfigEntries(this, field_146297_k);
    // The title comes from the config's string form, shortened by the GuiConfig helper.
    title = getAbridgedConfigPath(config.toString());
  }
  
}

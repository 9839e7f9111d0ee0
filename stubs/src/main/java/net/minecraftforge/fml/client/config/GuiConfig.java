// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.fml.client.config;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

/** Done sets each edited element and posts OnConfigChangedEvent for the mod, then goes back. */
public class GuiConfig extends GuiScreen {
    public static final int DONE_BUTTON = 2000;

    public final GuiScreen parentScreen;
    public final List<IConfigElement> configElements;
    public final String modID;
    public GuiConfigEntries entryList;
    public String title;

    public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID,
            boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
        this.parentScreen = parentScreen;
        this.configElements = configElements;
        this.modID = modID;
        this.title = title;
        this.entryList = new GuiConfigEntries(this, field_146297_k);
    }

    /** The path from the config folder on. */
    public static String getAbridgedConfigPath(String path) {
        String normal = path.replace('\\', '/');
        int at = normal.lastIndexOf("/config/");
        return at < 0 ? normal : normal.substring(at + 1);
    }

    @Override
    public void func_73866_w_() {
        // Adds only a Done button, while Forge's screen also adds Defaults and Undo buttons.
        field_146292_n.add(new GuiButton(DONE_BUTTON, field_146294_l / 2 - 100, field_146295_m - 29, 200, 20, "Done"));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button.id != DONE_BUTTON) {
            return;
        }
        for (GuiConfigEntries.Entry entry : entryList.listEntries) {
            if (entry.isChanged()) {
                entry.element.set(entry.value);
            }
        }
        // Posts a null config id and false flags whatever the constructor got, and Forge also
        // posts PostConfigChangedEvent.
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(modID, null, false, false));
        field_146297_k.displayGuiScreen(parentScreen);
    }
}

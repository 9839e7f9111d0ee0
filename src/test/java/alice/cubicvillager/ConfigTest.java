/*
 * Checks the mod's configuration file and screen in the ModHost setup. The file written at load
 * carries commented defaults, and values edited in another file are read by syncConfig on a new
 * ModConfig. The config screen lists only this mod's three settings, saves on Done and ignores
 * change events for other mod ids. Every test that changes the static settings resyncs from the
 * mod's own config in a finally block, so later tests see the defaults again.
 */
package alice.cubicvillager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import alice.cubicvillager.block.BlockVillager;
import alice.cubicvillager.client.gui.ConfigGui;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.GuiConfigEntries;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Loader;

import org.junit.BeforeClass;
import org.junit.Test;

public class ConfigTest {

    @BeforeClass
    public static void load() throws Exception {
        ModHost.load();
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void theFileHoldsCommentedDefaultsAndEditsAreReadAtTheNextStart() throws Exception {
        String text = read(ModHost.CONFIG);
        assertTrue(text, text.contains("# 1/n chance to play idle sound. Set -1 to disable."));
        assertTrue(text, text.contains("# Ticks to wait for take a chance to play idle sound."));
        assertTrue(text, text.contains("# When crafting with two villager slabs."));

        File edited = new File(ModHost.RUN, "config/edited.cfg");
        // Writes a copy of the config with all three values changed.
        Files.write(edited.toPath(), text.replace("IdleSound_Chance=500", "IdleSound_Chance=-1")
                .replace("IdleSound_Tick=10", "IdleSound_Tick=5")
                .replace("RecipeVillagerSlabsIsRecovery=false", "RecipeVillagerSlabsIsRecovery=true")
                .getBytes(StandardCharsets.UTF_8));
        try {
            // Syncing from the edited file changes the chance and the recipe flag, yet the tick
            // stays 10.
            new ModConfig(edited).syncConfig();
            assertEquals(-1, BlockVillager.chanceIdleSound);
            assertEquals(10, BlockVillager.tickIdleSound);
            assertTrue(CommonProxy.recipeVillagerSlabsIsRecovery);
        } finally {
            // Resyncing from the mod's own config restores the chance to 500, which the line after
            // checks.
            CubicVillager.me.getConfig().syncConfig();
        }
        assertEquals(500, BlockVillager.chanceIdleSound);
    }

    /**
     * Clicks one pixel inside the Done button, found by id among the screen's buttons.
     */
    private static void pressDone(GuiConfig screen) {
        for (GuiButton button : screen.field_146292_n) {
            if (button.id == GuiConfig.DONE_BUTTON) {
                screen.func_73864_a(button.field_146128_h + 1, button.field_146129_i + 1, 0);
            }
        }
    }

    @Test
    public void theConfigScreenEditsTheSettingsOfThisModOnly() throws Exception {
        GuiScreen parent = new GuiScreen();
        GuiConfig screen = (GuiConfig) Loader.openConfigScreen(parent);
        assertTrue(screen instanceof ConfigGui);
        assertEquals("config/cubicvillager.cfg", screen.title);
        GuiConfigEntries.Entry chance = screen.entryList.get("IdleSound_Chance");
        assertEquals("500", chance.value);
        assertEquals("10", screen.entryList.get("IdleSound_Tick").value);
        assertEquals("false", screen.entryList.get("RecipeVillagerSlabsIsRecovery").value);
        // Exactly the three settings are listed, none from other mods.
        assertEquals(3, screen.entryList.listEntries.size());

        try {
            chance.value = "42";
            // Done puts 42 into the static field and the file, then returns to the parent screen.
            pressDone(screen);
            assertEquals(42, BlockVillager.chanceIdleSound);
            assertTrue(read(ModHost.CONFIG).contains("I:IdleSound_Chance=42"));
            assertEquals(parent, ModHost.client().currentScreen);

            // An event for another mod id must not resync, so the element's 7 is ignored and the
            // chance stays 42.
            chance.element.set("7");
            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod", null, false, false));
            assertEquals(42, BlockVillager.chanceIdleSound);
        } finally {
            // Puts 500 back into the element before resyncing so the file returns to its default.
            chance.element.set("500");
            CubicVillager.me.getConfig().syncConfig();
        }
        assertTrue(read(ModHost.CONFIG).contains("I:IdleSound_Chance=500"));
    }
}

// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.fml.client;

import net.minecraft.client.gui.GuiScreen;

public interface IModGuiFactory {
    Class<? extends GuiScreen> mainConfigGuiClass();
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.client.gui;

import net.minecraft.util.ResourceLocation;

public class GuiMerchant {
    public static final ResourceLocation field_147038_v =
            new ResourceLocation("textures/gui/container/villager.png");
}

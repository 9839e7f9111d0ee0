// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public final class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    private MinecraftForge() {}
}

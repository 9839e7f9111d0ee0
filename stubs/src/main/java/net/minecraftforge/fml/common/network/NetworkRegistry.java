// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) { guiHandlers.put(mod, handler); }

    public IGuiHandler getGuiHandler(Object mod) { return guiHandlers.get(mod); }
}

// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public final class ClientRegistry {
    public static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> RENDERERS =
            new LinkedHashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>>();

    private ClientRegistry() {}

    public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileClass,
            TileEntitySpecialRenderer<? super T> renderer) {
        // Only records the pair, while Forge's also binds it to the tile entity renderer
        // dispatcher.
        RENDERERS.put(tileClass, renderer);
    }
}

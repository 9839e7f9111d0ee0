// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.client.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public final class ModelLoader {
    /** Keyed "registry name@meta". */
    public static final Map<String, ModelResourceLocation> ITEM_MODELS = new LinkedHashMap<String, ModelResourceLocation>();

    private ModelLoader() {}

    public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation model) {
        ITEM_MODELS.put(item.getRegistryName() + "@" + meta, model);
    }
}

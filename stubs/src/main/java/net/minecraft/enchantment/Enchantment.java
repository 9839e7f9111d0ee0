// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.enchantment;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Enchantment {
    public static final RegistryNamespaced<ResourceLocation, Enchantment> field_185264_b =
            new RegistryNamespaced<ResourceLocation, Enchantment>();

    static {
        field_185264_b.register(33, new ResourceLocation("silk_touch"), new Enchantment());
    }
}

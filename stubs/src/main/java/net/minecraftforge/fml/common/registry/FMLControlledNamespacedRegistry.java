// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.fml.common.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class FMLControlledNamespacedRegistry<I> extends RegistryNamespaced<ResourceLocation, I> {
    public I getObject(ResourceLocation name) { return func_82594_a(name); }

    public I getObjectById(int id) { return func_148754_a(id); }
}

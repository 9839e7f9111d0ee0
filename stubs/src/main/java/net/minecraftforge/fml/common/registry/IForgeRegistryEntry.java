// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.fml.common.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V> {
    ResourceLocation getRegistryName();

    /** Blocks and items: a name whose domain is the id of the mod being loaded. */
    class Impl<T> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public final T setRegistryName(ResourceLocation name) {
            registryName = name;
            return (T) this;
        }

        public final T setRegistryName(String name) {
            return setRegistryName(new ResourceLocation(Loader.activeModId(), name));
        }

        @Override
        public final ResourceLocation getRegistryName() { return registryName; }
    }
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.util;

import net.minecraft.util.registry.RegistryNamespaced;

public class SoundEvent {
    public static final RegistryNamespaced<ResourceLocation, SoundEvent> field_187505_a =
            new RegistryNamespaced<ResourceLocation, SoundEvent>();

    static {
        ResourceLocation ambient = new ResourceLocation("entity.villager.ambient");
        field_187505_a.register(370, ambient, new SoundEvent(ambient));
    }

    private final ResourceLocation name;

    public SoundEvent(ResourceLocation name) { this.name = name; }

    @Override
    public String toString() { return name.toString(); }
}

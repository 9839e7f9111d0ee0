// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.ResourceLocation;

/** The vanilla professions with their careers and skins. */
public final class VillagerRegistry {
    private static final VillagerRegistry INSTANCE = new VillagerRegistry();
    private final FMLControlledNamespacedRegistry<VillagerProfession> professions =
            new FMLControlledNamespacedRegistry<VillagerProfession>();

    private VillagerRegistry() {
        add("farmer", "farmer", "fisherman", "shepherd", "fletcher");
        add("librarian", "librarian");
        add("priest", "cleric");
        add("smith", "armor", "weapon", "tool");
        add("butcher", "butcher", "leather");
    }

    private void add(String name, String... careers) {
        VillagerProfession profession = new VillagerProfession(new ResourceLocation(name),
                new ResourceLocation("textures/entity/villager/" + name + ".png"));
        for (String career : careers) {
            profession.careers.add(new VillagerCareer(career));
        }
        professions.register(professions.size(), profession.name, profession);
    }

    public static VillagerRegistry instance() { return INSTANCE; }

    public FMLControlledNamespacedRegistry<VillagerProfession> getRegistry() { return professions; }

    public static void setRandomProfession(EntityVillager villager, Random random) {
        villager.setProfession(INSTANCE.professions.getObjectById(random.nextInt(INSTANCE.professions.size())));
    }

    public static class VillagerProfession {
        private final ResourceLocation name;
        private final ResourceLocation skin;
        private final List<VillagerCareer> careers = new ArrayList<VillagerCareer>();

        public VillagerProfession(ResourceLocation name, ResourceLocation skin) {
            this.name = name;
            this.skin = skin;
        }

        public ResourceLocation getRegistryName() { return name; }
        public ResourceLocation getSkin() { return skin; }

        /** Careers count from 1, as a villager's career does; another number gives the first. */
        public VillagerCareer getCareer(int id) { return careers.get(id >= 1 && id <= careers.size() ? id - 1 : 0); }
    }

    public static class VillagerCareer {
        private final String name;

        /**
         * Forge's VillagerCareer also takes its parent profession and adds itself to that
         * profession's careers; this stub takes only the name, so the registry's add method
         * appends each career itself.
         */
        public VillagerCareer(String name) { this.name = name; }

        public String getName() { return name; }
    }
}

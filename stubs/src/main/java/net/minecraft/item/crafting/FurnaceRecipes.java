// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();

    private final Map<ItemStack, ItemStack> results = new LinkedHashMap<ItemStack, ItemStack>();
    private final Map<ItemStack, Float> experience = new LinkedHashMap<ItemStack, Float>();

    public static FurnaceRecipes func_77602_a() { return INSTANCE; }

    public void func_151393_a(Block input, ItemStack output, float xp) {
        ItemStack key = new ItemStack(input);
        results.put(key, output);
        experience.put(key, xp);
    }

    /** The output for an input of the same item and damage, or null. */
    public ItemStack getSmeltingResult(ItemStack input) {
        for (Map.Entry<ItemStack, ItemStack> e : results.entrySet()) {
            if (e.getKey().func_77969_a(input)) {
                return e.getValue();
            }
        }
        return null;
    }

    public float getSmeltingExperience(ItemStack input) {
        for (Map.Entry<ItemStack, Float> e : experience.entrySet()) {
            if (e.getKey().func_77969_a(input)) {
                return e.getValue();
            }
        }
        return 0.0F;
    }

    public Map<ItemStack, ItemStack> getSmeltingList() { return results; }
}

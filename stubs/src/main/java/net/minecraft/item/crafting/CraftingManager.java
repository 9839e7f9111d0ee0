// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Keeps each recipe with its ingredients resolved to stacks, so they can be read. */
public class CraftingManager {
    private static final CraftingManager INSTANCE = new CraftingManager();

    public final List<Recipe> recipes = new ArrayList<Recipe>();

    public static CraftingManager func_77594_a() { return INSTANCE; }

    /** Rows of characters (a space is an empty cell), then each character with its ingredient. */
    public void func_92103_a(ItemStack output, Object... shape) {
        List<String> rows = new ArrayList<String>();
        int i = 0;
        while (shape[i] instanceof String) {
            rows.add((String) shape[i++]);
        }
        Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
        for (; i < shape.length; i += 2) {
            keys.put((Character) shape[i], toStack(shape[i + 1]));
        }
        List<ItemStack> cells = new ArrayList<ItemStack>();
        for (String row : rows) {
            for (char c : row.toCharArray()) {
                cells.add(keys.get(c));
            }
        }
        recipes.add(new Recipe(output, rows.get(0).length(), cells));
    }

    public void func_77596_b(ItemStack output, Object... ingredients) {
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        for (Object ingredient : ingredients) {
            stacks.add(toStack(ingredient));
        }
        recipes.add(new Recipe(output, 0, stacks));
    }

    private static ItemStack toStack(Object ingredient) {
        if (ingredient instanceof Block) {
            return new ItemStack((Block) ingredient);
        }
        if (ingredient instanceof Item) {
            return new ItemStack((Item) ingredient);
        }
        return ((ItemStack) ingredient).func_77946_l();
    }

    public static final class Recipe {
        public final ItemStack output;
        /** Cells per row of a shaped recipe; 0 for a shapeless one. */
        public final int width;
        /** The shaped recipe's cells row by row (null for an empty one), or the shapeless list. */
        public final List<ItemStack> ingredients;

        Recipe(ItemStack output, int width, List<ItemStack> ingredients) {
            this.output = output;
            this.width = width;
            this.ingredients = ingredients;
        }

        @Override
        public String toString() { return (width > 0 ? "shaped " : "shapeless ") + ingredients + " -> " + output; }
    }
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ResourceLocation;

/**
 * The game reads these from its registry under fixed ids; here each is created and numbered from
 * the registry's size.
 */
public final class Items {
    public static final Item field_151045_i = register("diamond", new Item());
    public static final Item field_151072_bj = register("blaze_rod", new Item());
    public static final Item field_151166_bC = register("emerald", new Item());
    public static final Item field_151153_ao = register("golden_apple", new Item());
    public static final Item STICK = register("stick", new Item());
    public static final Item IRON_SWORD = register("iron_sword", new ItemSword().func_77625_d(1).func_77656_e(250));
    public static final Item IRON_AXE = register("iron_axe", new ItemAxe().func_77625_d(1).func_77656_e(250));

    private Items() {}

    private static Item register(String name, Item item) {
        item.setRegistryName(new ResourceLocation("minecraft", name));
        Item.register(item);
        return item;
    }
}

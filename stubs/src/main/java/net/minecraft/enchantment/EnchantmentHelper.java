// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public final class EnchantmentHelper {
    private EnchantmentHelper() {}

    /** The level in the stack's "ench" list (entries of id and lvl); 0 for a null stack or none. */
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        if (stack == null || stack.func_77978_p() == null) {
            return 0;
        }
        NBTTagList list = stack.func_77978_p().func_150295_c("ench", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            if (entry.getShort("id") == Enchantment.field_185264_b.getId(enchantment)) {
                return entry.getShort("lvl");
            }
        }
        return 0;
    }
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.village;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class MerchantRecipe {
    public ItemStack field_77403_a;
    public ItemStack field_77401_b;
    public ItemStack field_77402_c;
    public int field_77400_d;

    public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell) {
        field_77403_a = buy1;
        field_77401_b = buy2;
        field_77402_c = sell;
    }

    public MerchantRecipe(NBTTagCompound tag) {
        field_77403_a = ItemStack.func_77949_a(tag.func_74775_l("buy"));
        // An absent second item is null here, where the game uses an empty stack; the game also
        // reads maxUses and rewardExp, which this stub drops.
        field_77401_b = tag.func_74764_b("buyB") ? ItemStack.func_77949_a(tag.func_74775_l("buyB")) : null;
        field_77402_c = ItemStack.func_77949_a(tag.func_74775_l("sell"));
        field_77400_d = tag.func_74762_e("uses");
    }

    public ItemStack func_77394_a() { return field_77403_a; }
    public ItemStack func_77396_b() { return field_77401_b; }
    public ItemStack func_77397_d() { return field_77402_c; }
    public boolean func_77398_c() { return field_77401_b != null; }

    public NBTTagCompound writeToTags() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("buy", field_77403_a.func_77955_b(new NBTTagCompound()));
        if (field_77401_b != null) {
            tag.func_74782_a("buyB", field_77401_b.func_77955_b(new NBTTagCompound()));
        }
        tag.func_74782_a("sell", field_77402_c.func_77955_b(new NBTTagCompound()));
        tag.func_74768_a("uses", field_77400_d);
        return tag;
    }

    @Override
    public String toString() { return field_77403_a + "+" + field_77401_b + "->" + field_77402_c; }
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** A view of one index of an inventory. */
public class Slot {
    public final IInventory field_75224_c;
    private final int index;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.field_75224_c = inventory;
        this.index = index;
    }

    public int getSlotIndex() { return index; }
    public ItemStack func_75211_c() { return field_75224_c.func_70301_a(index); }
    public boolean func_75216_d() { return func_75211_c() != null; }

    public void func_75215_d(ItemStack stack) {
        field_75224_c.func_70299_a(index, stack);
        func_75218_e();
    }

    public void func_75218_e() { field_75224_c.func_70296_d(); }

    public void func_75220_a(ItemStack moved, ItemStack original) {}

    public void func_82870_a(EntityPlayer player, ItemStack stack) { func_75218_e(); }

    public boolean func_82869_a(EntityPlayer player) { return true; }

    public boolean func_75214_a(ItemStack stack) { return true; }

    public int getSlotStackLimit() { return field_75224_c.func_70297_j_(); }
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

/** Slots 0 to 35 are the main inventory (0 to 8 the hotbar), slot 36 the off hand. */
public class InventoryPlayer implements IInventory {
    public final ItemStack[] field_70462_a = new ItemStack[36];
    public final ItemStack[] offHandInventory = new ItemStack[1];
    public final EntityPlayer field_70458_d;
    public int currentItem;
    private ItemStack cursor;

    public InventoryPlayer(EntityPlayer player) { field_70458_d = player; }

    public ItemStack func_70445_o() { return cursor; }
    public ItemStack getCurrentItem() { return field_70462_a[currentItem]; }

    private ItemStack[] arrayOf(int index) { return index < 36 ? field_70462_a : offHandInventory; }
    private int indexIn(int index) { return index < 36 ? index : index - 36; }

    /**
     * The game's player inventory counts 41 slots, with four armor slots before the off hand at
     * 40; this stub has no armor, so the off hand is 36.
     */
    @Override
    public int func_70302_i_() { return 37; }

    @Override
    public ItemStack func_70301_a(int index) {
        return index < 0 || index >= 37 ? null : arrayOf(index)[indexIn(index)];
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        if (stack == null) {
            return null;
        }
        ItemStack taken = stack.func_77979_a(Math.min(count, stack.field_77994_a));
        if (stack.field_77994_a <= 0) {
            func_70299_a(index, null);
        }
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        func_70299_a(index, null);
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index >= 0 && index < 37) {
            arrayOf(index)[indexIn(index)] = stack;
        }
    }

    @Override
    public int func_70297_j_() { return 64; }

    @Override
    public void func_70296_d() {}

    /**
     * The game also requires the owner to be alive and within 8 blocks; here only identity counts.
     */
    @Override
    public boolean func_70300_a(EntityPlayer player) { return player == field_70458_d; }

    @Override
    public void func_174889_b(EntityPlayer player) {}

    @Override
    public void func_174886_c(EntityPlayer player) {}

    @Override
    public boolean func_94041_b(int index, ItemStack stack) { return true; }

    @Override
    public int func_174887_a_(int id) { return 0; }

    @Override
    public void func_174885_b(int id, int value) {}

    @Override
    public int func_174890_g() { return 0; }

    @Override
    public void func_174888_l() {
        for (int i = 0; i < 37; i++) {
            func_70299_a(i, null);
        }
    }

    @Override
    public String func_70005_c_() { return "container.inventory"; }

    @Override
    public boolean func_145818_k_() { return false; }

    @Override
    public ITextComponent func_145748_c_() { return null; }
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryBasic {
    private final ItemStack[] slots;

    public InventoryBasic(String title, boolean customName, int size) { slots = new ItemStack[size]; }

    public int func_70302_i_() { return slots.length; }
    public ItemStack func_70301_a(int index) { return slots[index]; }
    public void func_70299_a(int index, ItemStack stack) { slots[index] = stack; }

    /** Puts the stack into the first empty slot; false when none is. */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = stack;
                return true;
            }
        }
        return false;
    }
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public final List<Slot> field_75151_b = new ArrayList<Slot>();

    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public void func_75134_a(EntityPlayer player) {}

    public void func_75130_a(IInventory inventory) {}

    public boolean func_94531_b(Slot slot) { return true; }

    public ItemStack func_82846_b(EntityPlayer player, int index) { return null; }

    /**
     * Moves the stack into slots start to end - 1 (from the end when reverse): first onto stacks of
     * the same item, damage and tag, then into the first empty slot that takes it. True when anything
     * moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.func_77985_e()) {
            for (int n = 0; n < end - start && stack.field_77994_a > 0; n++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
                ItemStack held = slot.func_75211_c();
                if (held != null && held.func_77969_a(stack) && sameTag(held, stack)) {
                    int room = Math.min(held.func_77976_d(), slot.getSlotStackLimit()) - held.field_77994_a;
                    int take = Math.min(room, stack.field_77994_a);
                    if (take > 0) {
                        held.field_77994_a += take;
                        stack.field_77994_a -= take;
                        slot.func_75218_e();
                        moved = true;
                    }
                }
            }
        }
        for (int n = 0; n < end - start && stack.field_77994_a > 0; n++) {
            Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
            if (slot.func_75211_c() == null && slot.func_75214_a(stack)) {
                slot.func_75215_d(stack.func_77946_l());
                stack.field_77994_a = 0;
                moved = true;
            }
        }
        return moved;
    }

    private static boolean sameTag(ItemStack a, ItemStack b) {
        return a.func_77978_p() == null ? b.func_77978_p() == null : a.func_77978_p().equals(b.func_77978_p());
    }
}

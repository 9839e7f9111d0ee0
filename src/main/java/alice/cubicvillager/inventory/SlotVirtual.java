/*
 * A slot that never accepts an item itself: both of its checks write the stack into the backing
 * inventory at this slot's index and then return false, so the slot records a chosen stack without
 * taking it.
 */
package alice.cubicvillager.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public final class SlotVirtual extends Slot {
    public SlotVirtual( final IInventory inventory, final int indexSlot, final int x, final int y ) {
        super( inventory, indexSlot, x, y );
    }

    @Override
    public boolean func_82869_a( final EntityPlayer player ) {
        // The stack the player is holding is written even when it is null, which empties the slot.
        final ItemStack holdingItem = player.field_71071_by.func_70445_o();
        final int i = getSlotIndex();
        field_75224_c.func_70299_a( i, holdingItem );
        return false;
    }

    @Override
    public boolean func_75214_a( final ItemStack item ) {
        final int i = getSlotIndex();
        field_75224_c.func_70299_a( i, item );
        return false;
    }
}

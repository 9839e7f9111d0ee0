/*
 * Exposes the villager tile entity's inventory array as an IInventory, reading and writing that
 * array in place so every change lands in the tile entity. Each index access is checked against
 * the array length: out-of-range reads and removals give null, and out-of-range writes are
 * dropped. Taking part of a stack splits it by copying, and clearing empties each slot in turn.
 * Players are never reported as able to use it.
 */
package alice.cubicvillager.inventory;

import alice.cubicvillager.tileentity.TileEntityVillager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

/**
 * 職業データをストアするためのインベントリ
 */
public final class InventoryVillager implements IInventory {
    private final TileEntityVillager villager;

    public InventoryVillager( final TileEntityVillager tileEntity ) {
        villager = tileEntity;
    }

    @Override
    public String func_70005_c_() {
        return null;
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public net.minecraft.util.text.ITextComponent func_145748_c_() {
        return null;
    }

    @Override
    public int func_70302_i_() {
        // The slot count is read from the array on every call, so it follows whatever array the
        // tile entity holds.
        return villager.inventory.length;
    }

    @Override
    public ItemStack func_70301_a( final int index ) {
        final ItemStack[] inv = villager.inventory;
        if( index < 0 || index>= inv.length ) {
            return null;
        } else {
            return inv[ index ];
        }
    }

    /**
     * Takes up to count items from a slot. For example, a stack of 10 with count 3 returns a copy
     * sized 3 and leaves 7 in the slot, while a stack of 2 with count 5 removes and returns the
     * whole stack.
     */
    @Override
    public ItemStack func_70298_a( final int index, int count ) {
        final ItemStack[] inv = villager.inventory;
        if( index >= 0 && index < inv.length ) {
            final ItemStack item = inv[ index ];
            if( item == null ) {
                return null;
            } else {
                if( item.field_77994_a <= count ) {
                    inv[ index ] = null;
                    return item;

                } else {
                    // The copy is made before shrinking the original, so both stacks share the
                    // item's data and differ only in size.
                    final ItemStack diviedItem = item.func_77946_l();
                    item.field_77994_a -= count;
                    diviedItem.field_77994_a = count;
                    return diviedItem;
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public ItemStack func_70304_b( final int index ) {
        // Empties the slot and hands back whatever it held, which may be null.
        final ItemStack[] inv = villager.inventory;
        if( index >= 0 && index < inv.length ) {
            final ItemStack item = inv[ index ];
            inv[ index ] = null;
            return item;
        } else {
            return null;
        }
    }

    @Override
    public void func_70299_a( final int index, final ItemStack stack ) {
        final ItemStack[] inv = villager.inventory;
        if( index < 0 || index >= inv.length ) {
            return;
        } else {
            // The given reference is stored as is, with no copy; null empties the slot.
            inv[ index ] = stack;
        }
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a( final EntityPlayer player ) {
        return false;
    }

    @Override
    public void func_174889_b( EntityPlayer player ) {}

    @Override
    public void func_174886_c( EntityPlayer player ) {}

    @Override
    public boolean func_94041_b( final int index, final ItemStack stack ) {
        final ItemStack[] inv = villager.inventory;
        // Any stack counts as valid, provided the slot index lies inside the array.
        return ( index < 0 || index >= inv.length ) ? false : true;
    }

    @Override
    public int func_174887_a_( final int id ) {
        return 0;
    }

    @Override
    public void func_174885_b( final int id, final int value ) {}

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {
        // Clears by removing each slot in turn; the removed stacks are discarded.
        final int slots = func_70302_i_();
        for( int i = 0; i < slots; i++ )
            func_70304_b( i );
    }
}

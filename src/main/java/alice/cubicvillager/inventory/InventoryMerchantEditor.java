/*
 * Presents one trade's two bought items and its sold item as a three-slot inventory for the
 * merchant editor container. setTrade stores a clone of the trade, and slot reads and writes then
 * go to that clone. With no trade set, every read gives null and every write is ignored. Removing
 * by amount hands back the slot's stack without taking anything out.
 */
package alice.cubicvillager.inventory;

import alice.cubicvillager.TradeInfo;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

/**
 * 交換リストを編集するためのインベントリ
 */
public final class InventoryMerchantEditor implements IInventory {
    public final ContainerMerchantEditor container;
    public TradeInfo trade;

    public InventoryMerchantEditor( final ContainerMerchantEditor container ) {
        this.container = container;
    }

    public void setTrade( final TradeInfo trade ) {
        // Passing null clears the trade, so all slots then read empty and writes are dropped.
        this.trade = ( trade == null ? null : trade.clone() );
    }

    @Override
    public int func_70302_i_() {
        return 3;
    }

    @Override
    public ItemStack func_70301_a( final int index ) {
        if( trade == null )
            return null;
        // Slots 0 and 1 are the two bought items and slot 2 is the sold item; any other index,
        // negatives included, gives null.
        switch( index ) {
            case 0: return trade.itemBuy[ 0 ];
            case 1: return trade.itemBuy[ 1 ];
            case 2: return trade.itemSell;
            default: return null;
        }
    }

    @Override
    public ItemStack func_70298_a( final int index, final int amount ) {
        // The amount is ignored and the slot is left as it is; the stored stack itself is
        // returned.
        return func_70301_a( index );
    }

    @Override
    public void func_70299_a( final int index, final ItemStack itemStack ) {
        if( trade == null )
            return;
        // Indices outside 0 to 2 match no case and change nothing.
        switch( index ) {
            case 0: trade.itemBuy[ 0 ] = TradeInfo.copyOrNull( itemStack ); break;
            case 1: trade.itemBuy[ 1 ] = TradeInfo.copyOrNull( itemStack ); break;
            case 2: trade.itemSell = TradeInfo.copyOrNull( itemStack ); break;
        }
    }

    @Override
    public String func_70005_c_() {
        return "tile.Villager";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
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
        // Any player may use it, with no distance or ownership check.
        return true;
    }

    @Override
    public void func_174889_b( EntityPlayer player ) {}

    @Override
    public void func_174886_c( EntityPlayer player ) {}

    /**
     * Any stack is accepted in any slot index.
     */
    @Override
    public boolean func_94041_b( final int index, final ItemStack itemStack ) {
        return true;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return null;
    }

    @Override
    public ItemStack func_70304_b( final int index ) {
        return null;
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
    public void func_174888_l() {}
}

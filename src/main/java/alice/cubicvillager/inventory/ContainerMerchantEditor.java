/*
 * Container for editing a merchant's trades. The constructor copies each recipe into a TradeInfo
 * list, shows trade 0 in three virtual slots of an InventoryMerchantEditor, and adds the player's
 * inventory below: indices 3–29 are the main rows and 30–38 the hotbar. nextRecipe,
 * previousRecipe, loadTradeAt and refreshTrades all move the current index and go through
 * loadTrade. loadTrade clamps the index, puts that trade, or null, into the editor inventory and
 * sends the index to the server in a SyncSlotMessage. Shift-click moves nothing in this screen.
 */
package alice.cubicvillager.inventory;

import alice.cubicvillager.CubicVillager;
import alice.cubicvillager.TradeInfo;
import alice.cubicvillager.network.SyncSlotMessage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public final class ContainerMerchantEditor extends Container {

    private final SimpleNetworkWrapper wrapper;

    /**
     * The field initializer creates it before the constructor body runs, so loadTradeAt(0) in the
     * constructor can already fill it.
     */
    public final InventoryMerchantEditor inventory = new InventoryMerchantEditor(this);

    public final IMerchant merchant;

    public final EntityPlayer player;

    private List<TradeInfo> tradeList = new ArrayList<TradeInfo>();

    private int currentTradeIndex;

    public ContainerMerchantEditor(IMerchant merchant, InventoryPlayer playerInventory) {
        // Assigned first because loadTradeAt below sends through it.
        wrapper = CubicVillager.proxy.simpleNetWrapper;
        this.merchant = merchant;
        this.player = playerInventory.field_70458_d;

        MerchantRecipeList trades = merchant.func_70934_b(playerInventory.field_70458_d);
        // A null recipe list leaves the trade list empty, and the editor then shows no trade.
        if (trades != null) {
            for (MerchantRecipe recipe : trades) {
                tradeList.add(new TradeInfo(recipe));
            }
        }

        loadTradeAt(0);


        func_75146_a(new SlotVirtual(inventory, 0, 36, 24));
        func_75146_a(new SlotVirtual(inventory, 1, 62, 24));
        func_75146_a(new SlotVirtual(inventory, 2, 120, 24));

        for (byte i = 0; i < 3; i++) {
            for (byte j = 0; j < 9; j++) {
                int slotIndex = 9 + 9 * i + j;
                func_75146_a(new Slot(playerInventory, slotIndex, 8 + j * 18, 78 + i * 18));
            }
        }

        for (byte i = 0; i < 9; i++) {
            func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 136));
        }
    }

    private void loadTrade() {
        int tradeSize = tradeList.size();
        // Clamping examples: index -1 becomes 0, index 5 with 3 trades becomes 2, and any index
        // with no trades becomes 0.
        if (currentTradeIndex < 0) {
            currentTradeIndex = 0;
        } else if (currentTradeIndex >= tradeSize) {
            if (tradeSize == 0) {
                currentTradeIndex = 0;
            } else {
                currentTradeIndex = tradeSize - 1;
            }
        }

        if (tradeSize == 0) {
            inventory.setTrade(null);
        } else {
            TradeInfo trade = tradeList.get(currentTradeIndex);
            inventory.setTrade(trade);
        }

        // Sent on every load, including the one in the constructor, even when clamping left the
        // index unchanged.
        wrapper.sendToServer(new SyncSlotMessage(1, currentTradeIndex));

    }

    public void nextRecipe() {
        currentTradeIndex++;
        loadTrade();
    }

    public void previousRecipe() {
        currentTradeIndex--;
        loadTrade();
    }

    public int loadTradeAt(int index) {
        currentTradeIndex = index;
        loadTrade();
        return currentTradeIndex;
    }

    public boolean hasNextFromCurrent() {
        int recipeSize = tradeList.size();
        // With 3 trades, index 1 gives 2 < 3, which is true, and index 2 gives false.
        return currentTradeIndex + 1 < recipeSize;
    }

    public boolean hasPreviousFromCurrent() {
        return currentTradeIndex > 0;
    }

    public int getNumberOfTrades() {
        return tradeList.size();
    }

    public int getCurrentTradeIndex() {
        return currentTradeIndex;
    }

    public TradeInfo getCurrentTrade() {
        // Needs at least one trade, because get throws IndexOutOfBoundsException on an empty list.
        // The method returns a clone, not the stored entry.
        TradeInfo trade = tradeList.get(currentTradeIndex);
        return trade.clone();
    }

    public void refreshTrades(List<TradeInfo> trades) {
        // The given trades are copied into this list, and the view then returns to the first one.
        tradeList.clear();
        tradeList.addAll(trades);
        loadTradeAt(0);
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return inventory.func_70300_a(player);
    }

    @Override
    public boolean func_94531_b(Slot slot) {
        return false;
    }
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        // Returning null makes shift-click in this screen move nothing.
        return null;
    }

}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.inventory;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;

public class InventoryMerchant {
    public final EntityPlayer player;
    public final IMerchant merchant;

    public InventoryMerchant(EntityPlayer player, IMerchant merchant) {
        this.player = player;
        this.merchant = merchant;
    }
}

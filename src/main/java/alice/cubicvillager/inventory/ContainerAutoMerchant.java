/*
 * Container for a villager block's automatic trading screen. Slots 0 and 1 are inputs and slot 2
 * is a result, all backed by the tile through InventoryAutoMerchant. Slots 3–10 show the tile's
 * eight-slot InventoryVillager, slots 11–37 are the player's main inventory and slots 38–46 the
 * hotbar. Shift-click moves follow this numbering, and whether the player may keep the screen open
 * is answered by the tile through InventoryAutoMerchant.
 */
package alice.cubicvillager.inventory;

import alice.cubicvillager.tileentity.TileEntityVillager;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryMerchant;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ContainerAutoMerchant extends Container {
	IMerchant merchant;

	InventoryAutoMerchant autoMerchantInventory;
	InventoryVillager villagerInventory;
	InventoryMerchant merchantInventory;

	TileEntityVillager villagerBlock;
	World world;

	public ContainerAutoMerchant(InventoryPlayer playerInventory, TileEntityVillager _villagerBlock, World _world) {

		// The tile entity serves both as the merchant and as the backing inventory of the three
		// trade slots.
		this.merchant = _villagerBlock;
		this.merchantInventory = new InventoryMerchant(playerInventory.field_70458_d,
				this.merchant);
		this.autoMerchantInventory = new InventoryAutoMerchant(
				playerInventory.field_70458_d, _villagerBlock);
		this.villagerInventory = new InventoryVillager(_villagerBlock);
		this.villagerBlock = _villagerBlock;
		this.world = _world;

		// Positions are GUI pixel offsets; the second input sits 26 pixels to the right of the
		// first.
		func_75146_a(new Slot(this.autoMerchantInventory, 0, 36, 53));
		func_75146_a(new Slot(this.autoMerchantInventory, 1, 36 + 26, 53));
		func_75146_a(new SlotResult(this.autoMerchantInventory, 2, 120, 53));

		int i;
		for (i = 0; i < 8; ++i) {
			func_75146_a(new Slot(this.villagerInventory, i, 16 + i * 18, 84));
		}
		for (i = 0; i < 3; ++i) {
			for (int j = 0; j < 9; ++j) {
				// Player indices 9–35 are the main inventory rows; indices 0–8, added below, are
				// the hotbar.
				func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 118 + i * 18));
			}
		}

		for (i = 0; i < 9; ++i) {
			func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 176));
		}

	}

	public boolean func_75145_c(EntityPlayer player) {
		return this.autoMerchantInventory.func_70300_a(player);
	}

	@Override
	public void func_75134_a(EntityPlayer player) {
		super.func_75134_a(player);
	}

	@Override
	public void func_75130_a(IInventory inventory) {
		super.func_75130_a(inventory);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		ItemStack itemStack = null;
		// The switch indices follow the slot order built in the constructor.
		Slot slot = this.field_75151_b.get(index);

		if (slot != null && slot.func_75216_d()) {
			ItemStack newItemStack = slot.func_75211_c();
			itemStack = newItemStack.func_77946_l();

			switch (index) {
			// 素材エリアからプレイヤーにアイテムをシフトクリック移動
			case 0:
			case 1:
				// Merges into the player's slots 11 to 46, because the end index 47 is exclusive.
				if (!func_75135_a(newItemStack, 11, 47, false)) {
					return null;
				}
				slot.func_75220_a(newItemStack, itemStack);
				break;

			// 合成成功時リザルトスロットからプレイヤーにアイテムをシフトクリック移動
			case 2:
				// Reverse merging fills from slot 46 downward, so results land in the hotbar
				// first.
				if (!func_75135_a(newItemStack, 11, 47, true)) {
					return null;
				}
				slot.func_75220_a(newItemStack, itemStack);
				break;
			// プレイヤーから素材エリアにアイテムをシフトクリック移動
			default:
				// Any index from 3 up, the villager slots 3–10 included, tries to merge into input
				// slots 0 and 1.
				if (!func_75135_a(newItemStack, 0, 2, false)) {
					return null;
				}
				slot.func_75220_a(newItemStack, itemStack);
				break;
			}
			// An emptied source slot is cleared; otherwise the slot is told that its stack shrank.
			if (newItemStack.field_77994_a <= 0) {
				slot.func_75215_d(null);
			}
			else {
				slot.func_75218_e();
			}

			// When nothing moved, returning null ends the shift-click so the caller does not
			// repeat it.
			if (newItemStack.field_77994_a == itemStack.field_77994_a) {
				return null;
			}
			slot.func_82870_a(player, newItemStack);
		}

		return itemStack;
	}

}

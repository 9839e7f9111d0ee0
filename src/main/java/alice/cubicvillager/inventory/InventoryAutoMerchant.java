/*
 * IInventory adapter over a TileEntityVillager that forwards slot count, reads, decreases, writes,
 * usability and item validity to the tile, so containers using it edit the tile's contents
 * directly. It reports a fixed name, a stack limit of 64 and no fields. Open, close, dirty-marking
 * and clearing do nothing.
 */
package alice.cubicvillager.inventory;

import alice.cubicvillager.tileentity.TileEntityVillager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public class InventoryAutoMerchant implements IInventory {
	EntityPlayer player;

	TileEntityVillager villager;

	public InventoryAutoMerchant(EntityPlayer _player, TileEntityVillager _villager) {
		this.player = _player;
		this.villager = _villager;
	}

	@Override
	public int func_70302_i_() {
		return this.villager.func_70302_i_();
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return this.villager.func_70301_a(index);
	}

	@Override
	public ItemStack func_70298_a(int index, int amount) {
		return this.villager.func_70298_a(index,amount);
	}

	@Override
	public void func_70299_a(int index, ItemStack itemStack) {
		this.villager.func_70299_a(index, itemStack);
	}

	@Override
	public String func_70005_c_() {
		// A constant key, and func_145818_k_ reports that no custom name is set.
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
	public boolean func_70300_a(EntityPlayer entityplayer) {
		return villager.func_70300_a(entityplayer);
	}

	@Override
	public void func_174889_b(EntityPlayer player) {
	}

	@Override
	public void func_174886_c(EntityPlayer player) {
	}

	@Override
	public boolean func_94041_b(int index, ItemStack itemStack) {
		return villager.func_94041_b(index,itemStack);
	}

	@Override
	public ITextComponent func_145748_c_() {
		return null;
	}

	/**
	 * Returns null without touching the tile, so no stack is taken out of it through this call.
	 */
	@Override
	public ItemStack func_70304_b(int index) {
		return null;
	}

	@Override
	public int func_174887_a_(int id) {
		return 0;
	}

	@Override
	public void func_174885_b(int id, int value) {
	}

	/**
	 * With no fields, func_174887_a_ and func_174885_b ignore their id.
	 */
	@Override
	public int func_174890_g() {
		return 0;
	}

	@Override
	public void func_174888_l() {
	}

}

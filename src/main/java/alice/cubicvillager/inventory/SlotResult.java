package alice.cubicvillager.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The trade's result slot. A player takes from it and can put nothing into it.
 */
public class SlotResult extends Slot {

	public SlotResult(IInventory inventory, int index, int x, int y) {
		super(inventory, index, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack itemStack) {
		return false;
	}

}

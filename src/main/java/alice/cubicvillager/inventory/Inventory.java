/*
 * Sparse item storage: a map from slot number to stack, with slots giving the slot count. add tops
 * up matching stacks and then fills empty slots from 0 upward. get takes from one slot and getItem
 * gathers a given item across slots; both drop emptied slots from the map. The NBT methods store
 * the map as a list of compound tags under a chosen name, "Inventory" by default. Each tag holds
 * an int "Slot" plus the stack's own fields, and reading merges into what is already held.
 */
package alice.cubicvillager.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import alice.cubicvillager.utility.Trader;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class Inventory {

	/**
	 * Only slots holding a stack have a key; a missing key means an empty slot.
	 */
	protected final Map<Integer, ItemStack> inventory;

	public final int slots;

	public Inventory(int slots) {

		this.slots = slots;
		this.inventory = new HashMap<Integer, ItemStack>();
	}

	public Inventory(int slots, NBTTagCompound tags) {

		this(slots);
		this.readFromNBT(tags);
	}

	/**
	 * Changes newItem's count. Afterwards it holds what did not fit, or 0 if everything was
	 * placed. Stacks of the same item, damage and tags are topped up first, then empty slots are
	 * filled from slot 0 upward.
	 */
	public void add(ItemStack newItem) {
		Iterator<Integer> iterator = this.getKeyIterator();
		while (iterator.hasNext()) {
			Integer slotKey = iterator.next();
			ItemStack inventoryItem = this.inventory.get(slotKey);
			if (Trader.isItemStackable(inventoryItem, newItem)) {
				int maxStack = inventoryItem.func_77976_d();
				if (inventoryItem.field_77994_a + newItem.field_77994_a > maxStack) {
					// Example: with 60 held, 10 offered and a maximum of 64, newItem keeps 6 and
					// the held stack becomes 64.
					newItem.field_77994_a = inventoryItem.field_77994_a + newItem.field_77994_a - maxStack;
					inventoryItem.field_77994_a = maxStack;
				}
				else {
					inventoryItem.field_77994_a += newItem.field_77994_a;
					newItem.field_77994_a = 0;
				}
			}
			if (newItem.field_77994_a <= 0) {
				break;
			}
		}
		if (newItem.field_77994_a <= 0) {
			return;
		}
		// Example: 100 left with a maximum of 64 puts 64 in the first empty slot and 36 in the
		// next; with no empty slot left, the remainder stays in newItem.
		Map<Integer, ItemStack> newingInventory = new HashMap<Integer, ItemStack>();
		for (int slot = 0; slot < this.slots; ++slot) {
			Integer slotKey = new Integer(slot);
			ItemStack inventoryItem = this.inventory.get(slotKey);
			if (inventoryItem == null) {
				inventoryItem = newItem.func_77946_l();
				int maxStack = inventoryItem.func_77976_d();
				if (inventoryItem.field_77994_a > maxStack) {
					inventoryItem.field_77994_a = maxStack;
				}
				newItem.field_77994_a -= inventoryItem.field_77994_a;
				newingInventory.put(slot, inventoryItem);
			}
			if (newItem.field_77994_a <= 0) {
				break;
			}
		}
		this.inventory.putAll(newingInventory);
	}

	/**
	 * Each array element is changed in place and keeps its own leftover count.
	 */
	public void add(ItemStack[] items) {
		for (ItemStack item : items) {
			this.add(item);
		}
	}

	/**
	 * Returns the stored stack itself, so changing it changes this inventory; an empty slot gives
	 * null.
	 */
	public ItemStack indexOf(int slot) {
		return this.inventory.get(new Integer(slot));
	}

	/**
	 * Example: with 10 in the slot, amount 4 returns a copy of 4 and leaves 6, while amount 15
	 * returns all 10 and removes the slot. A slot at or beyond slots, or an empty slot, gives
	 * null.
	 */
	public ItemStack get(int slot, int amount) {
		Integer slotKey = new Integer(slot);
		ItemStack inventoryItem = this.inventory.get(slot);
		if (slot >= this.slots) {
			return null;
		}
		if (inventoryItem == null) {
			return null;
		}
		ItemStack newItemStack;
		if (amount <= inventoryItem.field_77994_a) {
			newItemStack = inventoryItem.func_77946_l();
			newItemStack.field_77994_a = amount;
			inventoryItem.field_77994_a -= amount;
		}
		else {
			newItemStack = inventoryItem.func_77946_l();
			newItemStack.field_77994_a = inventoryItem.field_77994_a;
			inventoryItem.field_77994_a = 0;
		}
		if (inventoryItem.field_77994_a <= 0) {
			this.inventory.remove(slotKey);
		}
		return newItemStack;
	}

	/**
	 * Returns a copy of item whose count is what was actually taken. This may be less than amount,
	 * or 0 when nothing matches. Slots are visited in the map's key order; keys at or beyond slots are
	 * skipped, as get() refuses them.
	 */
	public ItemStack getItem(ItemStack item, int amount) {
		Iterator<Integer> iterator = this.getKeyIterator();
		ItemStack newItemStack = null;
		int remain = amount;
		// Slots are chosen first and taken afterwards, because get may remove map entries, which
		// would break the key iterator if done inside this loop.
		List<Integer> takeList = new ArrayList<Integer>();
		while (iterator.hasNext()) {
			Integer slotKey = iterator.next();
			ItemStack inventoryItem = this.inventory.get(slotKey);
			if (slotKey < this.slots && Trader.isItemStackable(inventoryItem, item)) {
				takeList.add(slotKey);
				remain -= inventoryItem.field_77994_a;
			}
			// アイテムを取得する数量が在庫を超えなかった場合
			if (remain <= 0) {
				break;
			}
		}
		// Example: asking for 20 with matching stacks of 12 and 15 selects both (20 − 12 = 8, then
		// 8 − 15 = −7), and the loop below takes 12 and then 8.
		remain = amount; // 要求数量の初期化
		int taken = 0; // 取得数量
		for (Integer slot : takeList) { // (要求量-取得量) > 0 の間取得する
			ItemStack inventoryItem = this.get(slot, remain);
			remain -= inventoryItem.field_77994_a;
			taken += inventoryItem.field_77994_a;
			// アイテムを取得する数量が在庫を超えなかった場合
			if (remain <= 0) {
				break;
			}
		}
		newItemStack = item.func_77946_l();
		newItemStack.field_77994_a = taken;
		return newItemStack;
	}

	/**
	 * 自動的にInventoryタグ名はInventoryが割り当てられます
	 */
	public void readFromNBT(NBTTagCompound tags) {
		this.readFromNBT(tags, "Inventory");
	}

	/**
	 * 複数インベントリを保存する際に別のインベントリタグ名を選択できます
	 */
	public void readFromNBT(NBTTagCompound tags, String inventoryTagName) {
		// Reads the list of compound tags (NBT type 10) stored under the given name.
		NBTTagList items = tags.func_150295_c(inventoryTagName, 10);

		if (items == null) return;
		int tagCount = items.func_74745_c();
		if (tagCount <= 0)
			return;

		// Only the first slots entries are read; entries that are not compounds, lack a Slot key
		// or throw while loading are skipped.
		for (int tagIndex = 0; tagIndex < tagCount && tagIndex < this.slots; ++tagIndex) {
			NBTBase base = items.func_150305_b(tagIndex);
			if (!(base instanceof NBTTagCompound))
				continue;

			try {
				if (((NBTTagCompound) base).func_74764_b("Slot")) {
					// An entry for a slot that already holds a stack replaces that stack.
					int slot = ((NBTTagCompound) base).func_74762_e("Slot");
					Integer slotKey = new Integer(slot);
					ItemStack itemStack = ItemStack.func_77949_a((NBTTagCompound) base);
					this.inventory.put(slotKey, itemStack);
				}
			} catch (Exception unused) {
				continue; //  不正な値は無視する
			}
		}
	}

	/**
	 * 自動的にInventoryタグ名はInventoryが割り当てられます
	 */
	public void writeToNBT(NBTTagCompound tags) {
		this.writeToNBT(tags, "Inventory");
	}

	/**
	 * 複数インベントリを保存する際に別のインベントリタグ名を選択できます
	 */
	public void writeToNBT(NBTTagCompound tags, String inventoryTagName) {
		Iterator<Integer> iterator = this.getKeyIterator();
		NBTTagList items = new NBTTagList();
		while (iterator.hasNext()) {
			Integer slotKey = iterator.next();
			ItemStack inventoryItem = this.inventory.get(slotKey);
			NBTTagCompound item = new NBTTagCompound();
			// Keys are stored as an int, so every slot number reads back unchanged.
			item.func_74768_a("Slot", slotKey);
			try {
				// An entry whose stack throws while being written is left out of the list.
				inventoryItem.func_77955_b(item);
			} catch (Exception unused) {
				item = null;
			}
			if (item != null) {
				items.func_74742_a(item);
			}
		}
		// Stores the list under the name, replacing any tag of that name.
		tags.func_74782_a(inventoryTagName, items);
	}

	/**
	 * Iterates the live key set in HashMap order, so callers must not remove keys while using it.
	 */
	private Iterator<Integer> getKeyIterator() {
		Set<Integer> keySet = this.inventory.keySet();
		return keySet.iterator();
	}

}

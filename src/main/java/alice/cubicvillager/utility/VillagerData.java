/*
 * Copies villager state between NBT compounds and either a TileEntityVillager or an
 * EntityVillager, using short keys. Trades are stored as a MerchantRecipeList compound next to a
 * no-trades flag, and inventories as lists of item compounds that each carry an "slt" slot byte.
 * The InventoryBasic overloads go through a temporary ItemStack array. tagToVillager rebuilds a
 * compound under the entity's own key names and loads it with func_70037_a.
 */
package alice.cubicvillager.utility;

import alice.cubicvillager.tileentity.TileEntityVillager;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public final class VillagerData
{
	
	/**
	 * One shared empty compound, placed as "Offers" whenever the saved flag says there are no
	 * trades.
	 */
	private static final NBTTagCompound noTradeRecipe = new NBTTagCompound();
	
	/**
	 * Writers and readers share these keys, so renaming one stops tags that were already saved
	 * from loading that value.
	 */
	private static final String NBT_TRADES_TAG = "trd";
	private static final String NBT_INVENTORY_TAG = "inv";
	private static final String NBT_SLOT_ITEM_TAG = "itm";
	private static final String NBT_PROFESSION_TAG = "prf";
	private static final String NBT_LOVE_TAG = "lov";
	private static final String NBT_CAREER_TAG = "car";
	private static final String NBT_NAME_TAG = "nam";
	private static final String NBT_NO_TRADES_TAG = "ntr";
	private static final String NBT_TRADE_INDEX_TAG = "tix";
	
	public static void tileToTag(final TileEntityVillager tileVillager, final NBTTagCompound tag)
	{
		
		tag.func_74778_a(NBT_PROFESSION_TAG, tileVillager.getProfession());
		// toUnsignedByte clamps career and love to the range 0 to 255, so 300 is stored as 255.
		tag.func_74774_a(NBT_CAREER_TAG, TypeTransformer.toUnsignedByte(tileVillager.getCareer()));
		tag.func_74774_a(NBT_LOVE_TAG, TypeTransformer.toUnsignedByte(tileVillager.love));
		
		if(tileVillager.isEmptyTrades())
		{
			tag.func_74757_a(NBT_NO_TRADES_TAG, true);
		} else
		{
			tag.func_74757_a(NBT_NO_TRADES_TAG, false);
			final MerchantRecipeList trade = tileVillager.getTrades();
			NBTTagCompound savedTradeRecipes = null;
			// If func_77202_a throws, the no-trades flag is switched on and no trade compound is
			// written.
			try
			{
				savedTradeRecipes = trade.func_77202_a();
			} catch (Exception e)
			{
				//Error getting trades. Clear them.
				tag.func_74757_a(NBT_NO_TRADES_TAG, true);
				savedTradeRecipes=null;
			}
			if (savedTradeRecipes != null)
			{
				tag.func_74782_a(NBT_TRADES_TAG, savedTradeRecipes);
			}
		}
		
		final String name = tileVillager.func_70005_c_();
		if (name != null)
		{
			tag.func_74778_a(NBT_NAME_TAG, name);
		}
		
		final NBTTagList items = new NBTTagList();
		// The list is attached first and then filled, so the items appear under the inventory key.
		tag.func_74782_a(NBT_INVENTORY_TAG, items);
		inventoryToTag(tileVillager.inventory, items);
	}
	
	/**
	 * On top of tileToTag, this also writes the trade index (0 when there are no trades) and the
	 * tradeInventory under its own key.
	 */
	public static void tileToTagWithItems(final TileEntityVillager tileVillager, final NBTTagCompound tag)
	{
		tileToTag(tileVillager, tag);
		
		if(!tileVillager.isEmptyTrades())
		{
			tag.func_74774_a(NBT_TRADE_INDEX_TAG, TypeTransformer.toUnsignedByte(tileVillager.getTradeIndex()));
		} else
		{
			tag.func_74774_a(NBT_TRADE_INDEX_TAG, TypeTransformer.toUnsignedByte(0));
		}
		
		final NBTTagList items = new NBTTagList();
		tag.func_74782_a(NBT_SLOT_ITEM_TAG, items);
		
		inventoryToTag(tileVillager.tradeInventory, items);
	}
	
	public static void tagToTile(final NBTTagCompound tag, final TileEntityVillager tileVillager)
	{
		tileVillager.setProfession(tag.func_74779_i(NBT_PROFESSION_TAG));
		tileVillager.setCareer(TypeTransformer.fromUnsignedByte(tag.func_74771_c(NBT_CAREER_TAG)));
		tileVillager.love = TypeTransformer.fromUnsignedByte(tag.func_74771_c(NBT_LOVE_TAG));
		
		if(tag.func_74767_n(NBT_NO_TRADES_TAG))
		{
			//No trades.
			tileVillager.setNoTrades();
		} else
		{
			// A trade compound that parses to zero recipes leaves the tile's current trades
			// unchanged.
			final NBTTagCompound savedTradeRecipes = tag.func_74775_l(NBT_TRADES_TAG);
			if (savedTradeRecipes != null)
			{
				final MerchantRecipeList list = new MerchantRecipeList(savedTradeRecipes);
				if(list != null && list.size()>0)
				{
					tileVillager.setTrades(list);
				}
			}
			
			// The trade index is read whenever the flag says trades exist, but only
			// tileToTagWithItems writes that key.
			final byte tradeIndex = tag.func_74771_c(NBT_TRADE_INDEX_TAG);
			tileVillager.setTradeIndex(TypeTransformer.fromUnsignedByte(tradeIndex));
		}
		
		if(tag.func_74764_b(NBT_SLOT_ITEM_TAG))
		{
			// Element type 10 matches the compounds that inventoryToTag appends.
			final NBTTagList items = tag.func_150295_c(NBT_SLOT_ITEM_TAG, 10);
			tagToInventory(items, tileVillager.tradeInventory);
		}
		
		if(tag.func_74764_b(NBT_INVENTORY_TAG))
		{
			final NBTTagList items = tag.func_150295_c(NBT_INVENTORY_TAG, 10);
			tagToInventory(items, tileVillager.inventory);
		}
		
		if (tag.func_74764_b(NBT_NAME_TAG))
		{
			final String name = tag.func_74779_i(NBT_NAME_TAG);
			tileVillager.setName(name);
		}
		
	}
	
	public static void villagerToTag(final EntityVillager villager, final NBTTagCompound tag)
	{
		
		MerchantRecipeList recipes = villager.func_70934_b(null);
		
		// Only an empty list sets the no-trades flag. A null list clears the flag and writes no
		// trade compound.
		if(recipes != null && recipes.size() == 0)
		{
			tag.func_74757_a(NBT_NO_TRADES_TAG, true);
		}else
		{
			tag.func_74757_a(NBT_NO_TRADES_TAG, false);
			
			if(recipes != null)
			{
				//Reset the trade use counts.
				for(MerchantRecipe recipe : recipes)
				{
					// The use counts are zeroed before func_77202_a runs, so the saved compound
					// carries the reset values.
					recipe.field_77400_d = 0;
				}
				
				final NBTTagCompound tagVillager = recipes.func_77202_a();
				tag.func_74782_a(NBT_TRADES_TAG, tagVillager);
			}
		}
		
		final VillagerRegistry.VillagerProfession prof = villager.getProfessionForge();
		final ResourceLocation regName = prof.getRegistryName();
		// The profession is saved as the registry name string, which tagToVillager passes back as
		// ProfessionName.
		tag.func_74778_a(NBT_PROFESSION_TAG, regName.toString());
		
		// Unlike in tileToTag, career and love are written here with func_74768_a, directly from
		// the entity fields and without toUnsignedByte.
		tag.func_74768_a(NBT_CAREER_TAG, villager.field_175563_bv);
		tag.func_74768_a(NBT_LOVE_TAG, villager.field_175562_bw);
		
		final String name = villager.func_95999_t();
		// An empty name is treated like a missing one and is not written.
		if (name != null && name.length()>0)
		{
			tag.func_74778_a(NBT_NAME_TAG, name);
		}
		
		final NBTTagList items = new NBTTagList();
		tag.func_74782_a(NBT_INVENTORY_TAG, items);
		
		final InventoryBasic villagerInventory = villager.func_175551_co();
		
		inventoryToTag(villagerInventory, items);
		
	}
	
	public static void tagToVillager(final NBTTagCompound tag, final EntityVillager villager)
	{
		if(tag==null)return;
		
		final NBTTagCompound tagVillager = new NBTTagCompound();
		
		final String profession = tag.func_74779_i(NBT_PROFESSION_TAG);
		tagVillager.func_74778_a("ProfessionName", profession);
		final byte career = tag.func_74771_c(NBT_CAREER_TAG);
		tagVillager.func_74768_a("Career",TypeTransformer.fromUnsignedByte(career));
		
		final byte love = tag.func_74771_c(NBT_LOVE_TAG);
		// The stored love value is loaded into the entity as CareerLevel.
		tagVillager.func_74768_a("CareerLevel",TypeTransformer.fromUnsignedByte(love));
		
		if(tag.func_74767_n(NBT_NO_TRADES_TAG))
		{
			// The flag takes priority, so any trade compound stored next to it is ignored.
			tagVillager.func_74782_a("Offers",noTradeRecipe);
		}else
		{
			final NBTTagCompound savedTradeRecipes = tag.func_74775_l(NBT_TRADES_TAG);
			if(savedTradeRecipes!=null)
			{
				tagVillager.func_74782_a("Offers",savedTradeRecipes);
			}
		}
		
		if (tag.func_74764_b(NBT_NAME_TAG))
		{
			final String name = tag.func_74779_i(NBT_NAME_TAG);
			if(name.length()>0)villager.func_96094_a(name);
		}
		
		NBTTagList items = tag.func_150295_c(NBT_INVENTORY_TAG, 10);
		// A null result is replaced with an empty list, so the Inventory key is always present.
		if(items == null)items = new NBTTagList();
		tagVillager.func_74782_a("Inventory",items);
		
		// The loaded offers then have their use counts zeroed, matching what villagerToTag does
		// before saving.
		villager.func_70037_a(tagVillager);
		
		// Reset trades
		MerchantRecipeList recipes = villager.func_70934_b(null);
		for(MerchantRecipe recipe : recipes)
		{
			recipe.field_77400_d = 0;
		}
	}
	
	/**
	 * Null slots are skipped. Every written compound records its index in "slt" through
	 * toUnsignedByte, so any index above 255 is stored as 255.
	 */
	public static void inventoryToTag(final ItemStack[] inv, final NBTTagList tag)
	{
		//Do not touch the handler passed.
		
		final int invSize = inv.length;
		for(int i = 0; i < invSize; i++)
		{
			if(inv[i] == null) continue;
			
			final NBTTagCompound item = new NBTTagCompound();
			tag.func_74742_a(item);
			item.func_74774_a("slt", TypeTransformer.toUnsignedByte(i));
			inv[i].func_77955_b(item);
		}
		
	}
	
	/**
	 * Copies each slot's stack into an array so that the array overload does the writing.
	 */
	public static void inventoryToTag(final InventoryBasic inv, final NBTTagList tag)
	{
		final int elements = inv.func_70302_i_();
		final ItemStack[] _inv = new ItemStack[elements];
		
		for(int i=0;i<elements;i++)
		{
			_inv[i] = inv.func_70301_a(i);
		}
		
		inventoryToTag(_inv, tag);
	}
	
	/**
	 * Returns the number of entries loaded. Reading stops at the shorter of the two lengths, so a
	 * 10-entry list read into 5 slots reads only entries 0 to 4. An entry whose slot lies outside
	 * the array throws and is skipped by the catch, and a later entry with the same slot
	 * overwrites an earlier one.
	 */
	public static int tagToInventory(final NBTTagList tag, final ItemStack[] inv)
	{
		if(tag==null)return 0;
		final int tagElements = tag.func_74745_c();
		if(tagElements==0)return 0;
		
		final int invElements = inv.length;
		if(invElements==0)return 0;
		
		int count = 0;
		
		for (int i = 0; i < tagElements&&i < invElements; i++)
		{
			final NBTTagCompound base = tag.func_150305_b(i);
			try
			{
				final int slot = TypeTransformer.fromUnsignedByte(base.func_74771_c("slt"));
				inv[slot] = ItemStack.func_77949_a(base);
				count++;
			} catch (Exception e)
			{
				//Ignore.
			}
		}
		
		return count;
	}
	
	public static int tagToInventory(final NBTTagList tag, final InventoryBasic inv)
	{
		final int elements = inv.func_70302_i_();
		final ItemStack[] _inv = new ItemStack[elements];
		
		final int e = tagToInventory(tag, _inv);
		
		// Every slot is set, including to null where the tag had no entry, so items already in inv
		// are replaced.
		for(int i=0; i<elements; i++)
		{
			inv.func_70299_a(i, _inv[i]);
		}
		
		return e;
	}
	
}

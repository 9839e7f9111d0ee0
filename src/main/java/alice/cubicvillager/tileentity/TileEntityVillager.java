/*
 * A block entity that acts as a stationary villager merchant. It holds a profession, career, love
 * value, recipe list and selected trade index, and exposes a three-slot inventory (two buy slots
 * and one result slot) for automated trading. Each server tick, unless the block is powered by
 * redstone, it runs the selected recipe through Trader.doTrade against the buy slots and puts the
 * result in slot 2, restoring the buy counts if the trade fails. State is saved, loaded and synced
 * to clients through VillagerData, and setTrades and setTradeIndex keep tradeIndex inside the
 * list, or at -1 when the list is empty.
 */
package alice.cubicvillager.tileentity;

import alice.cubicvillager.utility.Trader;
import alice.cubicvillager.utility.VillagerData;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.FMLControlledNamespacedRegistry;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class TileEntityVillager extends TileEntity implements ISidedInventory, IMerchant, ITickable {
	/**
	 * Slots exposed on every side; which of them accept insertion or extraction is decided by
	 * func_180462_a and func_180461_b.
	 */
	protected static final int[] accessibleIndexes = new int[] { 0, 1, 2 };

	/** RecipeList to be used by this villager. */
	protected MerchantRecipeList tradeList;
	/**
	 * Shared by all instances as the "no trades" list; func_73660_a throws if anything has been
	 * added to it.
	 */
	protected static final MerchantRecipeList emptyTrades = new MerchantRecipeList();
	public final ItemStack[] tradeInventory;
	/**
	 * Separate from tradeInventory; the inventory methods in this class only read and write
	 * tradeInventory.
	 */
	public final ItemStack[] inventory;
	protected VillagerRegistry.VillagerProfession vp;
	protected String profession;
	protected int career;
	public int love;
	protected int tradeIndex; // 取引なしなら-1、それ以外は0からtradeList.size()-1
	private AxisAlignedBB updateRange;
	private BlockPos updateRangeCenter;
	protected ItemStack[] cacheTradeSells;
	protected ItemStack[] cacheTradeSellsRecipe;
	private String name;
	private boolean noTrade;

	public TileEntityVillager() {
		cacheTradeSells = new ItemStack[2];
		cacheTradeSellsRecipe = new ItemStack[2];
		tradeInventory = new ItemStack[3];
		inventory = new ItemStack[8];
	}

	/**
	 * Rolls a random profession on a throwaway EntityVillager and copies its profession name,
	 * career, love and trade list, so a new block starts with villager-style trades. vp is not set
	 * here; only setProfession fills it.
	 */
	public TileEntityVillager(World world) {
		this();
		field_145850_b = world;
		EntityVillager dummyVillager = new EntityVillager(world);
		VillagerRegistry.setRandomProfession(dummyVillager, dummyVillager.func_70681_au());
		this.profession = dummyVillager.getProfessionForge().getRegistryName().toString();
		this.career = dummyVillager.field_175563_bv;
		this.love = dummyVillager.field_175562_bw;
		this.tradeList = dummyVillager.func_70934_b(null);
	}

	@Override
	public NBTTagCompound func_189517_E_() {
		// Starts from the superclass tag and adds the villager data, items included, through
		// VillagerData.
		NBTTagCompound tag = super.func_189517_E_();
		VillagerData.tileToTagWithItems(this, tag);
		return tag;
	}

	@Override
	public SPacketUpdateTileEntity func_189518_D_() {
		NBTTagCompound tag = new NBTTagCompound();
		VillagerData.tileToTagWithItems(this, tag);
		// Uses type 1, the only type onDataPacket accepts, and only when the packet's position
		// matches this block.
		return new SPacketUpdateTileEntity(field_174879_c, 1, tag);
	}

	@Override
	public void onDataPacket(NetworkManager netManager, SPacketUpdateTileEntity pkt) {
		if(pkt.func_179823_a().equals(field_174879_c) && pkt.func_148853_f() == 1) {
			NBTTagCompound tag = pkt.func_148857_g();
			if(tag != null) {
				VillagerData.tagToTile(tag, this);
			}
		}
	}
	
	/**
	 * 職業が設定された時に職業情報をVillagerProfessionに変換してvpに格納し、職業名もprofessionに保持する。
	 * @param profession 職業
	 */
	public void setProfession(String profession) {
		FMLControlledNamespacedRegistry<VillagerRegistry.VillagerProfession> registry = VillagerRegistry
				.instance().getRegistry();
		this.vp = registry.getObject(new ResourceLocation(profession));
		this.profession = profession;
	}
	
	public String getProfession() {
		return profession;
	}

	public void setCareer(int career) {		
		this.career = career;
	}

	public int getCareer() {
		return this.career;
	}

	public MerchantRecipeList getTrades() {
		return tradeList;
	}

	/**
	 * An empty list switches to the shared emptyTrades with index -1. Otherwise the current index
	 * is clamped to the new list, so index 5 on a 3-trade list becomes 2.
	 */
	public void setTrades(MerchantRecipeList tradeList) {
		if(tradeList.size() == 0) {
			setNoTrades();
		} else {
			noTrade = false;
			this.tradeList = tradeList;
			setTradeIndex(getTradeIndex());
		}
	}
	
	public void setNoTrades() {
		noTrade = true;
		tradeList = emptyTrades;
		tradeIndex = -1;
	}
	
	public boolean isEmptyTrades() {
		return noTrade;
	}

	

	@Override
	public String func_70005_c_() {
		return name;
	}

	/**
	 * 名前を設定（クリア）
	 */
	public void setName(String name) {
		// A null or empty name clears it; a different name replaces it, and an equal one is left
		// untouched.
		if(name == null || name.length() == 0) {
			this.name = null;
		} else if(this.name == null || !this.name.equals(name)){
			this.name = name;		
		}
	}
	
	public int getTradeIndex() {
		return tradeIndex;
	}

	/**
	 * Clamps into range: with 4 trades, -3 becomes 0 and 9 becomes 3, while an empty list forces
	 * -1.
	 */
	public void setTradeIndex(int index) {
		if (tradeList.size() == 0) {
			tradeIndex = -1;
			return;
		}
		if (index < 0) {
			index = 0;
		} else {
			int lastIndex = tradeList.size() - 1;
			if (index > lastIndex) {
				index = lastIndex;
			}
		}
		tradeIndex = index;
	}

	public AxisAlignedBB getUpdateRange() {
		// Rebuilt lazily on first use, and again whenever the block's position differs from the
		// one the box was built around.
		if (updateRange == null || !field_174879_c.equals(updateRangeCenter)) {
			updateRange();
		}
		return updateRange;
	}

	private void updateRange() {
		final double oX = field_174879_c.func_177958_n() + 0.5;
		final double oY = field_174879_c.func_177956_o() + 0.5;
		final double oZ = field_174879_c.func_177952_p() + 0.5;
		final double BOX_SIZE = 8.0;
		// The box reaches 8 blocks each way from the block centre. For a block at (10, 64, -3) it
		// spans x 2.5 to 18.5 and y 56.5 to 72.5.
		updateRange = new AxisAlignedBB(oX - BOX_SIZE, oY - BOX_SIZE, oZ - BOX_SIZE, oX + BOX_SIZE,
				oY + BOX_SIZE, oZ + BOX_SIZE);
		updateRangeCenter = field_174879_c;
	}
	
	/* NBT */

	@Override
	public void func_145839_a(NBTTagCompound tagCompound) {
		super.func_145839_a(tagCompound);
		VillagerData.tagToTile(tagCompound, this);
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound tagCompound) {
		super.func_189515_b(tagCompound);
		VillagerData.tileToTagWithItems(this, tagCompound);
		return tagCompound;
	}

	/**
	 * 村人による自動トレード
	 */
	@Override
	public void func_73660_a() {
		// Protects the invariant on the shared emptyTrades list.
		if(emptyTrades.size() > 0){
			throw new IllegalStateException("emptyTradesは空リストである必要があります。");
		}
		// Skips the client world, so trading runs on the server only.
		if (this.field_145850_b.field_72995_K) {
			return;
		}
		if (tradeList.size() == 0) {
			return;
		}
		// Any redstone power at the block pauses trading.
		if(field_145850_b.func_175687_A(field_174879_c) > 0) {
			return;
		}
		// Depends on tradeIndex being in range, which setTrades and setTradeIndex keep for a
		// non-empty list.
		MerchantRecipe recipe = tradeList.get(tradeIndex);
		
		// Stops before touching the inputs when the result slot holds something the recipe output
		// cannot stack onto.
		if(tradeInventory[2] != null && !Trader.isItemStackable(tradeInventory[2], recipe.field_77402_c)) {
			return;
		}

		// The sizes are saved before the trade because the failure branch writes them back,
		// undoing any change doTrade made to the stacks.
		int buy1 = tradeInventory[0] != null ? tradeInventory[0].field_77994_a : 0;
		int buy2 = tradeInventory[1] != null ? tradeInventory[1].field_77994_a : 0;

		if(Trader.doTrade(recipe, tradeInventory[0], tradeInventory[1], tradeInventory[2], false)) {
			// テイクアイテム
			if (tradeInventory[0] != null && tradeInventory[0].field_77994_a <= 0) {
				tradeInventory[0] = null;
			}
			if (tradeInventory[1] != null && tradeInventory[1].field_77994_a <= 0) {
				tradeInventory[1] = null;
			}
			// 成果アイテムを販売スロットにセット
			if(Trader.isItemStackable(recipe.field_77402_c, tradeInventory[2])) {
				int newStacks = tradeInventory[2].field_77994_a;
				newStacks += recipe.field_77402_c.field_77994_a;
				// The merged size is capped at the stack limit, or 1 for non-stackable items. For
				// example, 60 in the slot plus 8 gives 68, which exceeds 64, so the slot stays at
				// 60.
				int limits = tradeInventory[2].func_77985_e() ? tradeInventory[2].func_77976_d() : 1;
				if(newStacks <= limits) {
					tradeInventory[2].field_77994_a = newStacks;
				}
			}else if(tradeInventory[2] == null){
				// An empty result slot gets a copy of the output, so the recipe's own stack is
				// never placed in the inventory.
				tradeInventory[2] = recipe.field_77402_c.func_77946_l();
			}
		}else{
			// 元に戻す
			if (tradeInventory[0] != null) {
				tradeInventory[0].field_77994_a = buy1;
			}
			if (tradeInventory[1] != null) {
				tradeInventory[1].field_77994_a = buy2;
			}
		}
	}
	
	@Override
	public int func_70302_i_() {
		return tradeInventory.length;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		if(index < 0 || index >= tradeInventory.length) {
			return null;
		}
		return tradeInventory[index];
	}

	@Override
	public ItemStack func_70298_a(int index, int amount) {
		// Takes up to amount from a slot. If the stack holds no more than amount, the whole stack
		// is removed and returned; otherwise it is split, and the slot is cleared if it drops to
		// 0.
		if(index < 0 || index >= tradeInventory.length) {
			return null;
		}
		if(tradeInventory[index] == null) {
			return null;
		}
		if (tradeInventory[index].field_77994_a <= amount) {
			ItemStack itemstack = tradeInventory[index];
			tradeInventory[index] = null;
			return itemstack;
		}
		ItemStack itemstack = tradeInventory[index].func_77979_a(amount);
		if (this.tradeInventory[index].field_77994_a == 0) {
			this.tradeInventory[index] = null;
		}
		return itemstack;
	}

	@Override
	public void func_70299_a(int index, ItemStack itemStack) {
		if(index < 0 || index >= tradeInventory.length) {
			return;
		}
		// The stored stack is the caller's own object, so trimming its size to 64 changes the
		// caller's stack too.
		tradeInventory[index] = itemStack;
		if(itemStack != null && itemStack.field_77994_a > this.func_70297_j_()) {
			itemStack.field_77994_a = this.func_70297_j_();
		}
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
	public boolean func_70300_a(EntityPlayer player) {
		// Usable only while this is still the block entity at its position and the player is
		// within 8 blocks of its centre; 64 is the squared distance.
		if(field_145850_b.func_175625_s(field_174879_c) != this) {
			return false;
		}
		 double xCoord = field_174879_c.func_177958_n() + 0.5;
		 double yCoord = field_174879_c.func_177956_o() + 0.5;
		 double zCoord = field_174879_c.func_177952_p() + 0.5;
	     if(player.func_70092_e(xCoord, yCoord, zCoord) > 64D) {
	         return false;
	     }
	     return true;
	}

	@Override
	public void func_174889_b(EntityPlayer player) {
		
	}

	@Override
	public void func_174886_c(EntityPlayer player) {
		
	}

	@Override
	public boolean func_94041_b(int index, ItemStack itemstack) {
		return true;
	}

	@Override
	public int[] func_180463_a(EnumFacing side) {
		return accessibleIndexes;
	}

	@Override
	public boolean func_180462_a(int index, ItemStack itemStack, EnumFacing direction) {
		// Automation may insert only into the two buy slots, and may extract only from result slot
		// 2.
		return index != 2;
	}

	@Override
	public boolean func_180461_b(int index, ItemStack itemstack, EnumFacing direction) {
		return index == 2;
	}

	@Override
	public void func_70932_a_(EntityPlayer entityplayer) {
		
	}

	@Override
	public EntityPlayer func_70931_l_() {
		return null;
	}

	@Override
	public MerchantRecipeList func_70934_b(EntityPlayer entityplayer) {
		return getTrades();
	}

	@Override
	public void func_70930_a(MerchantRecipeList merchantrecipelist) {
		setTrades(merchantrecipelist);
	}

	@Override
	public void func_70933_a(MerchantRecipe merchantrecipe) {
		
	}

	@Override
	public void func_110297_a_(ItemStack tradeResult) {
		
	}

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

	@Override
	public int func_174890_g() {
		return 0;
	}

	@Override
	public void func_174888_l() {
		
	}
}

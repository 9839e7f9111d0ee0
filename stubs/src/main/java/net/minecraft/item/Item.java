// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e =
            new RegistryNamespaced<ResourceLocation, Item>();
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<Block, Item>();

    private int maxStackSize = 64;
    private int maxDamage;

    /**
     * The game registers an item under an id it is given; here the id is one past the registry's
     * size at the call.
     */
    public static void register(Item item) {
        field_150901_e.register(field_150901_e.size() + 1, item.getRegistryName(), item);
        if (item instanceof ItemBlock) {
            BLOCK_ITEMS.put(((ItemBlock) item).getBlock(), item);
        }
    }

    public static int func_150891_b(Item item) { return item == null ? 0 : field_150901_e.getId(item); }
    public static Item func_150898_a(Block block) { return BLOCK_ITEMS.get(block); }

    /** Tabs, names and looks play no part in the stand-in. */
    public Item func_77637_a(CreativeTabs tab) { return this; }
    public Item func_77664_n() { return this; }
    public Item func_77656_e(int maxDamage) { this.maxDamage = maxDamage; return this; }
    public Item func_77625_d(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
    public Item func_77655_b(String name) { return this; }

    public int getItemStackLimit() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }

    public ActionResult<ItemStack> func_77659_a(ItemStack stack, World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<ItemStack>(EnumActionResult.PASS, stack);
    }

    public EnumActionResult onItemUseFirst(ItemStack stack, EntityPlayer player, World world, BlockPos pos,
            EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) {
        return EnumActionResult.PASS;
    }

    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) { return false; }

    public boolean doesSneakBypassUse(ItemStack stack, IBlockAccess world, BlockPos pos, EntityPlayer player) {
        return false;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {}

    @Override
    public String toString() { return String.valueOf(getRegistryName()); }
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IForgeRegistryEntry;

/**
 * Keeps only a block's default state, taken from a fresh container at construction; unlike the
 * game's Block, it ignores the material and keeps no container.
 */
public class Block extends IForgeRegistryEntry.Impl<Block> {
    public static final RegistryNamespaced<ResourceLocation, Block> REGISTRY =
            new RegistryNamespaced<ResourceLocation, Block>();

    private IBlockState defaultState;

    public Block(Material material) {
        this.defaultState = func_180661_e().func_177621_b();
    }

    public static void register(Block block) {
        REGISTRY.register(REGISTRY.size(), block.getRegistryName(), block);
    }

    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }

    protected final void func_180632_j(IBlockState state) { defaultState = state; }
    public final IBlockState func_176223_P() { return defaultState; }

    /** Ticking, tabs, hardness and names play no part in the stand-in. */
    public Block func_149649_H() { return this; }
    public Block func_149647_a(CreativeTabs tab) { return this; }
    public Block func_149711_c(float hardness) { return this; }
    public Block func_149663_c(String name) { return this; }

    public IBlockState func_176203_a(int meta) { return func_176223_P(); }
    /**
     * Gives 0 for every state, where the game's Block throws for a state that has any properties.
     */
    public int func_176201_c(IBlockState state) { return 0; }

    public IBlockState func_185499_a(IBlockState state, Rotation rotation) { return state; }
    public IBlockState func_185471_a(IBlockState state, Mirror mirror) { return state; }

    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ,
            int meta, EntityLivingBase placer) {
        return func_176203_a(meta);
    }

    public Item func_180660_a(IBlockState state, Random random, int fortune) { return Item.func_150898_a(this); }

    public int func_149738_a(World world) { return 10; }

    public void func_176213_c(World world, BlockPos pos, IBlockState state) {}

    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {}

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {}

    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {}

    /** Forge's hook for a block an explosion destroys: it becomes air. */
    public void onBlockExploded(World world, BlockPos pos, Explosion explosion) { world.func_175698_g(pos); }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
            ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos,
            EntityPlayer player) {
        Item item = Item.func_150898_a(this);
        return item == null ? null : new ItemStack(item, 1, func_176201_c(state));
    }

    @Override
    public String toString() { return "Block{" + getRegistryName() + "}"; }
}

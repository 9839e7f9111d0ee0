package alice.cubicvillager.block;

import alice.cubicvillager.CubicVillager;
import alice.cubicvillager.item.block.ItemBlockVillager;

import java.util.Random;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.apache.logging.log4j.Logger;

/**
 * 村人ブロック
 * 
 *
 */
public class BlockVillager extends BlockHorizontal {
    
    /** ロガー */
    public final Logger LOG = CubicVillager.LOG;

    /** Tick待つ時間。 */
    public static int tickIdleSound = 10;

    /** 1/nの確率待機音を再生する。-1で無効化。 */
    public static int chanceIdleSound = 500;
    
    /** 待機音のイベント。 */
    public static final SoundEvent IDLE_SOUND_EVENT =
            SoundEvent.field_187505_a.func_148754_a(370);
    
    /**
     * 村人ブロック
     */
    public BlockVillager() {
        // The plain villager block uses this registry name and has no tile entity.
        this("villager_block_n", false);
    }

    /**
     * 村人ブロック
     * 
     * @param uniqueName 内部IDにつける名前
     * @param hasTileEntity タイルを持つか
     */
    protected BlockVillager(String uniqueName,
                                boolean hasTileEntity) {
        
        super(Material.field_151575_d);
        
        this.func_149649_H(); // tick有効化
        
        this.func_149647_a(CreativeTabs.field_78030_b);
        // The default state faces horizontal index 1.
        this.func_180632_j(
                this.func_176203_a(1));
        this.func_149711_c(1.4F);
        this.setRegistryName(uniqueName);
        this.func_149663_c(uniqueName);
        
        // Building a block registers it and its ItemBlock at once under the same name, so each
        // block class may be constructed only once, during preInit.
        GameRegistry.register(this);
        ItemBlock itemBlock = new ItemBlockVillager(this);
        itemBlock.setRegistryName(uniqueName);
        itemBlock.func_77655_b(uniqueName);
        GameRegistry.register(itemBlock);

    }

    /**
     * ドロップを出します。
     * 
     * @see net.minecraft.block.Block#getItemDropped(IBlockState, java.util.Random, int)
     * @param iBlockstate このブロックの状態
     * @param random      乱数
     * @param fortune     幸運
     * @return            ドロップ
     */
    @Override
    public Item func_180660_a(IBlockState iBlockstate,
                                Random random, int fortune) {
      
        return super.func_180660_a(iBlockstate, random, fortune);
        
    }
    
    /**
     * 設置されたときに更新を予約します。
     * 
     * @see net.minecraft.block.Block#onBlockAdded(World, BlockPos, IBlockState)
     * @param world ワールド
     * @param pos   ブロックの位置
     * @param state ブロックの状態
     */
    @Override
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
        
        // This schedules the first update one tick rate after placement. updateTick then
        // reschedules itself, so the loop lasts as long as the block stays.
        world.func_180497_b(pos, this, this.func_149738_a(world), -1);
        
    }
    
    /**
     * プレイヤーが設置したとき、向きを設定します。
     * 
     * @see net.minecraft.block.Block#onBlockPlacedBy(World, BlockPos, IBlockState, EntityLivingBase, ItemStack)
     * @param world         ワールド
     * @param pos           設置場所
     * @param state         ブロック状態
     * @param entity        生物
     * @param itemStack     持ったアイテム
     */
    @Override
    public void func_180633_a(World world, BlockPos pos,
                    IBlockState state, EntityLivingBase entity,
                    ItemStack itemStack) {
        
        // Yaw is turned into a quarter-turn index and masked with & 3 to wrap negatives. For
        // example, yaw 90 gives floor(1.5) = 1, so meta 3; yaw -90 gives floor(-0.5) = -1, and -1
        // & 3 = 3, so meta 1.
        double yaw =
                Math.floor(entity.field_70177_z / 360.0F * 4 + 0.5d);
        byte direction = (byte) ((int) yaw & 3);
        IBlockState directionState;
        // Each quarter maps to the horizontal index opposite the way the placer looks, so the
        // block's front faces the placer.
        switch (direction) {
            case 0:
                directionState = this.func_176203_a(2);
                break;
            case 1:
                directionState = this.func_176203_a(3);
                break;
            case 2:
                directionState = this.func_176203_a(0);
                break;
            case 3:
                directionState = this.func_176203_a(1);
                break;
            default:
                directionState = this.func_176223_P();
        }
        
        // Flag 2 sends the change to clients without notifying neighbour blocks.
        world.func_180501_a(pos, directionState, 2);
                
    }
    
    /**
     * アップデートチェックする間隔を渡します。
     * 
     * @see net.minecraft.block.Block#tickRate(net.minecraft.world.World)
     * @param world ワールド
     * @return      間隔（Tick）
     */
    @Override
    public int func_149738_a(World world) {
        // The config value sets both the delay before the first update and the gap between idle
        // sound rolls.
        return BlockVillager.tickIdleSound;
    }
    
    /**
     * 次の更新を予約し、一定の確率で待機音を鳴らします。
     * 
     * @see net.minecraft.block.Block#updateTick(World, BlockPos, IBlockState, java.util.Random)
     * @param world     ワールド
     * @param pos       ブロックの位置
     * @param state     ブロックの状態
     * @param random    乱数
     */
    @Override
    public void func_180650_b(World world, BlockPos pos,
                                    IBlockState state, Random random) {

        try {
            // The reschedule comes before the chance check, so the loop keeps running even while
            // the sound is disabled.
            world.func_175684_a(pos, this, this.func_149738_a(world));
        }
        catch (StackOverflowError e) {
            LOG.warn("Oh… StackOverflowError…");
        }
        
        // A negative chance turns off only the sound, not the ticking.
        if (BlockVillager.chanceIdleSound < 0) {
            return;
        }
        
        // With the defaults, 500 and 10, the sound plays about once every 5000 ticks.
        if (random.nextInt(BlockVillager.chanceIdleSound) == 0) {
            // 待機音を鳴らす（位置はブロックの座標で）。
            world.func_184133_a(null, pos, BlockVillager.IDLE_SOUND_EVENT,
                    SoundCategory.BLOCKS, 1.0f, 1.0f);
        }

    }

    /**
     * ブロックを回転させたときの処理です。
     *
     * @param state 現在の状態
     * @param rot 回転方法
     */
    public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        // Only the facing property changes.
        return state.func_177226_a(
                BlockVillager.field_185512_D,
                rot.func_185831_a(state.func_177229_b(BlockVillager.field_185512_D)));
    }
    /**
     * ブロックを上下左右反転させたときの処理です。
     *
     * @param state 現在の状態
     * @param mirrorIn ミラー方法
     */
    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
        return state.func_185907_a(
                mirrorIn.func_185800_a(state.func_177229_b(BlockVillager.field_185512_D)));
    }
    /**
     * 設置時のステータスを決定します。
     *
     * @param worldIn ワールド
     * @param pos 設置座標
     * @param facing クリックした面
     * @param hitX ブロックヒット位置のx(ブロック内相対座標)
     * @param hitY ブロックヒット位置のy(ブロック内相対座標)
     * @param hitZ ブロックヒット位置のz(ブロック内相対座標)
     * @param meta メタデータ
     * @param placer 設置した生物
     */
    public IBlockState func_180642_a(
            World worldIn, BlockPos pos, EnumFacing facing,
            float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // For player placement, onBlockPlacedBy later overwrites this state from the placer's yaw.
        return this.func_176223_P()
                .func_177226_a(
                        BlockVillager.field_185512_D,
                        placer.func_174811_aO().func_176734_d());
    }

    /**
     * メタデータからステータスを得ます。
     *
     * @param meta メタデータ
     */
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P()
                .func_177226_a(BlockVillager.field_185512_D, EnumFacing.func_176731_b(meta));
    }

    /**
     * 向きをメタデータに入れます。
     *
     * @param state ステータス
     */
    @Override
    public int func_176201_c(IBlockState state) {
        // Meta is just the horizontal index, 0 to 3, which is the inverse of func_176203_a.
        return state.func_177229_b(BlockVillager.field_185512_D).func_176736_b();
    }

    /**
     * ブロックのステートを定義します。
     *
     */
    protected BlockStateContainer func_180661_e() {
        /* create a new BlockState with this block and the specified properties */
        return new BlockStateContainer(this, BlockVillager.field_185512_D);
    }

}

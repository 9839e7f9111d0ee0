/*
 * A trader form of the villager block that owns a TileEntityVillager holding its villager data and
 * trade inventory. A right-click on the server opens GUI 0. When the block is broken, it drops its
 * own item: tagged with the tile's data for a creative player who is sneaking, for a held
 * ItemVillagerBlockelize or for silk touch, and untagged otherwise. A creative player who is not
 * sneaking gets no block item. Breaking also drops the stacks in tradeInventory, and an explosion
 * drops an untagged block item plus those stacks. On placement the item's tag is copied into the
 * tile. If the placer is not sneaking and two blocks of type Blocks.field_150475_bE sit below, a
 * villager is spawned, non-creative players get 18 to 21 items, and the block and both blocks
 * below are removed. VillagerData converts the data between tile, tag and villager.
 */
package alice.cubicvillager.block;

import alice.cubicvillager.CubicVillager;
import alice.cubicvillager.ItemManager;
import alice.cubicvillager.block.state.BlockStateContainerVillager;
import alice.cubicvillager.item.ItemVillagerBlockelize;
import alice.cubicvillager.tileentity.TileEntityVillager;
import alice.cubicvillager.utility.ModLogger;
import alice.cubicvillager.utility.VillagerData;

import java.util.Random;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * 交易型の村人ブロック
 * 
 *
 */
public final class BlockVillagerTrader extends BlockVillager
    implements ITileEntityProvider {
    
    /** シルクタッチ。 */
    public static final Enchantment SILKTOUCH = Enchantment.field_185264_b.func_148754_a(33);

    /**
     * 自動取引動作をする村人ブロック
     */
    public BlockVillagerTrader() {

        super("villager_block_trade", true);

        // Replaces the creative tab that the superclass constructor set.
        this.func_149647_a(CreativeTabs.field_78031_c);

    }

    /**
     * タイルエンティティの生成をします。
     * 
     * @see net.minecraft.block.ITileEntityProvider#createNewTileEntity(net.minecraft.world.World,
     *          int)
     * @param worldIn ワールド
     * @param meta メタ情報
     * @return 生成したタイルエンティティ
     */
    public TileEntity func_149915_a(World worldIn, int meta) {
        
        // Each placed trader gets its own new tile.
        return new TileEntityVillager(worldIn);
        
    }
    
    /**
     * ドロップするアイテムは無し。
     * 
     * @see net.minecraft.block.Block#getItemDropped(IBlockState, java.util.Random, int)
     * @param iBlockstate このブロックのBlockState
     * @param random Random
     * @param fortune 幸運
     * @return {@code null}
     */
    @Override
    public Item func_180660_a(IBlockState iBlockstate,
                                    Random random, int fortune) {

        // The normal drop is suppressed because func_176208_a, or onBlockExploded for an
        // explosion, spawns the trader item itself, tagged or untagged.
        return null;
                
    }
    
    /**
     * ピックブロックで村人の情報が入ったアイテムを返します。
     * 
     * @see net.minecraft.block.Block#getPickBlock(IBlockState, RayTraceResult, World, BlockPos, EntityPlayer)
     * @param world ワールド
     * @param pos ブロックの位置
     * @param player プレーヤー
     * @return 村人が入ったアイテム
     */
    @Override
    public ItemStack getPickBlock(
            IBlockState state,
            RayTraceResult target,
            World world,
            BlockPos pos,
            EntityPlayer player) {
        
        // A block with no item form has nothing to pick.
        Item item = Item.func_150898_a(this);
        if (item == null) {
           return null;
        }

        TileEntity tile = world.func_175625_s(pos);
        // The pick stack carries the tile's data, like a silk-touch drop. If the tile is missing
        // or of another type, null is returned.
        if (tile != null && tile instanceof TileEntityVillager) {
            NBTTagCompound tag = new NBTTagCompound();
            VillagerData.tileToTag((TileEntityVillager)tile, tag);
           
            ItemStack stack = new ItemStack(item);
            stack.func_77982_d(tag);

            return stack;
        }

        return null;
        
    }
    
    /**
     * ブロックを右クリックしたときの処理です。
     * GUIを表示します。
     * 
     * @see net.minecraft.block.Block#onBlockActivated(World, BlockPos, IBlockState, EntityPlayer, EnumHand, ItemStack, EnumFacing, float, float, float)
     * @param worldObj ワールド
     * @param pos ブロック設置位置
     * @param state ブロックの状態
     * @param player プレーヤー
     * @param side クリックした面
     * @param hitX クリック位置
     * @param hitY クリック位置
     * @param hitZ クリック位置
     * @return 処理したらtrue、タイルエンティティが不正ならfalse
     */
    @Override
    public boolean func_180639_a(World worldObj, BlockPos pos, IBlockState state,
            EntityPlayer player, EnumHand hand, ItemStack heldItem, EnumFacing side,
            float hitX, float hitY, float hitZ) {

        // クライアント終了。
        if (worldObj.field_72995_K) {
            // The client reports the click as handled. The GUI is opened from the server's openGui
            // call, which FML passes on to the client.
            return true;
        }

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        TileEntity tileEntity = worldObj.func_175625_s(pos);
        // GUIを開くかどうかの判定にも使います。
        if (tileEntity == null || !(tileEntity instanceof TileEntityVillager)) {
            // The cast is valid because the client returned above. The error goes to chat, and
            // false reports the click as not handled.
            ModLogger.chatNotify((WorldServer)worldObj,
                    "§4ERROR: Bad tile entity located at %d, %d, %d!§r", x, y, z);
            return false;
        }
        
        // クライアントとGUI処理を同期する。
        player.openGui(CubicVillager.me, 0, worldObj, x, y, z);

        return true;

    }
    
    /**
     * 壊されたときの処理をします。
     * 
     * @see net.minecraft.block.Block#onBlockHarvested(World, BlockPos, IBlockState, EntityPlayer)
     * @param world ワールド
     * @param pos ブロック位置
     * @param state ブロック状態
     * @param player 村人ブロックを壊したプレーヤー
     */
    @Override
    public void func_176208_a(
            World world,
            BlockPos pos,
            IBlockState state,
            EntityPlayer player) {

        // Drops are spawned only on the server.
        if (world.field_72995_K) {
            return;
        }

        // The tile is fetched before the drops so that its inventory can be spilled afterwards;
        // dropTaggedBlock looks it up again by position.
        TileEntity tileVillager = world.func_175625_s(pos);
        
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // In creative mode only a sneaking break drops the tagged block. A plain creative break
        // drops no block item, but the inventory below is still spilled.
        if (player.field_71075_bZ.field_75098_d) {

            // クリエイティブでShiftを押しながら壊した場合
            if (player.func_70093_af()) {

                BlockVillagerTrader.dropTaggedBlock(world, x, y, z, true);

            }

        }
        else {

            // The main hand is checked first, and the off hand only when the main hand is empty.
            boolean stick = false;
            ItemStack currentItemS = player.func_184614_ca();
            if (currentItemS == null) {
                currentItemS = player.func_184592_cb();
            }
            Item currentItem = null;
            if (currentItemS != null) {
                currentItem = currentItemS.func_77973_b();
                if (currentItem == ItemManager.getItem(ItemVillagerBlockelize.class)) {
                    stick = true;
                }
            }

            if (stick) {

                // ブロック入りアイテムを落とす。
                BlockVillagerTrader.dropTaggedBlock(world, x, y, z, true);

            }
            else {

                // ブロック入りアイテムを落とす。
                boolean silk =
                        EnchantmentHelper.func_77506_a(SILKTOUCH, currentItemS) > 0;
                // A silk touch level above 0 on the held stack keeps the data; any other tool
                // drops the plain block.
                BlockVillagerTrader.dropTaggedBlock(world, x, y, z, silk);

            }

        }
        
        // Reached in every branch, including creative, so trade items are never lost with the
        // block.
        if (tileVillager != null && tileVillager instanceof TileEntityVillager) {
            
            ItemStack[] itemStacks =
                    ((TileEntityVillager)tileVillager).tradeInventory;
            
            // Null slots are skipped. Each remaining stack is spawned at the block's centre as it
            // sits in the array.
            for (ItemStack stack : itemStacks) {
                
                if (stack != null) {
                    EntityItem itemDrop = new EntityItem(world,
                            x + 0.5d,
                            y + 0.5d,
                            z + 0.5d, stack);
                    
                    world.func_72838_d(itemDrop);
                }
                
            }
            
        }
        
    }
    
    /**
     * 爆発で壊されたときの処理をします。
     * 
     * @see net.minecraft.block.Block#onBlockExploded(World, BlockPos, Explosion)
     * @param world ワールド
     * @param pos ブロック位置
     * @param explosion 爆発
     */
    @Override
    public void onBlockExploded(World world, BlockPos pos, Explosion explosion) {

        // No player harvests the block, so what a break without silk touch drops is dropped here,
        // before the block and its tile are removed.
        if (!world.field_72995_K) {
            // The tile is fetched first because the loop below reads its inventory;
            // dropTaggedBlock is passed false, so the block item never carries data here.
            TileEntity tileVillager = world.func_175625_s(pos);
            BlockVillagerTrader.dropTaggedBlock(world,
                    pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), false);
            if (tileVillager instanceof TileEntityVillager) {
                for (ItemStack stack : ((TileEntityVillager) tileVillager).tradeInventory) {
                    if (stack != null) {
                        world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5d,
                                pos.func_177956_o() + 0.5d, pos.func_177952_p() + 0.5d, stack));
                    }
                }
            }
        }
        super.onBlockExploded(world, pos, explosion);

    }
    
    /**
     * ブロックの設置後に村人を生成します。
     * 
     * @see net.minecraft.block.Block#onBlockPlacedBy(World, BlockPos, IBlockState, EntityLivingBase, ItemStack)
     * @param world ワールド
     * @param pos 設置位置
     * @param state ブロックの状態
     * @param entity 生物
     * @param itemStack 持ち物
     */
    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state,
            EntityLivingBase entity, ItemStack itemStack) {
        
        super.func_180633_a(world, pos, state, entity, itemStack);

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // A missing tile means no data can be applied. The error is shown only on the server, and
        // the client returns silently.
        TileEntity tileVillager = world.func_175625_s(pos);
        
        // 正常？ 
        if (tileVillager == null || !(tileVillager instanceof TileEntityVillager)) {
            
            if (!world.field_72995_K) {   
                ModLogger.chatNotify((WorldServer)world,
                        "§4ERROR: Bad tile entity located at %d, %d, %d!§r", x, y, z);
            }
            
            return;
        }
        
        // An untagged item leaves the tile as its constructor set it.
        NBTTagCompound tagItemStack = itemStack.func_77978_p();
        if (tagItemStack != null) {
            
            // タイルエンティティ同期
            VillagerData.tagToTile(
                    tagItemStack, (TileEntityVillager) tileVillager);
            
            
        }
        
        /* 村人を生成しないケース。
         *
         * スニーク中の場合。
         * 下に必要なブロックが揃っていない場合。
         */
        if (entity.func_70093_af() || !checkUnderblocks(world, pos)) {
            // In these cases the block stays in place as a trader holding any data taken from the
            // item.
            return;
        }

        // 村人の生成。
        EntityVillager villager = new EntityVillager(world);

        // 乱数
        Random rng = villager.func_70681_au();
        
        // 入力された値から村人に対してパラメータを設定。
        if (!world.field_72995_K) {

            // The villager receives the same item tag that was copied into the tile.
            VillagerData.tagToVillager(tagItemStack, villager);

            // 村人の位置を実際に設定。
            villager.func_70107_b(x + 0.5d, y - 1.5d, z + 0.5d);

            // 村人の生成。
            world.func_72838_d(villager);

        }

        // クリエイティブ以外ではエメラルドを落とす。
        if (!world.field_72995_K && entity instanceof EntityPlayer) {
            if (!((EntityPlayer) entity).field_71075_bZ.field_75098_d) {

                // nextInt(4) gives 0 to 3, so the stack holds 18 to 21 items.
                int amount = 18 + rng.nextInt(4);

                ItemStack drop = new ItemStack(Items.field_151166_bC, amount);
                EntityItem dropItem = new EntityItem(world, x + 0.5d, y - 1.5d, z + 0.5d, drop);
                world.func_72838_d(dropItem);

            }
        }

        // ブロックを削除。
        world.func_175698_g(pos);
        // The two supporting blocks are removed along with the trader block, so each spawn uses up
        // the pair below it.
        BlockPos posDown = pos.func_177977_b();
        world.func_175698_g(posDown); // 台座。
        posDown = posDown.func_177977_b();
        world.func_175698_g(posDown); // 土台。
        
    }
    

    /**
     * タイルエンティティに対応したBlockState。
     */
    @Override
    protected BlockStateContainer func_180661_e()
    {
        // Uses the same facing property as BlockVillager's container, but with the tile-aware
        // container class.
        return new BlockStateContainerVillager(this, BlockVillager.field_185512_D);
    }

    /**
     * 村人の足の下のブロックが足りるかを調べます。
     * 
     * @param world ワールド
     * @param vPos 村人ブロックの位置
     * @return 村人を設置するのに必要なブロックが揃っているか
     */
    private static boolean checkUnderblocks(World world, BlockPos vPos) {
            
        // Two blocks are needed below; at y 0 or 1 the lower one would fall at y -1 or lower.
        if (vPos.func_177956_o() < 2) {
            return false;
        }
        BlockPos pos = vPos.func_177977_b();

        IBlockState block = world.func_180495_p(pos);
        // Both blocks below must be exactly this block type, the one also used as 'E' in the
        // crafting recipe.
        if (!Blocks.field_150475_bE.equals(block.func_177230_c())) {
            return false;
        }

        pos = pos.func_177977_b();
        block = world.func_180495_p(pos);
        if (!Blocks.field_150475_bE.equals(block.func_177230_c())) {
            return false;
        }

        return true;
        
    }

    /**
     * ブロック入りアイテムのドロップ処理
     * 
     * @param world ワールド
     * @param x 位置
     * @param y 位置
     * @param z 位置
     * @param isSilkTouch シルクタッチ有効
     */
    public static void dropTaggedBlock(World world,
        int x, int y, int z, boolean isSilkTouch) {

        if (world.field_72995_K) {
            return;
        }

        // One item of the registered trader block, with damage 0 and no tag yet.
        ItemStack itemStack = new ItemStack(ItemManager.getBlock(BlockVillagerTrader.class), 1, 0);

        // タグつきアイテムスタック。
        if (isSilkTouch) {
            // The tile is found by position, so a call made after the tile has left the world
            // drops an untagged stack.
            TileEntity tileVillager = world.func_175625_s(new BlockPos(x, y, z));

            if (tileVillager != null && tileVillager instanceof TileEntityVillager) {

                NBTTagCompound tag = new NBTTagCompound();
                VillagerData.tileToTag((TileEntityVillager) tileVillager, tag);
                itemStack.func_77982_d(tag);

            }
        }

        // The drop appears at the centre of the block.
        world.func_72838_d(new EntityItem(world, x + 0.5d, y + 0.5d, z + 0.5d, itemStack));

    }

}

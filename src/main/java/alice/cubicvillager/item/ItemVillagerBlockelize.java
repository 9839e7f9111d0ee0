/*
 * An item with 42 durability that turns villagers into trader-block items, picks up placed trader
 * blocks and cures zombie villagers. Hitting a villager saves it with VillagerData.villagerToTag
 * onto a new trader block stack, drops that and removes the villager for 1 damage. Using it on a
 * trader block removes the block for 2 damage, and right-clicking spends one emerald from the
 * inventory to repair 21 damage. Creative players pay nothing, and for them using it on the block
 * opens GUI 1 instead. A zombie cure needs an apple plus either an emerald or 21 durability.
 */
package alice.cubicvillager.item;

import alice.cubicvillager.CubicVillager;
import alice.cubicvillager.ItemManager;
import alice.cubicvillager.block.BlockVillagerTrader;
import alice.cubicvillager.utility.VillagerData;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * 村人を掴んでキューブ村人ブロックアイテムに変換するファンクショナルアイテム
 */
public class ItemVillagerBlockelize extends Item {
    public ItemVillagerBlockelize() {
        func_77637_a( CreativeTabs.field_78040_i );
        func_77664_n();
        // 42 is twice 21, the amount one emerald repairs and the amount a cure without an emerald
        // costs.
        func_77656_e( 42 );
        func_77625_d( 1 );
        setRegistryName( "villager_blockelize" );
        func_77655_b( "villager_blockelize" );
        GameRegistry.register( this );
    }

    /**
     * Called to trigger the item's "innate" right click behavior. To handle when this item is used on a Block, see
     * {@link #onItemUse}.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a( final ItemStack itemStackIn, final World worldIn, final EntityPlayer playerIn, final EnumHand hand ) {
        // Creative players skip the repair, so no emerald is used.
        if( playerIn.field_71075_bZ.field_75098_d ) {
            return new ActionResult<ItemStack>( EnumActionResult.PASS, itemStackIn );
        }
        // インベントリから生エメラルドを継ぎ足してダメージを減らす
        final ItemStack[] playerInventory = playerIn.field_71071_by.field_70462_a;
        // Only the first emerald stack found is used; if the item is already undamaged the loop
        // stops before consuming anything. For example, damage 30 becomes 9 for one emerald, and
        // damage 10 is clamped to 0.
        for( int index = 0; index<playerInventory.length; index++ ) {
            if( playerInventory[ index ] == null
             || playerInventory[ index ].func_77973_b() != Items.field_151166_bC
             || playerInventory[ index ].field_77994_a <= 0 ) continue;
            int itemDamage = itemStackIn.func_77952_i();
            if( itemDamage <= 0 )break;
            playerInventory[ index ].field_77994_a--;
            // A stack used up to zero is replaced with null so no empty stack stays in the slot.
            if( playerInventory[ index ].field_77994_a <= 0 ) playerInventory[ index ] = null;
            itemDamage -= 21;
            if( itemDamage<0 )itemDamage = 0;
            itemStackIn.func_77964_b( itemDamage );
            break;
        }
        // The result is PASS whether or not an emerald was spent.
        return new ActionResult<ItemStack>( EnumActionResult.PASS, itemStackIn );
    }

    @Override
    public EnumActionResult onItemUseFirst(final ItemStack itemStack, final EntityPlayer player, final World world, final BlockPos pos, final EnumFacing side, final float hitX, final float hitY, final float hitZ, final EnumHand hand ) {
        // All of the work is done on the server; the client only passes.
        if( world.field_72995_K )
            return EnumActionResult.PASS;
        if( !isVillagerBlock( world, pos ) )
            return EnumActionResult.PASS;
        // In creative the block is not removed; the player gets GUI 1 at the block's position.
        if( player.field_71075_bZ.field_75098_d ) {
            player.openGui( CubicVillager.me, 1, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() );
            return EnumActionResult.SUCCESS;
        }
        // 耐久性の消費
        if( !player.field_71075_bZ.field_75098_d ) {
            // ダメージが2増える
            final int damage = 2 + itemStack.func_77952_i();
            // ただしダメージが最大耐久値を超える場合はもう変換できない
            if( damage>itemStack.func_77958_k() ) {
                // Each pickup costs 2 damage and the total may not pass the maximum: with a
                // maximum of 42, damage 40 gives 42 and is allowed, while damage 41 gives 43 and
                // fails.
                return EnumActionResult.FAIL;
            }
        }
        final IBlockState villagerBlock = world.func_180495_p( pos );
        final Block vb = villagerBlock.func_177230_c();
        // The block's own hook runs first with the player, and the removal then passes false,
        // leaving drops to that hook.
        vb.func_176208_a( world, pos, villagerBlock, player );// ドロップなどが判定を行う
        world.func_175655_b( pos, false );

        if( !player.field_71075_bZ.field_75098_d )
            itemStack.func_77964_b( itemStack.func_77952_i() + 2 );
        return EnumActionResult.SUCCESS;
    }

    @Override
    public boolean onLeftClickEntity(final ItemStack itemStack, final EntityPlayer player, final Entity entity ) {

        if( entity instanceof EntityZombie ) {
            // A zombie that fails the func_82231_m check is ignored and the hit returns false.
            if( !( (EntityZombie)entity ).func_82231_m() ) {
                return false;
            } else {
                boolean power = false;
                int emeraldAt = -1;// 双方のインデックスにいる必要がある
                int appleAt = -1;
                // On the client power stays false, so the cure only happens on the server.
                if( !player.field_70170_p.field_72995_K ) {
                    final InventoryPlayer inv = player.field_71071_by;
                    if( player.field_71075_bZ.field_75098_d )// クリエイティブ
                        power = true;
                    else {
                        // Records the first apple with damage 0 and the first emerald; later
                        // matches are skipped because each index is set only while it is still -1.
                        final int invElements = inv.func_70302_i_();
                        for( int i = 0; i<invElements; i++ ) {
                            final ItemStack stack = inv.func_70301_a( i );
                            if( stack != null ) {
                                final Item item = stack.func_77973_b();
                                if( item == Items.field_151153_ao && appleAt == -1 ) {
                                    if( stack.func_77952_i() == 0 )appleAt = i;
                                } else if( item == Items.field_151166_bC && emeraldAt == -1 ) {
                                    emeraldAt = i;
                                }
                            }
                        }
                        // Without an apple there is no cure, whatever else the player carries.
                        if( appleAt == -1 ) {
                            return false;
                        } else if( emeraldAt == -1 ) {
                            // 救済措置
                            int damage = itemStack.func_77952_i();
                            // With no emerald the cure costs 21 durability: damage 20 becomes 41,
                            // within 42, and goes ahead, while damage 22 would reach 43 and is
                            // refused.
                            damage += 21;// イコール21の電力を必要とする
                            final int maxDamage = itemStack.func_77958_k();
                            if( damage <= maxDamage ) {
                                itemStack.func_77964_b( damage );
                                power = true;
                            }
                        } else {
                            power = true;
                        }
                    }
                    if( power ) {
                        if( !player.field_71075_bZ.field_75098_d ) {
                            // Creative players reach here with both indices still -1, which is why
                            // consumption is limited to survival.
                            inv.func_70298_a( appleAt, 1 );
                            if( emeraldAt != -1 ) inv.func_70298_a( emeraldAt, 1 );
                        }
                        ( (EntityZombie)entity ).func_82232_p();// キュア
                    }
                }
                return power;
            }
        }

        // Any entity other than a villager or a zombie is left alone and returns false.
        if( !( entity instanceof EntityVillager ) ) return false;

        if( !player.field_70170_p.field_72995_K ) {
            // The durability check is limited to survival players; a pickup costs 1 damage, so an
            // item already at 42 damage refuses.
            if( !player.field_71075_bZ.field_75098_d ) {
                // ダメージが1増える
                final int damage = 1 + itemStack.func_77952_i();
                // ただしダメージが最大耐久値を超える場合はもう変換できない
                if( damage>itemStack.func_77958_k() ) {
                    return false;
                }
            }
            // 大人にする
            if( ( (EntityVillager)entity ).func_70631_g_() ) {
                ( (EntityVillager)entity ).func_70873_a( 1 );
                ( (EntityLiving)entity ).func_70636_d();// forward
            }
            // スタックの作成
            final ItemStack newItemStack = new ItemStack( ItemManager.getBlock( BlockVillagerTrader.class ), 1, 0 );
            final NBTTagCompound tagItemStack = new NBTTagCompound();
            VillagerData.villagerToTag( ( (EntityVillager)entity ), tagItemStack );
            newItemStack.func_77982_d( tagItemStack );
            // ドロップ
            final EntityItem itemDrop = new EntityItem( entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, newItemStack );
            // The stack is dropped as an entity at the villager's position instead of being put in
            // the player's inventory.
            player.field_70170_p.func_72838_d( itemDrop );
        }

        // パーティクル
        final Random rng = ( (EntityVillager)entity ).func_70681_au();
        // Particles are spawned on both sides; each axis is offset by -0.5 plus a random value
        // below 2, so it falls between -0.5 and 1.5 of the villager's position.
        for( int i = 0; i<5; i++ ) {
            player.field_70170_p.func_175688_a( EnumParticleTypes.VILLAGER_HAPPY, entity.field_70165_t - 0.5 + rng.nextDouble() * 2, entity.field_70163_u - 0.5 + rng.nextDouble() * 2, entity.field_70161_v - 0.5 + rng.nextDouble() * 2, 0, 0, 0 );
        }

        // remove
        if( !player.field_70170_p.field_72995_K ) {
            // The villager is removed and the 1 damage added on the server only, yet the method
            // returns true on both sides.
            entity.func_70106_y();
            if( !player.field_71075_bZ.field_75098_d ) itemStack.func_77964_b( itemStack.func_77952_i() + 1 );
        }
        return true;
    }

    @Override
    public boolean doesSneakBypassUse( final ItemStack stack, final IBlockAccess world, final BlockPos pos, final EntityPlayer player ) {
        // Sneak bypass is reported only while pointing at a trader block; the block access is cast
        // to World for the check.
        return isVillagerBlock( (World) world, pos );
    }

    /**
     * Compares the block at the position with the registered trader block by identity.
     */
    protected static boolean isVillagerBlock( final World world, final BlockPos pos ) {
        final Block villagerBlock = ItemManager.getBlock( BlockVillagerTrader.class );
        final IBlockState bs = world.func_180495_p( pos );
        return bs.func_177230_c() == villagerBlock;
    }
}

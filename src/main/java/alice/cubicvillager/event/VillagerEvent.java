/*
 * When a villager dies, every non-null stack in its own inventory is added to the death drops, one
 * block above its position. Emeralds are added as well, one per trade offered to the killer, when
 * the direct killer is a player who is not in creative mode. That player must hold a sword or axe
 * in the main hand, or in the off hand when the main hand is empty.
 */
package alice.cubicvillager.event;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.DamageSource;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public final class VillagerEvent {

    @SubscribeEvent
    public void onLivingDrop(LivingDropsEvent eventDrop) {
        EntityLivingBase entity = eventDrop.getEntityLiving();
        // The drops of every other living entity are left untouched.
        if (!(entity instanceof EntityVillager)) {
            return;
        }

        EntityVillager villager = (EntityVillager) entity;
        InventoryBasic inv = villager.func_175551_co();
        int invElements = inv.func_70302_i_();

        List<EntityItem> drops = eventDrop.getDrops();
        for(int i = 0; i < invElements; i++){
            ItemStack stack = inv.func_70301_a(i);
            if(stack != null){
                EntityItem entityDropItem = new EntityItem(villager.field_70170_p,
                        villager.field_70165_t,
                        villager.field_70163_u + 1,
                        villager.field_70161_v,
                        stack);

                drops.add(entityDropItem);
            }
        }

        DamageSource damage = eventDrop.getSource();
        // func_76364_f gives the entity that dealt the hit directly, so a projectile kill yields
        // the projectile, not the player, and no emeralds drop.
        Entity entitySource = damage.func_76364_f();
        if(entitySource == null || !(entitySource instanceof EntityPlayer)){
            return;
        }
        EntityPlayer player =(EntityPlayer) entitySource;
        // Creative-mode kills stop here, after the inventory drops have already been added.
        if(player.field_71075_bZ.field_75098_d){
            return;
        }

        ItemStack itemStack = player.func_184614_ca();
        // The off-hand item is checked only when the main hand is empty.
        if(itemStack == null){
            itemStack = player.func_184592_cb();
        }
        if(itemStack == null){
            return;
        }
        Item item = itemStack.func_77973_b();
        // 剣か斧で倒すと取引数分のエメラルドを落とす
        if(item instanceof ItemSword || item instanceof ItemAxe){
            MerchantRecipeList list = villager.func_70934_b(player);
            if(!list.isEmpty()){
                // Example: a villager with five trades for this player drops a single stack of
                // five emeralds.
                ItemStack dropItem = new ItemStack(Items.field_151166_bC,list.size());
                EntityItem entityDropItem = new EntityItem(villager.field_70170_p, villager.field_70165_t,
                        villager.field_70163_u + 1, villager.field_70161_v, dropItem);

                drops.add(entityDropItem);
            }
        }
    }
}

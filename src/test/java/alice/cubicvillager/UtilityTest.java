/*
 * Covers three helpers. The handler that adds drops when a villager dies is tested first, then the
 * Inventory class, then Trader's rules for matching stacks and making trades. drops() posts a
 * LivingDropsEvent and turns the resulting item entities into the string of their stacks. Every
 * test uses stacks from ItemTest.
 */
package alice.cubicvillager;

import static alice.cubicvillager.ItemTest.apple;
import static alice.cubicvillager.ItemTest.dia;
import static alice.cubicvillager.ItemTest.em;
import static alice.cubicvillager.ItemTest.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import alice.cubicvillager.inventory.Inventory;
import alice.cubicvillager.utility.Trader;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.village.MerchantRecipe;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/** The villager drop event, the Inventory class and the Trader rules. */
public class UtilityTest {
    @BeforeClass
    public static void load() throws Exception {
        ItemTest.load();
    }

    /** What a villager killed by this entity drops, each one block above its feet. */
    private static String drops(EntityVillager v, Entity killer) {
        List<EntityItem> drops = new ArrayList<EntityItem>();
        // The drops list starts empty, so anything in it was added by the handlers that run on the
        // event bus post.
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(v, new DamageSource("player", killer), drops));
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        for (EntityItem e : drops) {
            assertEquals("1.0 10.0 333.0", ItemTest.pos(e));
            stacks.add(e.getEntityItem());
        }
        return stacks.toString();
    }

    @Test
    public void aDyingVillagerDropsItsInventoryAndEmeraldsForAWeaponKill() {
        EntityVillager v = new EntityVillager(ModHost.world());
        // The villager stands at (1, 9, 333), holds items in slots 2 and 5, and has two trades
        // that each pay em(1).
        v.func_70107_b(1, 9, 333);
        v.func_175551_co().func_70299_a(2, apple(3));
        v.func_175551_co().func_70299_a(5, dia(4));
        for (int i = 0; i < 2; i++) {
            v.func_70934_b(null).add(new MerchantRecipe(dia(2), null, em(1)));
        }
        String items = "3xminecraft:golden_apple@0, 4xminecraft:diamond@0";
        // Sword and axe kills by a non-creative player add 2 emeralds after the inventory. A
        // creative sword kill, a stick kill or no killer at all drop only the inventory.
        assertEquals("[" + items + ", 2xminecraft:emerald@0]", drops(v, player(new ItemStack(Items.IRON_SWORD))));
        assertEquals("[" + items + ", 2xminecraft:emerald@0]", drops(v, player(new ItemStack(Items.IRON_AXE))));
        EntityPlayer creative = player(new ItemStack(Items.IRON_SWORD));
        creative.field_71075_bZ.field_75098_d = true;
        assertEquals("[" + items + "]", drops(v, creative));
        assertEquals("[" + items + "]", drops(v, player(new ItemStack(Items.STICK))));
        assertEquals("[" + items + "]", drops(v, null));
    }

    @Test
    public void inventoryAddsTakesAndSaves() {
        // With two slots, adding 50 and then 100 fills both to 64 and leaves 22 in the passed
        // stack: 150 - 128 = 22. add lowers the caller's stack by the amount it stored.
        Inventory inv = new Inventory(2);
        inv.add(dia(50));
        ItemStack more = dia(100);
        inv.add(more);
        assertEquals("64 64 22", inv.indexOf(0).field_77994_a + " " + inv.indexOf(1).field_77994_a + " " + more.field_77994_a);
        // get(0, 10) leaves 54 in slot 0. getItem for 100 then takes those 54 and 46 from slot 1,
        // which empties slot 0 and leaves 18.
        assertEquals(10, inv.get(0, 10).field_77994_a);
        assertEquals(100, inv.getItem(dia(1), 100).field_77994_a);
        assertNull(inv.indexOf(0));
        // After saving and reloading, slot 0 is still empty and slot 1 has 18. Asking get for 99
        // returns just those 18 and empties the slot.
        NBTTagCompound tag = new NBTTagCompound();
        inv.writeToNBT(tag);
        Inventory back = new Inventory(2, tag);
        assertNull(back.indexOf(0));
        assertEquals(18, back.indexOf(1).field_77994_a);
        assertEquals(18, back.get(1, 99).field_77994_a);
        assertNull(back.indexOf(1));
        // A tagged stack does not count as a plain one. After adding 10 plain and 5 tagged,
        // getItem for 20 returns only the 10 plain, and the tagged 5 stay in slot 1 with their
        // tag.
        ItemStack named = dia(5);
        NBTTagCompound name = new NBTTagCompound();
        name.func_74778_a("nam", "A");
        named.func_77982_d(name);
        back.add(dia(10));
        back.add(named);
        assertEquals(10, back.getItem(dia(1), 20).field_77994_a);
        assertEquals("5 A", back.indexOf(1).field_77994_a + " " + back.indexOf(1).func_77978_p().func_74779_i("nam"));
    }

    @Test
    public void traderStacksAndTrades() {
        ItemStack d = dia(1), damaged = new ItemStack(Items.field_151045_i, 1, 1), tagged = dia(1), other = dia(1);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("nam", "A");
        tagged.func_77982_d(tag);
        other.func_77982_d(new NBTTagCompound());
        // Two nulls match, but null never matches a stack. A different damage, a tag on one side
        // only, differing tags or a different item each break the match. An equal tagged copy or a
        // different count still matches.
        assertTrue(Trader.isItemStackable(null, null));
        assertFalse(Trader.isItemStackable(d, null) || Trader.isItemStackable(null, d));
        assertFalse(Trader.isItemStackable(d, damaged) || Trader.isItemStackable(d, tagged) || Trader.isItemStackable(tagged, d));
        assertFalse(Trader.isItemStackable(tagged, other) || Trader.isItemStackable(d, em(1)));
        assertTrue(Trader.isItemStackable(tagged, tagged.func_77946_l()) && Trader.isItemStackable(d, dia(7)));

        MerchantRecipe trade = new MerchantRecipe(dia(2), null, em(1));
        ItemStack five = dia(5);
        // doTrade refuses a null trade, a trade with no buy or no sell stack, an empty buy slot,
        // and a buy stack with the wrong damage.
        assertFalse(Trader.doTrade(null, five, null, null, false));
        assertFalse(Trader.doTrade(new MerchantRecipe(null, null, em(1)), five, null, null, false));
        assertFalse(Trader.doTrade(new MerchantRecipe(dia(2), null, null), five, null, null, false));
        assertFalse(Trader.doTrade(trade, null, null, null, false));
        assertFalse(Trader.doTrade(trade, new ItemStack(Items.field_151045_i, 5, 1), null, null, false));
        // With true as the last argument, the trade is reported possible into 63 emeralds, yet
        // five stays at 5. With false, a full output of 64 or a different item in the output
        // blocks the trade.
        assertTrue(Trader.doTrade(trade, five, null, em(63), true));
        assertFalse(Trader.doTrade(trade, five, null, em(64), false));
        assertFalse(Trader.doTrade(trade, five, null, dia(1), false));
        assertEquals(5, five.field_77994_a);
        // Paid from the second slot with false, the trade goes through and takes 2, leaving 3.
        assertTrue(Trader.doTrade(trade, null, five, em(63), false));
        assertEquals(3, five.field_77994_a);
    }
}

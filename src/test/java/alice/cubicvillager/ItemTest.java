/*
 * Tests the villager blockelize tool and the trader item it makes, and holds the shared helpers
 * the other test classes import. The helpers load the mod and look up tool and trader, build
 * stacks, diff the entities a job spawns, make a survival player with given stacks, and build the
 * sample villager Bob. The tool's wear shows as item damage: captures, cures without an emerald
 * and block uses add to it, emeralds take it off, and the tests preset damage to reach the limit
 * of 42.
 */
package alice.cubicvillager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import alice.cubicvillager.block.BlockVillagerTrader;
import alice.cubicvillager.item.ItemVillagerBlockelize;
import alice.cubicvillager.tileentity.TileEntityVillager;
import alice.cubicvillager.utility.VillagerData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

import org.junit.BeforeClass;
import org.junit.Test;

/** The villager blockelize on villagers, zombies and blocks, and the trader item's tooltip. */
public class ItemTest {
    /**
     * Set by load(); null until it runs.
     */
    static Item tool;
    static Block trader;

    /** Every test class of this issue loads the mod here. */
    @BeforeClass
    public static void load() throws Exception {
        ModHost.load();
        tool = ItemManager.getItem(ItemVillagerBlockelize.class);
        trader = ItemManager.getBlock(BlockVillagerTrader.class);
    }

    static ItemStack dia(int n) { return new ItemStack(Items.field_151045_i, n); }
    static ItemStack em(int n) { return new ItemStack(Items.field_151166_bC, n); }
    static ItemStack apple(int n) { return new ItemStack(Items.field_151153_ao, n); }

    /** The entities a job adds to the server world. */
    static List<Entity> spawned(Runnable job) {
        // Snapshots the entity list before and after the job, so only new entities are returned
        // and ones the job removed never appear.
        List<Entity> before = new ArrayList<Entity>(ModHost.world().entities);
        job.run();
        List<Entity> got = new ArrayList<Entity>(ModHost.world().entities);
        got.removeAll(before);
        return got;
    }

    /**
     * Casts, so the entity must be a dropped item.
     */
    static ItemStack item(Entity e) { return ((EntityItem) e).getEntityItem(); }

    static String pos(Entity e) { return e.field_70165_t + " " + e.field_70163_u + " " + e.field_70161_v; }

    /** A survival player on the server with these stacks in main slots 0, 1, ..., holding slot 0. */
    static EntityPlayer player(ItemStack... stacks) {
        EntityPlayer p = new EntityPlayer(ModHost.world(), "T");
        // Copies the stacks into the leading main-inventory slots; a null element leaves its slot
        // empty.
        System.arraycopy(stacks, 0, p.field_71071_by.field_70462_a, 0, stacks.length);
        return p;
    }

    /** A librarian (career 1, level 2) named Bob with 3 golden apples, trading 2 diamonds for 1 emerald. */
    static EntityVillager bob() {
        EntityVillager v = new EntityVillager(ModHost.world());
        v.setProfession(VillagerRegistry.instance().getRegistry().getObject(new ResourceLocation("librarian")));
        v.field_175563_bv = 1;
        v.field_175562_bw = 2;
        // One trade, 2 diamonds for 1 emerald, which the captured tag below stores as its only
        // recipe.
        MerchantRecipe r = new MerchantRecipe(dia(2), null, em(1));
        r.field_77400_d = 4;
        v.func_70934_b(null).add(r);
        v.func_96094_a("Bob");
        v.func_175551_co().func_70299_a(0, apple(3));
        v.func_70107_b(3, 9, 333);
        return v;
    }

    /** The trader item a capture of bob drops. */
    static ItemStack captured() {
        // The single entity a capture by a fresh tool spawns is the trader item.
        return item(spawned(() -> tool.onLeftClickEntity(new ItemStack(tool), player(), bob())).get(0));
    }

    @Test
    public void captureTurnsTheVillagerIntoATaggedTraderItem() {
        EntityVillager v = bob();
        v.func_70873_a(-20);
        ItemStack t = new ItemStack(tool);
        List<Entity> got = spawned(() -> assertTrue(tool.onLeftClickEntity(t, player(), v)));
        assertEquals(1, got.size());
        // The whole tag: ntr, trd with the recipes, prf, car, lov, nam and inv, where each stack
        // carries its slot as slt.
        assertEquals("1xcubicvillager:villager_block_trade@0{ntr=0, trd={Recipes=[{buy={id=minecraft:diamond, Count=2,"
                + " Damage=0}, sell={id=minecraft:emerald, Count=1, Damage=0}, uses=0}]}, prf=minecraft:librarian, car=1,"
                + " lov=2, nam=Bob, inv=[{slt=0, id=minecraft:golden_apple, Count=3, Damage=0}]}", item(got.get(0)).toString());
        // The villager is gone and the check below passes for it.
        assertTrue(v.isDead && !v.func_70631_g_());
        // A capture costs 1 damage.
        assertEquals(1, t.func_77952_i());
        EntityVillager kept = bob();
        // At damage 42 the tool refuses: nothing drops and the villager lives.
        t.func_77964_b(42);
        assertTrue(spawned(() -> assertFalse(tool.onLeftClickEntity(t, player(), kept))).isEmpty());
        assertFalse(kept.isDead);
    }

    private static EntityZombie zombie(boolean villager) {
        EntityZombie z = new EntityZombie(ModHost.world());
        z.setVillager(villager);
        z.func_70107_b(4, 9, 333);
        ModHost.world().func_72838_d(z);
        return z;
    }

    @Test
    public void cureTakesAnAppleAndAnEmeraldOrChargesTheItem() {
        ItemStack t = new ItemStack(tool);
        EntityPlayer p = player(apple(2), em(2));
        EntityZombie z = zombie(true);
        // Curing a zombie villager takes one apple from slot 0 and one emerald from slot 1, leaves
        // damage 0, and swaps the zombie for a villager.
        List<Entity> got = spawned(() -> assertTrue(tool.onLeftClickEntity(t, p, z)));
        assertEquals("1 1 0", p.field_71071_by.field_70462_a[0].field_77994_a + " "
                + p.field_71071_by.field_70462_a[1].field_77994_a + " " + t.func_77952_i());
        assertFalse(ModHost.world().entities.contains(z));
        assertTrue(got.size() == 1 && got.get(0) instanceof EntityVillager);
        // The villager sits at the zombie's exact 4, 9, 333, not at a block centre.
        assertEquals("4.0 9.0 333.0", pos(got.get(0)));

        EntityPlayer appleOnly = player(apple(1));
        // Without an emerald the cure still works by adding 21 damage: 21 becomes 42 and the last
        // apple is used up.
        t.func_77964_b(21);
        assertTrue(tool.onLeftClickEntity(t, appleOnly, zombie(true)));
        assertEquals(42, t.func_77952_i());
        assertNull(appleOnly.field_71071_by.field_70462_a[0]);

        EntityPlayer refused = player(apple(1));
        EntityZombie stays = zombie(true);
        // From 22 the same cure would pass 42, so it is refused; an emerald without an apple, or a
        // plain zombie, is refused too, and nothing is spent.
        t.func_77964_b(22);
        assertFalse(tool.onLeftClickEntity(t, refused, stays));
        assertFalse(tool.onLeftClickEntity(t, player(em(1)), stays));
        assertFalse(tool.onLeftClickEntity(t, p, zombie(false)));
        assertEquals(22, t.func_77952_i());
        assertEquals(1, refused.field_71071_by.field_70462_a[0].field_77994_a);
        assertTrue(ModHost.world().entities.contains(stays) && !stays.isDead);
    }

    @Test
    public void useInTheAirRefillsWithOneEmerald() {
        // damage before, damage after, emeralds left, creative
        for (int[] c : new int[][] {{30, 9, 4, 0}, {15, 0, 4, 0}, {0, 0, 5, 0}, {30, 30, 5, 1}}) {
            ItemStack t = new ItemStack(tool, 1, c[0]);
            EntityPlayer p = player(null, em(5));
            p.field_71075_bZ.field_75098_d = c[3] == 1;
            tool.func_77659_a(t, p.field_70170_p, p, EnumHand.MAIN_HAND);
            assertEquals(c[1] + " " + c[2], t.func_77952_i() + " " + p.field_71071_by.field_70462_a[1].field_77994_a);
        }
    }

    private static EnumActionResult use(ItemStack t, EntityPlayer p, BlockPos pos) {
        // Uses the tool at the centre of the top face of pos.
        return tool.onItemUseFirst(t, p, p.field_70170_p, pos, EnumFacing.UP, 0.5F, 1F, 0.5F, EnumHand.MAIN_HAND);
    }

    @Test
    public void useOnATraderBlockBreaksItIntoATaggedItem() {
        WorldServer w = ModHost.world();
        BlockPos pos = BlockTest.at(40);
        TileEntityVillager tile = BlockTest.tile(w, pos);
        NBTTagCompound data = new NBTTagCompound();
        VillagerData.tileToTag(tile, data);
        ItemStack t = new ItemStack(tool);
        EntityPlayer p = player(t);
        // Using the tool on a trader clears the block and drops one trader item tagged as
        // tileToTag writes the tile, and adds 2 damage.
        List<Entity> got = spawned(() -> assertEquals(EnumActionResult.SUCCESS, use(t, p, pos)));
        assertEquals(Blocks.AIR, w.func_180495_p(pos).func_177230_c());
        assertEquals(1, got.size());
        assertEquals(Item.func_150898_a(trader), item(got.get(0)).func_77973_b());
        assertEquals(data, item(got.get(0)).func_77978_p());
        assertEquals(2, t.func_77952_i());

        BlockTest.tile(w, pos);
        // From 41 the cost of 2 would pass 42, so the use fails and the block stays.
        t.func_77964_b(41);
        assertEquals(EnumActionResult.FAIL, use(t, p, pos));
        assertEquals(trader, w.func_180495_p(pos).func_177230_c());
        // The sneak bypass holds for a trader block only; on an emerald block the tool passes and
        // the bypass is false.
        assertTrue(tool.doesSneakBypassUse(t, w, pos, p));
        BlockPos other = BlockTest.at(41);
        w.func_180501_a(other, Blocks.field_150475_bE.func_176223_P(), 3);
        assertEquals(EnumActionResult.PASS, use(t, p, other));
        assertFalse(tool.doesSneakBypassUse(t, w, other, p));
    }

    @Test
    public void theTooltipShowsNameCareerAndLevel() {
        ItemStack s = captured();
        List<String> lines = new ArrayList<String>();
        s.func_77973_b().func_77624_a(s, player(), lines, false);
        // A captured item lists name, profession and level wrapped in formatting codes; a trader
        // item without a tag shows no lines.
        assertEquals(Arrays.asList("Name:§bBob§r", "Profession:§bLibrarian§r", "Level:§b2§r"), lines);
        lines.clear();
        s.func_77973_b().func_77624_a(new ItemStack(s.func_77973_b()), player(), lines, false);
        assertTrue(lines.isEmpty());
    }
}

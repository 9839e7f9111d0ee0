package alice.cubicvillager;

import static alice.cubicvillager.ItemTest.item;
import static alice.cubicvillager.ItemTest.player;
import static alice.cubicvillager.ItemTest.pos;
import static alice.cubicvillager.ItemTest.spawned;
import static alice.cubicvillager.ItemTest.trader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import alice.cubicvillager.block.BlockVillager;
import alice.cubicvillager.tileentity.TileEntityVillager;
import alice.cubicvillager.utility.ModLogger;
import alice.cubicvillager.utility.VillagerData;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.BeforeClass;
import org.junit.Test;

/** The villager blocks in the server world: placing, breaking, picking, sounds, states. */
public class BlockTest {
    @BeforeClass
    public static void load() throws Exception {
        ItemTest.load();
    }

    /** This positions: one x per test. */
    static BlockPos at(int x) { return new BlockPos(x, 9, 333); }

    /** Sets a trader block as the game does and gives the tile it got. */
    static TileEntityVillager tile(World w, BlockPos pos) {
        w.func_180501_a(pos, trader.func_176223_P(), 3);
        return (TileEntityVillager) w.func_175625_s(pos);
    }

    private static int meta(IBlockState state) { return trader.func_176201_c(state); }

    /** Emerald blocks under at(x), then the trader placed with the item as the game places it. */
    private static void place(int x, int emeralds, EntityPlayer p, ItemStack s) {
        WorldServer w = ModHost.world();
        for (int i = 1; i <= emeralds; i++) {
            w.func_180501_a(new BlockPos(x, 9 - i, 333), Blocks.field_150475_bE.func_176223_P(), 3);
        }
        IBlockState state = trader.func_180642_a(w, at(x), EnumFacing.UP, 0.5F, 1F, 0.5F, 0, p);
        w.func_180501_a(at(x), state, 3);
        trader.func_180633_a(w, at(x), state, p, s);
    }

    @Test
    public void placingOnTwoEmeraldBlocksGivesBackTheVillager() {
        WorldServer w = ModHost.world();
        ItemStack s = ItemTest.captured();
        EntityPlayer p = player();
        List<Entity> got = spawned(() -> place(50, 2, p, s));
        assertEquals(2, ((EntityVillager) got.get(0)).field_175562_bw);
        NBTTagCompound back = new NBTTagCompound();
        VillagerData.villagerToTag((EntityVillager) got.get(0), back);
        assertEquals(s.func_77978_p(), back);
        assertEquals("50.5 7.5 333.5", pos(got.get(0)));
        ItemStack emeralds = item(got.get(1));
        assertTrue(emeralds.func_77973_b() == Items.field_151166_bC && emeralds.field_77994_a >= 18 && emeralds.field_77994_a <= 21);
        for (int y = 7; y <= 9; y++) {
            assertEquals(Blocks.AIR, w.func_180495_p(new BlockPos(50, y, 333)).func_177230_c());
        }
        p.field_71075_bZ.field_75098_d = true;
        assertEquals(1, spawned(() -> place(51, 2, p, s)).size());

        p.field_71075_bZ.field_75098_d = false;
        p.setSneaking(true);
        assertTrue(spawned(() -> place(52, 2, p, s)).isEmpty());
        p.setSneaking(false);
        p.field_70177_z = 90;
        assertTrue(spawned(() -> place(53, 1, p, s)).isEmpty());
        for (int x = 52; x <= 53; x++) {
            TileEntityVillager t = (TileEntityVillager) w.func_175625_s(at(x));
            assertEquals("minecraft:librarian 1 2 Bob 1 3", t.getProfession() + " " + t.getCareer() + " " + t.love + " "
                    + t.func_70005_c_() + " " + t.getTrades().size() + " " + t.inventory[0].field_77994_a);
        }
        assertEquals("2 3", meta(w.func_180495_p(at(52))) + " " + meta(w.func_180495_p(at(53))));
    }

    /** Breaks a trader named Ann with 4 diamonds in trade slot 1; all drops at its centre; the trader item or null. */
    private static ItemStack harvest(int x, EntityPlayer p) {
        WorldServer w = ModHost.world();
        TileEntityVillager t = tile(w, at(x));
        t.setName("Ann");
        t.tradeInventory[1] = ItemTest.dia(4);
        List<Entity> got = spawned(() -> trader.func_176208_a(w, at(x), w.func_180495_p(at(x)), p));
        for (Entity e : got) {
            assertEquals(x + ".5 9.5 333.5", pos(e));
        }
        assertEquals(4, item(got.get(got.size() - 1)).field_77994_a);
        return got.size() > 1 ? item(got.get(0)) : null;
    }

    @Test
    public void breakingByHandOrAnExplosionDropsTheTradeSlotsAndTheTraderItem() {
        NBTTagCompound silkTouch = new NBTTagCompound(), tag = new NBTTagCompound();
        silkTouch.func_74768_a("id", 33);
        silkTouch.func_74768_a("lvl", 1);
        NBTTagList enchantments = new NBTTagList();
        enchantments.func_74742_a(silkTouch);
        tag.func_74782_a("ench", enchantments);
        ItemStack axe = new ItemStack(Items.IRON_AXE);
        axe.func_77982_d(tag);
        assertEquals("Ann", harvest(60, player(axe)).func_77978_p().func_74779_i("nam"));
        ItemStack plain = harvest(61, player());
        assertTrue(plain.func_77973_b() == Item.func_150898_a(trader) && plain.func_77952_i() == 0 && plain.func_77978_p() == null);
        EntityPlayer creative = player();
        creative.field_71075_bZ.field_75098_d = true;
        assertNull(harvest(62, creative));
        creative.setSneaking(true);
        assertEquals("Ann", harvest(63, creative).func_77978_p().func_74779_i("nam"));
        WorldServer w = ModHost.world();
        tile(w, at(64)).tradeInventory[1] = ItemTest.dia(4);
        List<Entity> got = spawned(() -> trader.onBlockExploded(w, at(64), null));
        assertEquals(plain + " 4xminecraft:diamond@0", item(got.get(0)) + " " + item(got.get(1)));
        assertNull(item(got.get(0)).func_77978_p());
        assertEquals(Blocks.AIR, w.func_180495_p(at(64)).func_177230_c());
    }

    @Test
    public void pickBlockGivesTheTileAsAnItem() {
        WorldServer w = ModHost.world();
        BlockPos pos = at(70);
        NBTTagCompound data = new NBTTagCompound();
        VillagerData.tileToTag(tile(w, pos), data);
        ItemStack s = trader.getPickBlock(w.func_180495_p(pos), null, w, pos, player());
        assertEquals(Item.func_150898_a(trader), s.func_77973_b());
        assertEquals(data, s.func_77978_p());
        w.removeTileEntity(pos);
        assertNull(trader.getPickBlock(w.func_180495_p(pos), null, w, pos, player()));
    }

    private static long updates(BlockPos pos, Block block) {
        return ModHost.world().scheduledUpdates.stream().filter(u -> u.pos.equals(pos) && u.block == block && u.delay == 10).count();
    }

    @Test
    public void aVillagerBlockTicksAndSometimesSpeaks() {
        WorldServer w = ModHost.world();
        Block vacant = ItemManager.getBlock(BlockVillager.class);
        BlockPos pos = at(90);
        w.func_180501_a(pos, vacant.func_176223_P(), 3);
        assertEquals(1, updates(pos, vacant));
        int chance = BlockVillager.chanceIdleSound, sounds = w.playedSounds.size();
        try {
            BlockVillager.chanceIdleSound = 1;
            vacant.func_180650_b(w, pos, w.func_180495_p(pos), new Random());
            World.PlayedSound s = w.playedSounds.get(sounds);
            assertEquals(pos + " minecraft:entity.villager.ambient BLOCKS 1.0 1.0",
                    s.pos + " " + s.sound + " " + s.category + " " + s.volume + " " + s.pitch);
            BlockVillager.chanceIdleSound = -1;
            vacant.func_180650_b(w, pos, w.func_180495_p(pos), new Random());
            assertEquals(sounds + 1, w.playedSounds.size());
            assertEquals(3, updates(pos, vacant));
        } finally {
            BlockVillager.chanceIdleSound = chance;
        }
    }

    @Test
    public void aTraderWithoutItsTileWarnsEveryPlayer() {
        WorldServer w = ModHost.world();
        BlockPos pos = at(130);
        tile(w, pos);
        w.removeTileEntity(pos);
        assertFalse(trader.func_180639_a(w, pos, w.func_180495_p(pos), ModHost.player(), EnumHand.MAIN_HAND, null,
                EnumFacing.UP, 0, 0, 0));
        for (EntityPlayer p : w.field_73010_i) {
            assertEquals("§4ERROR: Bad tile entity located at 130, 9, 333!§r", p.chat.get(p.chat.size() - 1));
        }
        List<String> chat = ModHost.player().chat;
        int n = chat.size();
        World client = ModHost.client().theWorld;
        assertTrue(trader.func_180639_a(client, pos, w.func_180495_p(pos), ModHost.client().field_71439_g,
                EnumHand.MAIN_HAND, null, EnumFacing.UP, 0, 0, 0));
        assertEquals(n, chat.size());
        ModLogger.broadcastChatMessage("to %s", "all");
        for (EntityPlayer p : w.field_73010_i) {
            assertEquals("to all", p.chat.get(p.chat.size() - 1));
        }
    }

    @Test
    public void statesMetaRotationMirrorPlacementAndBox() {
        for (int m = 0; m < 4; m++) {
            assertEquals(m, meta(trader.func_176203_a(m)));
        }
        IBlockState north = trader.func_176203_a(2);
        assertEquals(3, meta(trader.func_185499_a(north, Rotation.CLOCKWISE_90)));
        assertEquals(1, meta(trader.func_185499_a(north, Rotation.COUNTERCLOCKWISE_90)));
        assertEquals(0, meta(trader.func_185471_a(north, Mirror.LEFT_RIGHT)));
        assertEquals(2, meta(trader.func_185471_a(north, Mirror.FRONT_BACK)));
        EntityPlayer p = player();
        WorldServer w = ModHost.world();
        assertEquals(2, meta(trader.func_180642_a(w, at(0), EnumFacing.UP, 0, 0, 0, 0, p)));
        p.field_70177_z = 90;
        assertEquals(3, meta(trader.func_180642_a(w, at(0), EnumFacing.UP, 0, 0, 0, 0, p)));
        AxisAlignedBB box = new AxisAlignedBB(0.1, 0, 0.1, 0.9, 1, 0.9);
        assertEquals(box, north.func_185900_c(w, at(0)));
        assertEquals(box, north.func_185890_d(w, at(0)));
    }
}

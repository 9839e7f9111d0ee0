/*
 * Exercises TileEntityVillager directly. It covers the auto trade on each tick, saving and loading
 * through NBT and the update packet, and the trade index and hopper sides. Tiles come from
 * BlockTest at BlockTest.at(x), and setTrades gives them their trades. They are ticked by hand
 * through func_73660_a, and tick() reports the three trade slots as counts such as "3 0 1".
 */
package alice.cubicvillager;

import static alice.cubicvillager.ItemTest.dia;
import static alice.cubicvillager.ItemTest.em;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import alice.cubicvillager.tileentity.TileEntityVillager;

import java.util.Arrays;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.BeforeClass;
import org.junit.Test;

/** The trader's tile: auto-trade, saving and syncing, trade index and hopper sides. */
public class TileEntityTest {
    @BeforeClass
    public static void load() throws Exception {
        ItemTest.load();
    }

    /** A trader tile set at BlockTest.at(x) in the world, with these trades. */
    private static TileEntityVillager tile(World w, int x, MerchantRecipe... trades) {
        TileEntityVillager t = BlockTest.tile(w, BlockTest.at(x));
        MerchantRecipeList list = new MerchantRecipeList();
        list.addAll(Arrays.asList(trades));
        t.setTrades(list);
        return t;
    }

    /**
     * Takes dia(2) in the buy slot and gives em(1).
     */
    private static MerchantRecipe diamondsForEmerald() { return new MerchantRecipe(dia(2), null, em(1)); }

    /** The counts in the three trade slots after some ticks. */
    private static String tick(TileEntityVillager t, int ticks) {
        for (int i = 0; i < ticks; i++) {
            t.func_73660_a();
        }
        StringBuilder b = new StringBuilder();
        // An empty slot counts as 0, so "3 0 1" lists slots 0, 1 and 2 in order.
        for (ItemStack s : t.tradeInventory) {
            b.append(s == null ? 0 : s.field_77994_a).append(' ');
        }
        return b.toString().trim();
    }

    @Test
    public void aTraderTradesEveryTickWhileItCan() {
        WorldServer w = ModHost.world();
        TileEntityVillager t = tile(w, 80, diamondsForEmerald());
        // With 5 in slot 0 and 2 taken per trade, the first tick leaves 3 and 1 sold. The next
        // leaves 1 and 2 sold. After that, 1 is too few and nothing changes.
        t.tradeInventory[0] = dia(5);
        assertEquals("3 0 1", tick(t, 1));
        assertEquals("1 0 2", tick(t, 1));
        assertEquals("1 0 2", tick(t, 1));
        // The price can be split across the buy slots: 1 in slot 0 plus 1 in slot 1 pay the 2.
        t.tradeInventory[1] = dia(1);
        t.tradeInventory[2] = null;
        assertEquals("0 0 1", tick(t, 1));
        ItemStack stick = new ItemStack(Items.STICK);
        // The trade needs dia(1) and then the stick, but it is paid with the stick in slot 0 and
        // the dia in slot 1. The buy slots therefore match in either order.
        TileEntityVillager two = tile(w, 81, new MerchantRecipe(dia(1), stick.func_77946_l(), em(1)));
        two.tradeInventory[0] = stick.func_77946_l();
        two.tradeInventory[1] = dia(1);
        assertEquals("0 0 1", tick(two, 1));

        // Redstone power 15 at the tile stops trading while it lasts.
        t.tradeInventory[0] = dia(5);
        t.tradeInventory[2] = null;
        w.setRedstonePower(BlockTest.at(80), 15);
        assertEquals("5 0 0", tick(t, 1));
        w.setRedstonePower(BlockTest.at(80), 0);
        // An unrelated stick in the output slot blocks the trade, and so does a full stack of 64.
        t.tradeInventory[2] = stick;
        assertEquals("5 0 1", tick(t, 1));
        t.tradeInventory[2] = em(64);
        assertEquals("5 0 64", tick(t, 1));
        // The tile in new World(true, 0) does not trade even with 5 in slot 0.
        TileEntityVillager client = tile(new World(true, 0), 82, diamondsForEmerald());
        client.tradeInventory[0] = dia(5);
        assertEquals("5 0 0", tick(client, 1));
    }

    @Test
    public void aTileSavesLoadsAndSyncsItsVillager() throws Exception {
        WorldServer w = ModHost.world();
        TileEntityVillager t = tile(w, 110, diamondsForEmerald(), new MerchantRecipe(em(1), null, dia(1)));
        t.setProfession("minecraft:smith");
        t.setCareer(3);
        t.love = 4;
        t.setName("Cid");
        t.setTradeIndex(1);
        t.tradeInventory[2] = em(7);
        t.inventory[5] = dia(2);
        // A tile created from the saved tag brings back every value that was set. The 2 trades and
        // index 1 show up as "2 1".
        NBTTagCompound tag = t.func_189515_b(new NBTTagCompound());
        TileEntityVillager loaded = (TileEntityVillager) TileEntity.create(w, tag);
        assertEquals("minecraft:smith 3 4 Cid 2 1 7 2", loaded.getProfession() + " " + loaded.getCareer() + " "
                + loaded.love + " " + loaded.func_70005_c_() + " " + loaded.getTrades().size() + " "
                + loaded.getTradeIndex() + " " + loaded.tradeInventory[2].field_77994_a + " " + loaded.inventory[5].field_77994_a);
        // Saving the loaded tile gives an equal tag, and the update tag equals the saved one.
        assertEquals(tag, loaded.func_189515_b(new NBTTagCompound()));
        assertEquals(tag, t.func_189517_E_());
        // A tile saved with no trades reloads as empty, with trade index -1.
        TileEntityVillager none = (TileEntityVillager) TileEntity.create(w, tile(w, 111).func_189515_b(new NBTTagCompound()));
        assertTrue(none.isEmptyTrades() && none.getTrades().isEmpty() && none.getTradeIndex() == -1);

        BlockPos pos = BlockTest.at(110);
        TileEntityVillager client = BlockTest.tile(new World(true, 0), pos);
        // Two rebuilt packets leave the client's name null. One has 2 as its second argument at
        // the tile's position, and the other has 1 at BlockTest.at(111). Only the packet the tile
        // built itself makes the client save match the server's.
        SPacketUpdateTileEntity packet = t.func_189518_D_();
        client.onDataPacket(null, new SPacketUpdateTileEntity(pos, 2, packet.func_148857_g()));
        client.onDataPacket(null, new SPacketUpdateTileEntity(BlockTest.at(111), 1, packet.func_148857_g()));
        assertNull(client.func_70005_c_());
        client.onDataPacket(null, packet);
        assertEquals(tag, client.func_189515_b(new NBTTagCompound()));
    }

    @Test
    public void tradeIndexClampsNoTradesAndHopperSides() {
        TileEntityVillager t = tile(ModHost.world(), 120, diamondsForEmerald(), diamondsForEmerald(), diamondsForEmerald());
        // The index clamps to the 3 trades, so 5 becomes 2 and -4 becomes 0.
        t.setTradeIndex(5);
        assertEquals(2, t.getTradeIndex());
        t.setTradeIndex(-4);
        assertEquals(0, t.getTradeIndex());
        // With no trades, setting any index still leaves -1.
        t.setTrades(new MerchantRecipeList());
        t.setTradeIndex(1);
        assertTrue(t.isEmptyTrades() && t.getTrades().isEmpty() && t.getTradeIndex() == -1);
        // From below, all three trade slots are exposed.
        assertArrayEquals(new int[] {0, 1, 2}, t.func_180463_a(EnumFacing.DOWN));
        // The UP check is true for slots 0 and 1 and the DOWN check only for slot 2, so 0 and 1
        // take input from above and 2 gives output below.
        for (int i = 0; i < 3; i++) {
            assertEquals(i + " " + (i != 2) + " " + (i == 2),
                    i + " " + t.func_180462_a(i, dia(1), EnumFacing.UP) + " " + t.func_180461_b(i, dia(1), EnumFacing.DOWN));
        }
    }
}

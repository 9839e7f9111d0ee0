/*
 * Drives the mod's screens end to end in one JVM. A trader block is placed in the server world,
 * and the block or the editing tool opens a container on the local player. The matching client
 * screen is then read from ModHost.client(). Clicks on the screen send messages that the server
 * applies only on ModHost.tick(), so tests check the client tile before a tick and the server tile
 * after it. The server rejects messages from a player who is too far away, so each test moves the
 * player next to the tile and back again. trader() is also used by RulesTest.
 */
package alice.cubicvillager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import alice.cubicvillager.block.BlockVillagerTrader;
import alice.cubicvillager.client.gui.GuiAutoMerchant;
import alice.cubicvillager.client.gui.GuiMerchantEditor;
import alice.cubicvillager.inventory.ContainerAutoMerchant;
import alice.cubicvillager.inventory.ContainerMerchantEditor;
import alice.cubicvillager.item.ItemVillagerBlockelize;
import alice.cubicvillager.network.ChangeTradeMessage;
import alice.cubicvillager.network.ServerConfigMessage;
import alice.cubicvillager.network.UpdateTradeClientMessage;
import alice.cubicvillager.tileentity.TileEntityVillager;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

import org.junit.BeforeClass;
import org.junit.Test;

/** The trading screen, the trade editor and the settings sent on login, across client and server. */
public class ScreensTest {

    @BeforeClass
    public static void load() throws Exception {
        ModHost.load();
    }

    /** A trader block at (x, 64, 0) whose tile trades i emeralds for i diamonds, i = 1 to trades. */
    static TileEntityVillager trader(World world, int x, int trades) {
        BlockPos pos = new BlockPos(x, 64, 0);
        world.func_180501_a(pos, ItemManager.getBlock(BlockVillagerTrader.class).func_176223_P(), 3);
        // The cast relies on the trader block creating a TileEntityVillager at pos when the block
        // is set.
        TileEntityVillager tile = (TileEntityVillager) world.func_175625_s(pos);
        MerchantRecipeList list = new MerchantRecipeList();
        // For trades = 3 the list takes 1, 2 and 3 emeralds and gives 1, 2 and 3 diamonds. For
        // trades = 0 the tile gets an empty list.
        for (int i = 1; i <= trades; i++) {
            list.add(new MerchantRecipe(new ItemStack(Items.field_151166_bC, i), null, new ItemStack(Items.field_151045_i, i)));
        }
        tile.setTrades(list);
        return tile;
    }

    /**
     * Adds a separate server player at (x, 64, 0) to the world, so that messages sent by distance
     * can reach it or miss it. The callers remove it again.
     */
    private static EntityPlayerMP spawn(String name, int x) {
        EntityPlayerMP player = new EntityPlayerMP(FMLCommonHandler.instance().getMinecraftServerInstance(), ModHost.world(), name);
        player.func_70107_b(x, 64, 0);
        ModHost.world().func_72838_d(player);
        return player;
    }

    /**
     * Presses mouse button 0 one pixel inside the button's top-left corner. The press goes through
     * the screen's own mouse handling instead of calling the button's action directly.
     */
    private static void click(GuiScreen gui, int button) {
        GuiButton b = gui.field_146292_n.get(button);
        gui.func_73864_a(b.field_146128_h + 1, b.field_146129_i + 1, 0);
    }

    /**
     * Searches the class and then each superclass for a declared field with this name. The name
     * must exist: if it does not, the loop passes Object, reaches null and throws
     * NullPointerException.
     */
    private static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f.get(o);
                }
            }
        }
    }

    /**
     * The client world keeps its own tile object, separate from the server's, so the two can be
     * compared across a tick.
     */
    private static TileEntityVillager clientTile(BlockPos pos) {
        return (TileEntityVillager) ModHost.client().theWorld.func_175625_s(pos);
    }

    @Test
    public void rightClickOpensTheTradingScreenWhoseArrowsMoveTheTradeForPlayersNearby() throws Exception {
        WorldServer world = ModHost.world();
        EntityPlayerMP me = ModHost.player();
        // Near stands 5 blocks from the tile at x=1000 and Far stands 20 away, so only Near should
        // get the trade broadcast.
        TileEntityVillager tile = trader(world, 1000, 3);
        BlockPos pos = tile.func_174877_v();
        EntityPlayerMP near = spawn("Near", 1005);
        EntityPlayerMP far = spawn("Far", 1020);
        double[] was = {me.field_70165_t, me.field_70163_u, me.field_70161_v};
        me.func_70107_b(1002, 64, 0);
        me.func_147097_b(tile);
        Block block = world.func_180495_p(pos).func_177230_c();
        // The right click must succeed and leave a ContainerAutoMerchant with 47 slots open for
        // the player on the server.
        assertTrue(block.func_180639_a(world, pos, world.func_180495_p(pos), me, EnumHand.MAIN_HAND, null, EnumFacing.UP, 0, 0, 0));
        assertEquals(47, ((ContainerAutoMerchant) me.field_71070_bA).field_75151_b.size());
        // The client screen must hold the client tile, not the server one, and show the caption
        // "Villager Block".
        GuiAutoMerchant gui = (GuiAutoMerchant) ModHost.client().currentScreen;
        assertSame(clientTile(pos), field(gui, "villager"));
        assertEquals("Villager Block", field(gui, "guiCaption"));
        // After an update, at index 0 of 3 trades, the next arrow (button 0) is enabled and the
        // previous arrow (button 1) is not.
        gui.func_73876_c();
        assertTrue(gui.field_146292_n.get(0).field_146124_l);
        assertFalse(gui.field_146292_n.get(1).field_146124_l);
        // The click moves the client tile at once, but the server tile only after the tick. The
        // server then sends UpdateTradeClientMessage with index 1 to Near only. The clicking
        // player's client, which has already moved, gets nothing new.
        int received = ModHost.client().received.size();
        click(gui, 0);
        assertEquals(1, clientTile(pos).getTradeIndex());
        assertEquals(0, tile.getTradeIndex());
        ModHost.tick();
        assertEquals(1, tile.getTradeIndex());
        assertEquals(1, near.received.size());
        assertTrue(near.received.get(0) instanceof UpdateTradeClientMessage);
        assertEquals(1, field(near.received.get(0), "tradeIndex"));
        assertTrue(far.received.isEmpty());
        assertEquals(received, ModHost.client().received.size());
        // Two clicks are made before the screen updates its buttons again. The screen's index must
        // still stop at 2, not 3, and at the last trade the next arrow turns off.
        gui.func_73876_c();
        click(gui, 0);
        click(gui, 0);
        assertEquals(2, field(gui, "currentRecipeIndex"));
        ModHost.tick();
        gui.func_73876_c();
        assertEquals(2, tile.getTradeIndex());
        assertFalse(gui.field_146292_n.get(0).field_146124_l);
        // Back at its earlier position, the player's ChangeTradeMessage to index 0 is ignored and
        // the server stays at 2.
        me.func_70107_b(was[0], was[1], was[2]);
        CubicVillager.getProxy().simpleNetWrapper.sendToServer(new ChangeTradeMessage(tile, 0));
        ModHost.tick();
        assertEquals(2, tile.getTradeIndex());
        // The extra players are removed, so broadcasts in later tests cannot reach them.
        world.removeEntity(near);
        world.removeEntity(far);
    }

    @Test
    public void shiftClickMovesStacksBetweenThePlayerAndTheTradeSlots() {
        // A player built with a null server and a tile that belongs to no world are enough here,
        // because only the container moves the stacks.
        EntityPlayerMP player = new EntityPlayerMP(null, ModHost.world(), "Shifter");
        ItemStack[] inventory = player.field_71071_by.field_70462_a;
        TileEntityVillager tile = new TileEntityVillager();
        ContainerAutoMerchant container = new ContainerAutoMerchant(player.field_71071_by, tile, ModHost.world());
        // Shift-clicking slot 11, which holds the 10 emeralds of player inventory[9], tops trade
        // slot 0 up from 60 to 64 and puts the other 6 in trade slot 1. The returned stack shows
        // the 10 that were moved.
        tile.tradeInventory[0] = new ItemStack(Items.field_151166_bC, 60);
        inventory[9] = new ItemStack(Items.field_151166_bC, 10);
        assertEquals(10, container.func_82846_b(player, 11).field_77994_a);
        assertEquals(64, tile.tradeInventory[0].field_77994_a);
        assertEquals(6, tile.tradeInventory[1].field_77994_a);
        assertNull(inventory[9]);
        // Shift-clicking trade slot 1 sends its 6 emeralds back to inventory[9], and none go into
        // the tile's 8-slot inventory.
        assertEquals(6, container.func_82846_b(player, 1).field_77994_a);
        assertNull(tile.tradeInventory[1]);
        assertArrayEquals(new ItemStack[8], tile.inventory);
        assertEquals(6, inventory[9].field_77994_a);
        // The 3 diamonds in trade slot 2 go to inventory[8] when shift-clicked, and again the tile
        // inventory stays empty.
        tile.tradeInventory[2] = new ItemStack(Items.field_151045_i, 3);
        assertEquals(3, container.func_82846_b(player, 2).field_77994_a);
        assertNull(tile.tradeInventory[2]);
        assertEquals(3, inventory[8].field_77994_a);
        assertArrayEquals(new ItemStack[8], tile.inventory);
        // With both buy slots full of 64 emeralds, shift-clicking slot 46 returns null and changes
        // nothing: inventory[8] keeps its 3 diamonds.
        tile.tradeInventory[1] = new ItemStack(Items.field_151166_bC, 64);
        assertNull(container.func_82846_b(player, 46));
        assertEquals(3, inventory[8].field_77994_a);
        assertEquals(64, tile.tradeInventory[0].field_77994_a);
        assertEquals(64, tile.tradeInventory[1].field_77994_a);
    }

    @Test
    public void theEditorEditsATradeThatApplySendsToTheServerAndBack() throws Exception {
        WorldServer world = ModHost.world();
        EntityPlayerMP me = ModHost.player();
        TileEntityVillager tile = trader(world, 1100, 3);
        BlockPos pos = tile.func_174877_v();
        // The editing tool, used by a creative player on the trader, opens the merchant editor on
        // both sides. Creative mode is switched off straight after.
        me.func_147097_b(tile);
        me.field_71075_bZ.field_75098_d = true;
        try {
            Item tool = ItemManager.getItem(ItemVillagerBlockelize.class);
            assertEquals(EnumActionResult.SUCCESS,
                    tool.onItemUseFirst(new ItemStack(tool), me, world, pos, EnumFacing.UP, 0, 0, 0, EnumHand.MAIN_HAND));
        } finally {
            me.field_71075_bZ.field_75098_d = false;
        }
        // server is the container held by the player, and editor is the client screen's own
        // container, so each index change is checked on both.
        ContainerMerchantEditor server = (ContainerMerchantEditor) me.field_71070_bA;
        GuiMerchantEditor gui = (GuiMerchantEditor) ModHost.client().currentScreen;
        ContainerMerchantEditor editor = (ContainerMerchantEditor) gui.field_147002_h;
        List<GuiButton> buttons = gui.field_146292_n;
        // Button 2, which applies the edit, starts enabled, while buttons 3 and 4 start disabled.
        assertTrue(buttons.get(2).field_146124_l);
        assertFalse(buttons.get(3).field_146124_l || buttons.get(4).field_146124_l);
        // The clicks go next, next, previous, so the index goes 0 to 1 to 2 to 1. The server
        // container follows each click without a tick.
        int[] arrows = {0, 0, 1};
        int[] index = {1, 2, 1};
        for (int i = 0; i < 3; i++) {
            gui.func_73876_c();
            click(gui, arrows[i]);
            assertEquals(index[i], editor.getCurrentTradeIndex());
            assertEquals(index[i], server.getCurrentTradeIndex());
        }
        // Offering 9 diamonds to slot 2 is refused as an insert. Afterwards, though, the loaded
        // trade 1, which sold 2 diamonds, sells 9 through its own separate stack.
        ItemStack gems = new ItemStack(Items.field_151045_i, 9);
        assertFalse(editor.field_75151_b.get(2).func_75214_a(gems));
        assertNotSame(gems, editor.inventory.trade.itemSell);
        assertEquals("9xminecraft:diamond@0", String.valueOf(editor.inventory.trade.itemSell));
        // Applying takes effect only for a creative player next to the tile, so both hold only for
        // the click and its tick.
        double[] was = {me.field_70165_t, me.field_70163_u, me.field_70161_v};
        me.func_70107_b(1102, 64, 0);
        me.field_71075_bZ.field_75098_d = true;
        click(gui, 2);
        ModHost.tick();
        me.field_71075_bZ.field_75098_d = false;
        me.func_70107_b(was[0], was[1], was[2]);
        // Trade 1 now sells 9 diamonds on the server, on the client tile, and in the editor once
        // the trade is reloaded.
        assertEquals("9xminecraft:diamond@0", String.valueOf(tile.getTrades().get(1).field_77402_c));
        assertEquals("9xminecraft:diamond@0", String.valueOf(clientTile(pos).getTrades().get(1).field_77402_c));
        editor.loadTradeAt(1);
        assertEquals("9xminecraft:diamond@0", String.valueOf(editor.getCurrentTrade().itemSell));
    }

    @Test
    public void loginSendsTheServerSlabSettingToTheClient() {
        // The login event must put a ServerConfigMessage carrying the slab flag last in the
        // client's received list, and the static flag must still be true. The finally block resets
        // the flag for other tests.
        CommonProxy.recipeVillagerSlabsIsRecovery = true;
        try {
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(ModHost.player()));
            List<IMessage> received = ModHost.client().received;
            assertTrue(((ServerConfigMessage) received.get(received.size() - 1)).recipeVillagerSlabsIsRecovery);
            assertTrue(CommonProxy.recipeVillagerSlabsIsRecovery);
        } finally {
            CommonProxy.recipeVillagerSlabsIsRecovery = false;
        }
    }
}

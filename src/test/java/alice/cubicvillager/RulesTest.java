/*
 * Checks three rule sets against a live world. Each network message must read back from its own
 * bytes the fields it wrote. The server must apply UpdateRecipeMessage edits only when its checks
 * pass. The merchant editor must clamp the trade index it loads. Traders come from
 * ScreensTest.trader, so the trader at x has trades of i emeralds for i diamonds. roundTrip and
 * dump let the first test compare a message with its decoded copy as plain text.
 */
package alice.cubicvillager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import alice.cubicvillager.inventory.ContainerMerchantEditor;
import alice.cubicvillager.network.ChangeTradeMessage;
import alice.cubicvillager.network.LoadTradeMessage;
import alice.cubicvillager.network.ServerConfigMessage;
import alice.cubicvillager.network.SyncSlotMessage;
import alice.cubicvillager.network.UpdateRecipeMessage;
import alice.cubicvillager.network.UpdateRecipeMode;
import alice.cubicvillager.network.UpdateTradeClientMessage;
import alice.cubicvillager.network.client.RefreshTradesMessage;
import alice.cubicvillager.network.client.ResultLoadTradeMessage;
import alice.cubicvillager.tileentity.TileEntityVillager;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.junit.BeforeClass;
import org.junit.Test;

/** The messages' wire format, the trade edits on the server and the editor's trade index. */
public class RulesTest {

    @BeforeClass
    public static void load() throws Exception {
        ModHost.load();
    }

    /**
     * Writes the message into a fresh buffer and reads it into a new instance made by the
     * no-argument constructor, which every message class therefore needs. The copy is what a
     * receiver would decode.
     */
    private static IMessage roundTrip(IMessage message) throws Exception {
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        IMessage back = message.getClass().newInstance();
        back.fromBytes(buf);
        return back;
    }

    /** Every instance field, down to the stacks of trades. */
    private static String dump(Object o) throws Exception {
        // A TradeInfo prints as its buy stacks followed by its sell stack. A list prints as its
        // elements joined together. Any other value that is not a message prints through
        // String.valueOf.
        if (o instanceof TradeInfo) {
            return Arrays.toString(((TradeInfo) o).itemBuy) + ((TradeInfo) o).itemSell;
        }
        if (o instanceof List) {
            String s = "";
            for (Object e : (List<?>) o) {
                s += dump(e);
            }
            return s;
        }
        if (!(o instanceof IMessage)) {
            return String.valueOf(o);
        }
        // Fields are collected from each class up to Object, so inherited fields count too. Static
        // fields are skipped because they are not part of a single message.
        String s = "";
        for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    s += f.getName() + "=" + dump(f.get(o)) + " ";
                }
            }
        }
        return s;
    }

    @Test
    public void eachMessageReadsBackTheFieldsItWrote() throws Exception {
        // Trade index 2 of 3 and a second buy stack of 40 diamonds differ from any default, so a
        // field that is dropped or misread changes the dump.
        TileEntityVillager tile = ScreensTest.trader(ModHost.world(), 1200, 3);
        tile.setTradeIndex(2);
        TradeInfo trade = new TradeInfo(tile.getTrades().get(1));
        trade.itemBuy[1] = new ItemStack(Items.field_151045_i, 40);
        ServerConfigMessage config = new ServerConfigMessage();
        config.recipeVillagerSlabsIsRecovery = true;
        ResultLoadTradeMessage result = new ResultLoadTradeMessage();
        result.trades = 3;
        result.tradeIndex = 2;
        result.tradeInfo = trade;
        List<IMessage> messages = new ArrayList<IMessage>(Arrays.asList(new ChangeTradeMessage(tile, 2),
                new UpdateTradeClientMessage(tile), new SyncSlotMessage(1, 200), config,
                new RefreshTradesMessage(Arrays.asList(trade, new TradeInfo())), new LoadTradeMessage(40000), result));
        // One UpdateRecipeMessage is built per mode, so the encoding of every mode is compared.
        for (UpdateRecipeMode mode : UpdateRecipeMode.values()) {
            messages.add(new UpdateRecipeMessage(tile, mode, 1, trade));
        }
        for (IMessage message : messages) {
            assertEquals(dump(message), dump(roundTrip(message)));
        }
        // The ADD copy must still match the original trade after a later MODIFY with an empty
        // TradeInfo has been decoded, so decoding one message must not change a trade that an
        // earlier one produced.
        UpdateRecipeMessage first = (UpdateRecipeMessage) roundTrip(new UpdateRecipeMessage(tile, UpdateRecipeMode.ADD, 0, trade));
        roundTrip(new UpdateRecipeMessage(tile, UpdateRecipeMode.MODIFY, 0, new TradeInfo()));
        assertEquals(dump(trade), dump(first.trade));
        // Values outside the range read back squeezed: guiId 300 comes back as 255 and index -1 as
        // 0.
        SyncSlotMessage sync = (SyncSlotMessage) roundTrip(new SyncSlotMessage(300, -1));
        assertEquals(255, sync.guiId);
        assertEquals(0, sync.index);
    }

    @Test
    public void updateRecipeEditsTradesOnlyForACreativePlayerNearAVillagerTileOfAKnownDimension() throws Exception {
        // The tile at x=1300 starts with 3 trades. gems takes 5 diamonds and gives 1 emerald, and
        // the player stands at x=1302, next to the tile.
        TileEntityVillager tile = ScreensTest.trader(ModHost.world(), 1300, 3);
        SimpleNetworkWrapper net = CubicVillager.getProxy().simpleNetWrapper;
        TradeInfo gems = new TradeInfo(new MerchantRecipe(new ItemStack(Items.field_151045_i, 5), null,
                new ItemStack(Items.field_151166_bC, 1)));
        EntityPlayerMP me = ModHost.player();
        double[] was = {me.field_70165_t, me.field_70163_u, me.field_70161_v};
        me.func_70107_b(1302, 64, 0);
        // The player is not creative yet, so this ADD is ignored and the count stays at 3.
        net.sendToServer(new UpdateRecipeMessage(tile, UpdateRecipeMode.ADD, 0, gems));
        ModHost.tick();
        assertEquals(3, tile.getTrades().size());
        // elsewhere points one block past the tile and otherDimension names dimension 7. Both are
        // sent later, while the player is creative, and both must be refused.
        UpdateRecipeMessage elsewhere = new UpdateRecipeMessage(tile, UpdateRecipeMode.ADD, 0, gems);
        elsewhere.x++;
        UpdateRecipeMessage otherDimension = new UpdateRecipeMessage(tile, UpdateRecipeMode.DELETE, 0, null);
        otherDimension.dimension = 7;
        me.field_71075_bZ.field_75098_d = true;
        // ADD appends at the end whatever its index, giving 4 trades with gems as trade 3. DELETE
        // 0 then leaves [2, 3 emeralds, gems]. MODIFY and DELETE at index 5, the off-position ADD
        // and the other-dimension DELETE must all be ignored. Otherwise the count or the first
        // trade checked at the end would change.
        try {
            net.sendToServer(new UpdateRecipeMessage(tile, UpdateRecipeMode.ADD, 0, gems));
            ModHost.tick();
            assertEquals(4, tile.getTrades().size());
            assertEquals("5xminecraft:diamond@0", String.valueOf(tile.getTrades().get(3).field_77403_a));
            net.sendToServer(new UpdateRecipeMessage(tile, UpdateRecipeMode.DELETE, 0, null));
            net.sendToServer(new UpdateRecipeMessage(tile, UpdateRecipeMode.MODIFY, 5, gems));
            net.sendToServer(new UpdateRecipeMessage(tile, UpdateRecipeMode.DELETE, 5, null));
            net.sendToServer(elsewhere);
            net.sendToServer(otherDimension);
            ModHost.tick();
            // The last DELETE is sent from the player's earlier position. For the final count of 3
            // to hold, it must be ignored too.
            me.func_70107_b(was[0], was[1], was[2]);
            net.sendToServer(new UpdateRecipeMessage(tile, UpdateRecipeMode.DELETE, 0, null));
            ModHost.tick();
        } finally {
            me.field_71075_bZ.field_75098_d = false;
            me.func_70107_b(was[0], was[1], was[2]);
        }
        // 3 trades whose first takes 2 emeralds is exactly the state after the single applied ADD
        // and the single applied DELETE.
        assertEquals(3, tile.getTrades().size());
        assertEquals("2xminecraft:emerald@0", String.valueOf(tile.getTrades().get(0).field_77403_a));
    }

    @Test
    public void theEditorClampsItsTradeIndexAndKnowsBothEnds() {
        // loadTradeAt returns the index it actually loaded. On 3 trades, -1 clamps to 0 and 5
        // clamps to 2. With no trades it returns 0, the editor holds no trade and slot 2 is empty.
        ContainerMerchantEditor editor = new ContainerMerchantEditor(ScreensTest.trader(ModHost.world(), 1400, 3),
                ModHost.player().field_71071_by);
        assertEquals(0, editor.loadTradeAt(-1));
        assertTrue(editor.hasNextFromCurrent());
        assertFalse(editor.hasPreviousFromCurrent());
        assertEquals(2, editor.loadTradeAt(5));
        assertFalse(editor.hasNextFromCurrent());
        assertTrue(editor.hasPreviousFromCurrent());
        editor = new ContainerMerchantEditor(ScreensTest.trader(ModHost.world(), 1401, 0), ModHost.player().field_71071_by);
        assertEquals(0, editor.loadTradeAt(3));
        assertNull(editor.inventory.trade);
        assertNull(editor.field_75151_b.get(2).func_75211_c());
    }
}

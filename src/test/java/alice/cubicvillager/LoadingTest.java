/*
 * Checks in one pass what loading the mod through ModHost leaves behind. It covers the config
 * file's three defaults, the registry names of the two blocks' items and the tool, the tile
 * mapping, and the shaped tool and shapeless trader recipes. The furnace recipe, the network
 * channel's eight messages in order, the item models and the tile renderer are checked as well.
 */
package alice.cubicvillager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import alice.cubicvillager.block.BlockVillager;
import alice.cubicvillager.block.BlockVillagerTrader;
import alice.cubicvillager.client.renderer.tileentity.TileEntityVillagerBlockRenderer;
import alice.cubicvillager.item.ItemVillagerBlockelize;
import alice.cubicvillager.tileentity.TileEntityVillager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.junit.BeforeClass;
import org.junit.Test;

public class LoadingTest {

    @BeforeClass
    public static void load() throws Exception {
        ModHost.load();
    }

    private static String describe(ItemStack stack) {
        // Prints a stack as count, registry name and damage, or - for an empty cell, so recipes
        // compare as strings.
        return stack == null ? "-" : stack.field_77994_a + " " + stack.func_77973_b().getRegistryName() + "@" + stack.func_77952_i();
    }

    @Test
    public void loadingWritesTheConfigAndRegistersBlocksItemsRecipesMessagesAndModels() throws Exception {
        String config = new String(Files.readAllBytes(ModHost.CONFIG.toPath()), StandardCharsets.UTF_8);
        assertTrue(config, config.contains("I:IdleSound_Chance=500"));
        assertTrue(config, config.contains("I:IdleSound_Tick=10"));
        assertTrue(config, config.contains("B:RecipeVillagerSlabsIsRecovery=false"));

        Item trader = Item.field_150901_e.func_82594_a(new ResourceLocation("cubicvillager:villager_block_trade"));
        Item vacant = Item.field_150901_e.func_82594_a(new ResourceLocation("cubicvillager:villager_block_n"));
        Item tool = Item.field_150901_e.func_82594_a(new ResourceLocation("cubicvillager:villager_blockelize"));
        // Each registered name must resolve to the same object ItemManager holds, so the class
        // lookup and the registry agree.
        assertEquals(Item.func_150898_a(ItemManager.getBlock(BlockVillagerTrader.class)), trader);
        assertEquals(Item.func_150898_a(ItemManager.getBlock(BlockVillager.class)), vacant);
        assertEquals(ItemManager.getItem(ItemVillagerBlockelize.class), tool);
        // The tile class is mapped under cubicvillager_trader.
        assertEquals("cubicvillager_trader", TileEntity.getMappings().get(TileEntityVillager.class));

        List<CraftingManager.Recipe> recipes = CraftingManager.func_77594_a().recipes;
        // Relies on the tool recipe being first and the trader recipe second in the manager's
        // list.
        CraftingManager.Recipe shaped = recipes.get(0);
        List<String> cells = new ArrayList<String>();
        for (ItemStack cell : shaped.ingredients) {
            cells.add(describe(cell));
        }
        String diamond = describe(new ItemStack(Items.field_151045_i));
        String emeraldBlock = describe(new ItemStack(Blocks.field_150475_bE));
        String blazeRod = describe(new ItemStack(Items.field_151072_bj));
        assertEquals(3, shaped.width);
        // Read row by row at width 3: empty, diamond, emerald block; empty, blaze rod, diamond;
        // blaze rod, empty, empty.
        assertArrayEquals(new String[] {"-", diamond, emeraldBlock, "-", blazeRod, diamond, blazeRod, "-", "-"},
                cells.toArray());
        assertEquals("1 cubicvillager:villager_blockelize@0", describe(shaped.output));
        CraftingManager.Recipe shapeless = recipes.get(1);
        // Width 0 marks the shapeless recipe: one trader item in, one trader item out, and its
        // output carries no tag.
        assertEquals(0, shapeless.width);
        assertEquals("[1 cubicvillager:villager_block_trade@0]", "[" + describe(shapeless.ingredients.get(0)) + "]");
        assertEquals(1, shapeless.ingredients.size());
        assertEquals("1 cubicvillager:villager_block_trade@0", describe(shapeless.output));
        assertNull(shapeless.output.func_77978_p());

        // Smelting a trader item gives the vacant villager block item and 5 experience.
        ItemStack smelted = FurnaceRecipes.func_77602_a().getSmeltingResult(new ItemStack(trader));
        assertEquals("1 cubicvillager:villager_block_n@0", describe(smelted));
        assertEquals(5.0F, FurnaceRecipes.func_77602_a().getSmeltingExperience(new ItemStack(trader)), 0.0F);

        SimpleNetworkWrapper channel = CubicVillager.getProxy().simpleNetWrapper;
        assertEquals("cubicvillager", channel.channelName);
        List<String> messages = new ArrayList<String>();
        // Each registration prints as discriminator, message, handler and side, so the expected
        // string also fixes the discriminators 0 to 7 in this order.
        for (SimpleNetworkWrapper.Registration r : channel.registrations) {
            messages.add(r.toString());
        }
        assertEquals("[0 UpdateTradeClientMessage by UpdateTradeClientMessage on CLIENT,"
                + " 1 ChangeTradeMessage by ChangeTradeMessage on SERVER,"
                + " 2 ServerConfigMessage by ServerConfigHandler on CLIENT,"
                + " 3 RefreshTradesMessage by RefreshTradesHandler on CLIENT,"
                + " 4 LoadTradeMessage by LoadTradeHandler on SERVER,"
                + " 5 SyncSlotMessage by SyncSlotHandler on SERVER,"
                + " 6 UpdateRecipeMessage by UpdateRecipeHandler on SERVER,"
                + " 7 ResultLoadTradeMessage by ResultLoadTradeHandler on CLIENT]", messages.toString());

        // Each of the three items has an inventory model at damage 0.
        for (String name : new String[] {"villager_blockelize", "villager_block_trade", "villager_block_n"}) {
            assertEquals("cubicvillager:" + name + "#inventory",
                    String.valueOf(ModelLoader.ITEM_MODELS.get("cubicvillager:" + name + "@0")));
        }
        // The villager tile has a renderer, and it is a TileEntityVillagerBlockRenderer.
        assertNotNull(ClientRegistry.RENDERERS.get(TileEntityVillager.class));
        assertTrue(ClientRegistry.RENDERERS.get(TileEntityVillager.class) instanceof TileEntityVillagerBlockRenderer);
    }
}

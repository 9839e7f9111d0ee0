/*
 * Sets up the mod's startup steps that both sides run. The constructor makes a network channel
 * named "cubicvillager" and a GUI handler. preInit adds the blocks, the trader tile type and the
 * item. init then adds the crafting and furnace recipes, hooks the GUI handler up for
 * CubicVillager.me and registers eight message types with discriminators 0 to 7. init fetches the
 * block and item by class from ItemManager, so it relies on preInit having run first. The static
 * recipeVillagerSlabsIsRecovery flag is written by ModConfig.syncConfig.
 */
package alice.cubicvillager;

import alice.cubicvillager.block.BlockVillager;
import alice.cubicvillager.block.BlockVillagerTrader;
import alice.cubicvillager.item.ItemVillagerBlockelize;
import alice.cubicvillager.network.ChangeTradeMessage;
import alice.cubicvillager.network.LoadTradeHandler;
import alice.cubicvillager.network.LoadTradeMessage;
import alice.cubicvillager.network.ServerConfigHandler;
import alice.cubicvillager.network.ServerConfigMessage;
import alice.cubicvillager.network.SyncSlotHandler;
import alice.cubicvillager.network.SyncSlotMessage;
import alice.cubicvillager.network.UpdateRecipeHandler;
import alice.cubicvillager.network.UpdateRecipeMessage;
import alice.cubicvillager.network.UpdateTradeClientMessage;
import alice.cubicvillager.network.client.RefreshTradesHandler;
import alice.cubicvillager.network.client.RefreshTradesMessage;
import alice.cubicvillager.network.client.ResultLoadTradeHandler;
import alice.cubicvillager.network.client.ResultLoadTradeMessage;
import alice.cubicvillager.tileentity.TileEntityVillager;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * サーバーサイドコードの同期に関するCubic Villagerのプロキシクラスです。<br>
 * 
 * <ul>
 * <li><code>CommonProxy</code> - このクラスです。サーバーにも初期化されるコードが入ります。</li>
 * <li>{@link alice.cubicvillager.client.ClientProxy} - 
 *     このクラスを拡張して作られたクラスです。クライアントでのみ初期化されるコードが入ります。</li>
 * </ul>
 * 
 */
public class CommonProxy {

    /** 村人のスラブとしてのクラフトのレシピを回復レシピにするならtrue。 */
    public static boolean recipeVillagerSlabsIsRecovery = false;
    
    /** Forgeネットワークチャンネル。 */
    public final SimpleNetworkWrapper simpleNetWrapper;
    public final String channelName;
    
    /** GUIのハンドラです。 */
    protected GuiHandler guiHandler;
    
    /**
     * インスタンスをつくります。
     */
    public CommonProxy() {
        
        // Assigned first because the next line builds the channel from this field.
        channelName = "cubicvillager";
        simpleNetWrapper = new SimpleNetworkWrapper(this.channelName);
        
        // One handler per proxy instance, created here so that init can register it.
        guiHandler = new GuiHandler();
        
    }

    /**
     * preInit時の登録をします。
     */
    public void preInit() {
        
        // Only registrations happen here; every lookup of these objects waits until init.
        this.addBlocks();
        this.addItems();
        
    }
    
    /**
     * init時の登録をします。
     */
    public void init() {
        
        // Recipes come first in init; they look up the block and item that preInit added.
        this.addRecipes();
        
        // Adds a furnace entry that takes the trader block to one vacant villager block, with 5.0f
        // as the third value, so smelting a trader gives back the block type that has no tile.
        FurnaceRecipes furnace = FurnaceRecipes.func_77602_a();
        Block vacant = ItemManager.getBlock(BlockVillager.class);
        ItemStack vacantVillager = new ItemStack(vacant, 1);
        Block trader = ItemManager.getBlock(BlockVillagerTrader.class);
        furnace.func_151393_a(trader, vacantVillager, 5.0f);
        NetworkRegistry network = NetworkRegistry.INSTANCE;
        // Requests for GUI ID 0, such as the openGui call in BlockVillagerTrader, are routed to
        // this handler for the mod instance CubicVillager.me.
        network.registerGuiHandler(CubicVillager.me, this.guiHandler);
        
        // Each discriminator must be unique on this channel and the same on both sides. The side is
        // where the message is handled.
        this.simpleNetWrapper.registerMessage(
                UpdateTradeClientMessage.class,
                    UpdateTradeClientMessage.class, 0, Side.CLIENT);
        // As with discriminator 0, one class serves as both handler and message here, so it
        // handles what it carries itself. IDs 1, 4, 5 and 6 are handled on the server, and 0, 2, 3
        // and 7 on the client.
        this.simpleNetWrapper.registerMessage(
                ChangeTradeMessage.class,
                ChangeTradeMessage.class, 1, Side.SERVER);
        this.simpleNetWrapper.registerMessage(
                ServerConfigHandler.class,
                    ServerConfigMessage.class, 2, Side.CLIENT);
        this.simpleNetWrapper.registerMessage(
                RefreshTradesHandler.class,
                RefreshTradesMessage.class, 3, Side.CLIENT);
        this.simpleNetWrapper.registerMessage(
                LoadTradeHandler.class,
                LoadTradeMessage.class, 4, Side.SERVER);
        this.simpleNetWrapper.registerMessage(
                SyncSlotHandler.class,
                SyncSlotMessage.class, 5, Side.SERVER);
        this.simpleNetWrapper.registerMessage(
                UpdateRecipeHandler.class,
                UpdateRecipeMessage.class, 6, Side.SERVER);
        this.simpleNetWrapper.registerMessage(
                ResultLoadTradeHandler.class,
                ResultLoadTradeMessage.class, 7, Side.CLIENT);
        
    }
    
    /**
     * ブロックの登録をします。
     */
    public void addBlocks() {
        
        // タイルを持たないブロック
        ItemManager.addBlock(new BlockVillager());
        
        // タイルを持つブロック
        // 取引の状態をタイルに記憶します。
        ItemManager.addBlock(new BlockVillagerTrader());
        // This string is the ID saved with each tile, so changing it stops existing trader tiles
        // from loading back as TileEntityVillager.
        GameRegistry.registerTileEntity(TileEntityVillager.class, "cubicvillager_trader");
        
    }
    
    /**
     * アイテムの登録をします。
     */
    public void addItems() {
        
        // 村人製造機アイテム
        ItemManager.addItem(new ItemVillagerBlockelize());
        
    }

    /**
     * レシピを登録します。
     */
    public void addRecipes() {

        CraftingManager craftingManager = CraftingManager.func_77594_a();
        // The shaped pattern is read row by row, with spaces as empty slots. E sits in the
        // top-right corner, with one D to its left and one D below it, and the two B run
        // diagonally from the centre to the bottom-left corner.
        Object[] recipe = new Object[] {
                    " DE",
                    " BD",
                    "B  ",
                    'D', Items.field_151045_i,  // Diamond
                    'E', Blocks.field_150475_bE,    // Emerald Block
                    'B', Items.field_151072_bj     // Blaze Rod
            };

        // The result is one ItemVillagerBlockelize with damage 0.
        Item item = ItemManager.getItem(ItemVillagerBlockelize.class);
        ItemStack itemStack = new ItemStack(item, 1, 0);
        craftingManager.func_92103_a(itemStack, recipe);
        
        // A second recipe takes the trader block as its only ingredient and gives a new stack of
        // that block. The output stack is built here with no NBT tag, so it carries no villager
        // data.
        Block block = ItemManager.getBlock(BlockVillagerTrader.class);
        recipe = new Object[] {block};
        itemStack = new ItemStack(block, 1, 0);
        craftingManager.func_77596_b(itemStack, recipe);
        
    }


}

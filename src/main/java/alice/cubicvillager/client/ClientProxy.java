/*
 * Client side of the proxy. The constructor swaps in the client GUI handler, preInit binds
 * inventory models for three items, and init attaches the villager tile entity renderer. Each
 * lifecycle method runs the common setup before its own client work.
 */
package alice.cubicvillager.client;

import alice.cubicvillager.CommonProxy;
import alice.cubicvillager.ItemManager;
import alice.cubicvillager.client.renderer.tileentity.TileEntityVillagerBlockRenderer;
import alice.cubicvillager.item.ItemVillagerBlockelize;
import alice.cubicvillager.tileentity.TileEntityVillager;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class ClientProxy extends CommonProxy {
  
  /**
   * One renderer instance, created with the proxy, serves every villager tile entity.
   */
  private final TileEntityVillagerBlockRenderer renderVillagerTile =
      new TileEntityVillagerBlockRenderer();
  
  public ClientProxy() {
    // Replaces the handler field inherited from the common proxy, so GUI requests on the client
    // build screens.
    guiHandler = new ClientGuiHandler();
  }
  
  @Override
  public void preInit() {
    super.preInit();
    // Item Model
    Item item;
    ResourceLocation res;
    // The first item is found by class, and its own registry name is reused as the model location.
    item = ItemManager.getItem(ItemVillagerBlockelize.class);
    res = item.getRegistryName();
    // Metadata 0 with the inventory variant maps the item to its inventory model.
    ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(res, "inventory"));
    // The other two items are looked up in the item registry by fixed names in the cubicvillager
    // domain. The same name then serves as the model path.
    res = new ResourceLocation("cubicvillager", "villager_block_trade");
    item = Item.field_150901_e.func_82594_a(res);
    ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(res, "inventory"));
    res = new ResourceLocation("cubicvillager", "villager_block_n");
    item = Item.field_150901_e.func_82594_a(res);
    ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(res, "inventory"));
  }
  
  @Override
  public void init() {
    // Common init runs before the renderer is bound.
    super.init();
    // TileEntity Renderer
    ClientRegistry.bindTileEntitySpecialRenderer(TileEntityVillager.class, renderVillagerTile);
  }
  
}

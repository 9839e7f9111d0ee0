/*
 * Builds the client screen for a GUI id opened at a block position. Ids 0 and 1 both need a
 * villager tile entity there: 0 gives the automatic trading screen and 1 the trade editor. Any
 * other id, or a missing or different tile, yields null.
 */
package alice.cubicvillager.client;

import alice.cubicvillager.GuiHandler;
import alice.cubicvillager.client.gui.GuiAutoMerchant;
import alice.cubicvillager.client.gui.GuiMerchantEditor;
import alice.cubicvillager.tileentity.TileEntityVillager;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class ClientGuiHandler extends GuiHandler {
  
  @Override
  public Object getClientGuiElement(
      final int id, final EntityPlayer player, final World world, final int x, final int y,
      final int z) {
    switch (id) {
    case 0:
    case 1:
      // Looked up in the client world at the coordinates sent with the open request.
      final TileEntity villagerBlock = world.func_175625_s(new BlockPos(x, y, z));
      if (villagerBlock != null && villagerBlock instanceof TileEntityVillager) {
        // Both ids share the tile lookup, so the id is checked again here to pick the screen.
        if (id == 0) {
          return new GuiAutoMerchant(player.field_71071_by, (TileEntityVillager) villagerBlock, world);
        }
        // The editor takes the merchant first and the player inventory second, the reverse of the
        // trading screen's argument order.
        return new GuiMerchantEditor((IMerchant) villagerBlock, player.field_71071_by);
      }
      // A missing or non-villager tile falls through to the null return.
      break;
    }
    return null;
  }
  
}

/*
 * Supplies the server side of the mod's screens by looking up the tile at x, y, z and wrapping it
 * in a container tied to the player's inventory. Only a TileEntityVillager gets a container: id 0
 * builds the trading one and id 1 the editor. Any other tile, an empty position or an unknown id
 * yields null, so no screen opens, and getClientGuiElement returns null for every id.
 */
package alice.cubicvillager;

import alice.cubicvillager.inventory.ContainerAutoMerchant;
import alice.cubicvillager.inventory.ContainerMerchantEditor;
import alice.cubicvillager.tileentity.TileEntityVillager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * GUIのハンドラです。サーバー側のコンテナを返します。<br>
 * 画面は {@link alice.cubicvillager.client.ClientGuiHandler} が返します。
 */
public class GuiHandler implements IGuiHandler {

    /**
     * Id 0 opens the trading container and id 1 the editor, for the villager tile at x, y, z.
     */
    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world,
            int x, int y, int z) {

        TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
        // A missing tile or one of another type stops here, before either cast below could fail.
        if (!(tile instanceof TileEntityVillager)) {
            return null;
        }
        switch (id) {
            case 0:
                return new ContainerAutoMerchant(player.field_71071_by, (TileEntityVillager) tile, world);
            case 1:
                return new ContainerMerchantEditor((TileEntityVillager) tile, player.field_71071_by);
            default:
                return null;
        }

    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world,
            int x, int y, int z) {
        return null;
    }

}

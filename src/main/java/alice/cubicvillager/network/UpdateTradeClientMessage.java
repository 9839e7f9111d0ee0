/*
 * Server-to-client form of UpdateTradeMessage. On the client it finds the villager block at the
 * sent position in the loaded world and sets its trade index to the received value.
 */
package alice.cubicvillager.network;

import alice.cubicvillager.tileentity.TileEntityVillager;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class UpdateTradeClientMessage extends UpdateTradeMessage {

	//IMessageを実装したクラスは
	//引数の無いパブリックコンストラクタを用意する必要あり
	public UpdateTradeClientMessage() {}

	public UpdateTradeClientMessage(TileEntityVillager tile) {
		super(tile);
	}


	





	@SideOnly(Side.CLIENT)
	@Override
	protected void notifyupdateVillagerBlock()
	{
		final FMLClientHandler fmlClient = FMLClientHandler.instance();
		final World world = fmlClient.getWorldClient();
		// Skipped when no client world is loaded or the player is in a different dimension from
		// the block.
		if(world == null || world.field_73011_w.getDimension() != dimension) { return; }
		TileEntity tile = world.func_175625_s(pos);

		// Also skipped if that position no longer holds a villager tile.
		if(tile == null || !(tile instanceof TileEntityVillager)) {
			return;
		}

		//例によってクライアント側に変更が加わったので同期
		((TileEntityVillager)tile).setTradeIndex(tradeIndex);
	}

}

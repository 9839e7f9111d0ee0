/*
 * Carries a villager block's dimension, position and chosen trade index from a client to the
 * server. The handler queues the work onto the server thread. There the block's index is set only
 * if the sender is in the same dimension, within reach, and the position holds a
 * TileEntityVillager. Other players inside the block's update range then get an
 * UpdateTradeClientMessage with the new index. The wire layout is a short dimension, three int
 * coordinates and one byte of index, written and read in that order.
 */
package alice.cubicvillager.network;

import alice.cubicvillager.CommonProxy;
import alice.cubicvillager.CubicVillager;
import alice.cubicvillager.tileentity.TileEntityVillager;
import alice.cubicvillager.utility.TypeTransformer;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public final class ChangeTradeMessage implements IMessage, IMessageHandler<ChangeTradeMessage, IMessage> {

	private int dimension;
	private BlockPos pos;
	private int xCoord;
	private int yCoord;
	private int zCoord;
	private int tradeIndex;

	//IMessageを実装したクラスは
	//引数の無いパブリックコンストラクタを用意する必要あり
	public ChangeTradeMessage() {}

	/**
	 * Copies the coordinates out of pos because toBytes writes the three ints, not pos itself.
	 */
	public ChangeTradeMessage(TileEntityVillager tile, int tradeIndex) {
		World world = tile.func_145831_w();
		dimension = world.field_73011_w.getDimension();
		pos = tile.func_174877_v();
		xCoord = pos.func_177958_n();
		yCoord = pos.func_177956_o();
		zCoord = pos.func_177952_p();

		this.tradeIndex = tradeIndex;
	}

	private void updateVillagerBlock(NetHandlerPlayServer server) {
		World world = server.field_147369_b.field_70170_p;

		if(world == null || world.field_73011_w.getDimension() != dimension) {
			return;
		}
		// pos is normally set by fromBytes; this rebuilds it from the coordinates if it was never
		// set.
		if(pos == null) { pos = new BlockPos(xCoord, yCoord, zCoord); }
		// Only a player within reach of the block may change its trade.
		if(server.field_147369_b.func_70092_e(xCoord + 0.5, yCoord + 0.5, zCoord + 0.5) > 64D) {
			// The distance is squared and measured to the block centre, so 64 means 8 blocks; a
			// player 9 blocks away gives 81 and is turned away.
			return;
		}
		TileEntity tile = world.func_175625_s(pos);

		// Nothing changes if the block was removed or replaced before the task ran.
		if(tile == null || !(tile instanceof TileEntityVillager)) {
			return;
		}

		//例によってクライアント側に変更が加わったので同期
		((TileEntityVillager)tile).setTradeIndex(tradeIndex);

		//update player(s)
		world = tile.func_145831_w();
		final CommonProxy proxy = CubicVillager.getProxy();
		SimpleNetworkWrapper netWrapper = proxy.simpleNetWrapper;
		// Only players inside the tile's own update box are told; players farther away get no
		// message here.
		final AxisAlignedBB range = ((TileEntityVillager)tile).getUpdateRange();
		List<EntityPlayerMP> playerList = world.func_72872_a(EntityPlayerMP.class, range);
		for(EntityPlayerMP player : playerList) {
			// The sender is skipped, since its client already holds the index it sent.
			if(player == server.field_147369_b) { continue; }
			UpdateTradeClientMessage message = new UpdateTradeClientMessage((TileEntityVillager)tile);
			netWrapper.sendTo(message, player);
		}
	}





	// ****************************
	// ***  IMessageHandler  ***
	// ****************************
	@Override
	public IMessage onMessage(final ChangeTradeMessage message, MessageContext ctx) {
		final NetHandlerPlayServer server = ctx.getServerHandler();
		// The block is changed on the server's own thread, in its next tick, not on the network thread.
		server.field_147367_d.func_152344_a(() -> message.updateVillagerBlock(server));
		// Returning null sends no direct reply; the other players are updated by the queued task.
		return null;
	}





	// ******************************
	// ***  IMessage Requirement  ***
	// ******************************
	@Override
	public void fromBytes(ByteBuf buf) {
		// Reads must match the order toBytes writes: short dimension, three ints, then one byte of
		// index.
		dimension = buf.readShort();
		xCoord = buf.readInt();
		yCoord = buf.readInt();
		zCoord = buf.readInt();

		tradeIndex = TypeTransformer.fromUnsignedByte(buf.readByte());

		// pos is rebuilt here so the handler has a position without recomputing it.
		pos = new BlockPos(xCoord, yCoord, zCoord);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeShort(dimension);
		buf.writeInt(xCoord);
		buf.writeInt(yCoord);
		buf.writeInt(zCoord);

		buf.writeByte(TypeTransformer.toUnsignedByte(tradeIndex));
	}
}

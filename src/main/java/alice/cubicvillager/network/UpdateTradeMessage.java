/*
 * Base for messages that carry a villager block's current trade index along with its dimension and
 * position. The constructor reads these from the tile. toBytes writes a short dimension, three int
 * coordinates and one byte of index, and fromBytes reads them back in that order and rebuilds pos.
 * Handling calls notifyupdateVillagerBlock on the received message. That method does nothing here
 * and is overridden by UpdateTradeClientMessage.
 */
package alice.cubicvillager.network;

import alice.cubicvillager.tileentity.TileEntityVillager;
import alice.cubicvillager.utility.TypeTransformer;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public abstract class UpdateTradeMessage implements IMessage, IMessageHandler<UpdateTradeClientMessage, IMessage> {
	protected int dimension;
	protected BlockPos pos;
	protected int xCoord;
	protected int yCoord;
	protected int zCoord;
	protected int tradeIndex;

	
	
	
	
	//IMessageを実装したクラスは
	//引数の無いパブリックコンストラクタを用意する必要あり
	public UpdateTradeMessage() {}

	public UpdateTradeMessage(TileEntityVillager tile) {
		World world = tile.func_145831_w();
		dimension = world.field_73011_w.getDimension();
		pos = tile.func_174877_v();
		xCoord = pos.func_177958_n();
		yCoord = pos.func_177956_o();
		zCoord = pos.func_177952_p();

		// The index is read from the tile when the message is built, so a message created after
		// setTradeIndex carries the new value.
		tradeIndex = tile.getTradeIndex();
	}





	// Overridden on the client side to apply the received trade index
	protected void notifyupdateVillagerBlock()
	{	
	}

	






	// ****************************
	// ***  IMessageHandler  ***
	// ****************************
	@Override
	public IMessage onMessage(UpdateTradeClientMessage message, MessageContext ctx) {
		// The call goes to the received message, not to this handler instance, so the subclass
		// override is the one that runs.
		message.notifyupdateVillagerBlock();
		return null;
	}





	// ******************************
	// ***  IMessage Requirement  ***
	// ******************************
	@Override
	public void fromBytes(ByteBuf buf) {
		dimension = buf.readShort();
		xCoord = buf.readInt();
		yCoord = buf.readInt();
		zCoord = buf.readInt();

		// Reads the index byte last, after the four numbers, matching the order of toBytes.
		tradeIndex = TypeTransformer.fromUnsignedByte(buf.readByte());

		// pos is rebuilt from the coordinates so notifyupdateVillagerBlock can look up the tile.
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

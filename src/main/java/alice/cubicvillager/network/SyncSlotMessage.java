/*
 * Carries a GUI id and a trade index from client to server, each written as one byte through
 * TypeTransformer.
 */
package alice.cubicvillager.network;

import alice.cubicvillager.utility.TypeTransformer;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public final class SyncSlotMessage implements IMessage
{

	public int guiId;
	public int index;


	//IMessageを実装したクラスは
	//引数の無いパブリックコンストラクタを用意する必要あり
	public SyncSlotMessage()
	{
	}

	public SyncSlotMessage(int guiId, int index)
	{
		this.guiId = guiId;
		this.index = index;
	}





	// ******************************
	// ***  IMessage Requirement  ***
	// ******************************

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Reads in the same order toBytes writes: guiId, then index.
		guiId = TypeTransformer.fromUnsignedByte(buf.readByte());
		index = TypeTransformer.fromUnsignedByte(buf.readByte());
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeByte(TypeTransformer.toUnsignedByte(guiId));
		buf.writeByte(TypeTransformer.toUnsignedByte(index));
	}

}

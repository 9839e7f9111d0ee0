/*
 * Carries one recipe index, sent on the wire as a single short through TypeTransformer.
 */
package alice.cubicvillager.network;

import alice.cubicvillager.utility.TypeTransformer;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public final class LoadTradeMessage implements IMessage {

	public int recipeIndex;

	//IMessageを実装したクラスは
	//引数の無いパブリックコンストラクタを用意する必要あり
	public LoadTradeMessage() {}

	public LoadTradeMessage(int recipeIndex) {
		this.recipeIndex = recipeIndex;
	}





	// ******************************
	// ***  IMessage Requirement  ***
	// ******************************
	@Override
	public void fromBytes(ByteBuf buf) {
		// The short is converted back through TypeTransformer.fromUnsignedShort, mirroring the
		// conversion in toBytes.
		recipeIndex = TypeTransformer.fromUnsignedShort(buf.readShort());
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeShort(TypeTransformer.toUnsignedShort(recipeIndex));
	}
}

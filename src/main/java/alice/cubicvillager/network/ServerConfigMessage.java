/*
 * Carries one setting, recipeVillagerSlabsIsRecovery, as a single boolean on the wire;
 * ServerConfigHandler copies it into CommonProxy.
 */
package alice.cubicvillager.network;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public final class ServerConfigMessage implements IMessage {

	public boolean recipeVillagerSlabsIsRecovery;

	//IMessageを実装したクラスは
	//引数の無いパブリックコンストラクタを用意する必要あり
	public ServerConfigMessage() {}


	// ******************************
	// ***  IMessage Requirement  ***
	// ******************************
	@Override
	public void fromBytes(ByteBuf buf) {
		// The boolean is the only field, so it is the whole payload.
		recipeVillagerSlabsIsRecovery = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeBoolean(recipeVillagerSlabsIsRecovery);
	}
}

/*
 * Applies the recipeVillagerSlabsIsRecovery setting sent by the server to the static field in
 * CommonProxy, then logs that the server config was received and applied.
 */
package alice.cubicvillager.network;

import alice.cubicvillager.CommonProxy;
import alice.cubicvillager.CubicVillager;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public final class ServerConfigHandler
implements IMessageHandler<ServerConfigMessage, IMessage> {

	// ****************************
	// ***  IMessageHandler  ***
	// ****************************
	@Override
	public IMessage onMessage(ServerConfigMessage message, MessageContext ctx) {
		
		// The static field is overwritten, so the received value replaces whatever value
		// CommonProxy held.
		CommonProxy.recipeVillagerSlabsIsRecovery = message.recipeVillagerSlabsIsRecovery;

		CubicVillager.LOG.info("サーバーから設定を受信し適用しました。");
		return null;
	}
}

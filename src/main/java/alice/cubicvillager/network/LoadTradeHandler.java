/*
 * Handles a LoadTradeMessage by returning null, so no ResultLoadTradeMessage goes back and nothing
 * else is done.
 */
package alice.cubicvillager.network;

import alice.cubicvillager.network.client.ResultLoadTradeMessage;

import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public final class LoadTradeHandler
implements IMessageHandler<LoadTradeMessage, ResultLoadTradeMessage> {

	@Override
	public ResultLoadTradeMessage onMessage(LoadTradeMessage message, MessageContext ctx) {
		return null;
	}
}

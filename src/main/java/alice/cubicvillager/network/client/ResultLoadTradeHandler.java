/*
 * Receives ResultLoadTradeMessage and does nothing with it, returning null so that no reply is
 * sent.
 */
package alice.cubicvillager.network.client;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public final class ResultLoadTradeHandler implements IMessageHandler<ResultLoadTradeMessage, IMessage>{	
	@Override
	public IMessage onMessage(ResultLoadTradeMessage message, MessageContext ctx) {
		return null;
	}
}

/*
 * On the server, moves the sender's open ContainerMerchantEditor to the trade at the received
 * index, but only for messages marked with GUI id 1.
 */
package alice.cubicvillager.network;

import alice.cubicvillager.inventory.ContainerMerchantEditor;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public final class SyncSlotHandler implements IMessageHandler<SyncSlotMessage, IMessage> {

	// ****************************
	// ***  IMessageHandler  ***
	// ****************************
	@Override
	public IMessage onMessage(SyncSlotMessage message, MessageContext ctx) {

		// Messages with any other GUI id are ignored.
		if(message.guiId == 1) {
			NetHandlerPlayServer handler = ctx.getServerHandler();
			EntityPlayerMP player = handler.field_147369_b;
			// Nothing happens if the player has closed the editor or has a different container
			// open.
			if(player.field_71070_bA instanceof ContainerMerchantEditor) {

				final ContainerMerchantEditor container = (ContainerMerchantEditor)player.field_71070_bA;
				// The trade is reloaded only when the index differs, so a repeated message for the
				// current trade does nothing.
				if(container.getCurrentTradeIndex() != message.index) {
					container.loadTradeAt(message.index);
				}
			}
		}

		return null;
	}
}

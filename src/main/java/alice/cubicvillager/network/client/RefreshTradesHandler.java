/*
 * Pushes a trade list received from the other side into the client player's open trade editor. It
 * looks up the local player, and only when that player's open container is a
 * ContainerMerchantEditor does it pass the message's list to refreshTrades and log the update.
 */
package alice.cubicvillager.network.client;

import alice.cubicvillager.CubicVillager;
import alice.cubicvillager.inventory.ContainerMerchantEditor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public final class RefreshTradesHandler implements IMessageHandler<RefreshTradesMessage, IMessage> {
	@Override
	public IMessage onMessage(RefreshTradesMessage message, MessageContext ctx) {
		FMLClientHandler fmlClient = FMLClientHandler.instance();
		EntityPlayer player = fmlClient.getClientPlayerEntity();		
		if(player.field_71070_bA != null && player.field_71070_bA instanceof ContainerMerchantEditor) {
			((ContainerMerchantEditor)player.field_71070_bA).refreshTrades(message.tradeList);
			CubicVillager.LOG.info("クライアント側の取引内容を更新しました。");
		}

		// Returning null means no reply message is sent back.
		return null;
	}
}

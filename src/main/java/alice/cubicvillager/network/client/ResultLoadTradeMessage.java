/*
 * Carries one trade taken from a ContainerMerchantEditor, together with the total trade count and
 * the current trade index. The container constructor snapshots those three values. toBytes writes
 * the two numbers as unsigned shorts, then the two buy stacks and the sold stack, and fromBytes
 * reads them back in the same order.
 */
package alice.cubicvillager.network.client;

import alice.cubicvillager.TradeInfo;
import alice.cubicvillager.inventory.ContainerMerchantEditor;
import alice.cubicvillager.utility.TypeTransformer;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public final class ResultLoadTradeMessage implements IMessage {
	public int trades;
	public int tradeIndex;
	public TradeInfo tradeInfo;
	
	public ResultLoadTradeMessage() {
	}	
	
	public ResultLoadTradeMessage(ContainerMerchantEditor container) {
		trades = container.getNumberOfTrades();
		tradeIndex = container.getCurrentTradeIndex();
		tradeInfo = container.getCurrentTrade();
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		trades = TypeTransformer.fromUnsignedShort(buf.readShort());
		tradeIndex = TypeTransformer.fromUnsignedShort(buf.readShort());
		
		// A new TradeInfo is created only when none is set, which is the state left by the
		// no-argument constructor.
		if(tradeInfo == null) {
			tradeInfo = new TradeInfo();
		}
		tradeInfo.itemBuy[0] = ByteBufUtils.readItemStack(buf);
		tradeInfo.itemBuy[1] = ByteBufUtils.readItemStack(buf);
		tradeInfo.itemSell = ByteBufUtils.readItemStack(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeShort(TypeTransformer.toUnsignedShort(trades));
		buf.writeShort(TypeTransformer.toUnsignedShort(tradeIndex));
		
		// tradeInfo must be non-null here, because it is dereferenced directly.
		ByteBufUtils.writeItemStack(buf, tradeInfo.itemBuy[0]);
		ByteBufUtils.writeItemStack(buf, tradeInfo.itemBuy[1]);
		ByteBufUtils.writeItemStack(buf, tradeInfo.itemSell);
	}
}

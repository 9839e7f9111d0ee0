/*
 * Carries a list of trades over the network. toBytes writes the count as an unsigned short, then
 * three item stacks per trade: the first buy slot, the second buy slot, then the sold item.
 * fromBytes reads the same layout back into tradeList. The no-argument constructor leaves the list
 * empty for fromBytes to fill.
 */
package alice.cubicvillager.network.client;

import alice.cubicvillager.TradeInfo;
import alice.cubicvillager.utility.TypeTransformer;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * 編集後の取引内容をサーバーから送信してもらうためのメッセージクラス
 */
public final class RefreshTradesMessage implements IMessage {
	public List<TradeInfo> tradeList = new ArrayList<TradeInfo>();

	public RefreshTradesMessage() {}

	/**
	 * Copies the given elements into this message's own list, so later changes to the caller's
	 * list do not alter the message.
	 */
	public RefreshTradesMessage(List<TradeInfo> tradeList) {
		this.tradeList.addAll(tradeList);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// The count is read as an unsigned short, so it ranges from 0 to 65535 and must match what
		// toBytes wrote.
		int countTrades = TypeTransformer.fromUnsignedShort(buf.readShort());
		if(countTrades == 0) {
			return;
		}
		for(int i = 0; i < countTrades; i++) {
			boolean noErr = true;
			ItemStack buy0 = null;
			ItemStack buy1 = null;
			ItemStack sell = null;
			// A trade whose stacks fail to read is skipped instead of aborting the message, and
			// the loop keeps reading from wherever the buffer now stands.
			try {
				buy0 = ByteBufUtils.readItemStack(buf);
				buy1 = ByteBufUtils.readItemStack(buf);
				sell = ByteBufUtils.readItemStack(buf);
			} catch (Exception e) {
				noErr = false;
			}
			if(noErr) {							
				TradeInfo info = new TradeInfo();
				info.itemBuy[0] = buy0;
				info.itemBuy[1] = buy1;
				info.itemSell = sell;
				tradeList.add(info);
			}
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeShort(TypeTransformer.toUnsignedShort(tradeList.size()));
		for(TradeInfo info : tradeList) {
			ByteBufUtils.writeItemStack(buf, info.itemBuy[0]);
			ByteBufUtils.writeItemStack(buf, info.itemBuy[1]);
			ByteBufUtils.writeItemStack(buf, info.itemSell);
		}
	}
}

/*
 * Describes one edit to a villager block's trade list: the block's dimension and coordinates,
 * whether to modify, add or delete, the trade index, two items to buy and one to sell. The wire
 * layout is an int dimension, three int coordinates, one byte for the mode number, a short for the
 * index, then three item stacks. fromBytes reads them back in exactly that order.
 */
package alice.cubicvillager.network;

import alice.cubicvillager.TradeInfo;
import alice.cubicvillager.tileentity.TileEntityVillager;
import alice.cubicvillager.utility.TypeTransformer;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public final class UpdateRecipeMessage implements IMessage {

	//to reduce allocations
	private static final TradeInfo nullTrade = new TradeInfo();

	/**
	 * Written as mode.toNumber(), so it must be set before toBytes runs.
	 */
	public UpdateRecipeMode mode;
	public int dimension;
	public int x;
	public int y;
	public int z;
	public int tradeIndex;

	/**
	 * When the constructor is given null, the shared nullTrade stands here, and its three stacks
	 * are what gets sent.
	 */
	public TradeInfo trade;



	//IMessageを実装したクラスは
	//引数の無いパブリックコンストラクタを用意する必要あり
	public UpdateRecipeMessage() {
		trade = new TradeInfo(); //fromBytes fills it, so each received message has its own
	}

	/**
	 * recipeIndex becomes tradeIndex; for ADD the receiving handler appends the trade and does not
	 * use the index.
	 */
	public UpdateRecipeMessage(TileEntityVillager tile, UpdateRecipeMode mode, int recipeIndex, TradeInfo trade) {

		final World w = tile.func_145831_w();
        dimension = w.field_73011_w.getDimension();
        final BlockPos p = tile.func_174877_v();

        x = p.func_177958_n();
        y = p.func_177956_o();
        z = p.func_177952_p();

        this.mode = mode;

        tradeIndex = recipeIndex;
        this.trade = trade == null ? nullTrade : trade; //to avoid NPE
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
        dimension = buf.readInt();
        x = buf.readInt();
        y = buf.readInt();
        z = buf.readInt();

        // A mode byte outside the known numbers makes fromNumber throw, so reading stops there.
        mode = UpdateRecipeMode.fromNumber(TypeTransformer.fromUnsignedByte(buf.readByte()));

        tradeIndex = TypeTransformer.fromUnsignedShort(buf.readShort());

        // The stacks are written into the TradeInfo that the no-argument constructor created for
        // this message.
        trade.itemBuy[0] = ByteBufUtils.readItemStack(buf);
        trade.itemBuy[1] = ByteBufUtils.readItemStack(buf);
        trade.itemSell = ByteBufUtils.readItemStack(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
        buf.writeInt(dimension);
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);

        buf.writeByte(TypeTransformer.toUnsignedByte(mode.toNumber()));

        buf.writeShort(TypeTransformer.toUnsignedShort(tradeIndex));

        ByteBufUtils.writeItemStack(buf, trade.itemBuy[0]);
        ByteBufUtils.writeItemStack(buf, trade.itemBuy[1]);
        ByteBufUtils.writeItemStack(buf, trade.itemSell);
	}

}

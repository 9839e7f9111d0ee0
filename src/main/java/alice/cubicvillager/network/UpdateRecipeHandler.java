package alice.cubicvillager.network;

import alice.cubicvillager.TradeInfo;
import alice.cubicvillager.network.client.RefreshTradesMessage;
import alice.cubicvillager.tileentity.TileEntityVillager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public final class UpdateRecipeHandler
implements IMessageHandler<UpdateRecipeMessage, IMessage> {

	@Override
	public IMessage onMessage(UpdateRecipeMessage message, MessageContext ctx) {

		//ここはサーバー側で受信するパケット
        final NetHandlerPlayServer serverHandler = ctx.getServerHandler();
        final MinecraftServer s = serverHandler.field_147367_d;
        final WorldServer w = s.func_71218_a(message.dimension);
        if(w == null) { return null; } // sanity check

        //取引レシピの情報を更新してみる
        final BlockPos p = new BlockPos(message.x, message.y, message.z);
        TileEntity tile = w.func_175625_s(p);
        if(tile == null || !(tile instanceof TileEntityVillager)) {
        	return null; //sanity check
        }
        final MerchantRecipeList t = ((TileEntityVillager)tile).getTrades();
        if(t == null) {
        	return null; //sanity check
        }
        switch(message.mode) {
        case DELETE:
			t.remove(message.tradeIndex);
        	break;
        case ADD:
			{
				MerchantRecipe r = new MerchantRecipe(message.trade.itemBuy[0], message.trade.itemBuy[1], message.trade.itemSell);
				t.add(r);
			}
			break;
        case MODIFY:
		{
			MerchantRecipe r = t.get(message.tradeIndex);
        	if(r == null) {
        		return null; //sanity check
        	}
        	r.field_77403_a = message.trade.itemBuy[0];
        	r.field_77401_b = message.trade.itemBuy[1];
        	r.field_77402_c = message.trade.itemSell;
		}
        	break;
        default:
        	break;
        }
        for(EntityPlayer ple : w.field_73010_i) {

        	((EntityPlayerMP)ple).func_147097_b(tile);
        }

        final RefreshTradesMessage reply = new RefreshTradesMessage();
        for(MerchantRecipe recipe : t) {
        	reply.tradeList.add(new TradeInfo(recipe));
        }

		return reply; //the edited trades go back to the player who sent the edit
	}

}

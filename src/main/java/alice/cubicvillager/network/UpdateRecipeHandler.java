package alice.cubicvillager.network;

import alice.cubicvillager.CubicVillager;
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
	public IMessage onMessage(final UpdateRecipeMessage message, MessageContext ctx) {

		//ここはサーバー側で受信するパケット
        final NetHandlerPlayServer serverHandler = ctx.getServerHandler();
        final MinecraftServer s = serverHandler.field_147367_d;
        // The edit is made on the server's own thread, in its next tick, not on the network thread.
        s.func_152344_a(() -> {
        final EntityPlayerMP player = serverHandler.field_147369_b;
        final WorldServer w = s.func_71218_a(message.dimension);
        if(w == null || w != player.field_70170_p) { return; } // sanity check

        //取引レシピの情報を更新してみる
        final BlockPos p = new BlockPos(message.x, message.y, message.z);
        // Only a creative player, the one who can open the editor, may edit, and only within reach.
        if(!player.field_71075_bZ.field_75098_d || player.func_70092_e(message.x + 0.5, message.y + 0.5, message.z + 0.5) > 64D) {
        	return;
        }
        TileEntity tile = w.func_175625_s(p);
        if(tile == null || !(tile instanceof TileEntityVillager)) {
        	return; //sanity check
        }
        final MerchantRecipeList t = ((TileEntityVillager)tile).getTrades();
        if(t == null) {
        	return; //sanity check
        }
        switch(message.mode) {
        case DELETE:
			if(message.tradeIndex < t.size()) { t.remove(message.tradeIndex); } //a stale index is ignored
        	break;
        case ADD:
			{
				MerchantRecipe r = new MerchantRecipe(message.trade.itemBuy[0], message.trade.itemBuy[1], message.trade.itemSell);
				t.add(r);
			}
			break;
        case MODIFY:
		{
			MerchantRecipe r = message.tradeIndex < t.size() ? t.get(message.tradeIndex) : null;
        	if(r == null) {
        		return; //sanity check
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

        CubicVillager.getProxy().simpleNetWrapper.sendTo(reply, player); //the edited trades go back to the player who sent the edit
        });
		return null;
	}

}

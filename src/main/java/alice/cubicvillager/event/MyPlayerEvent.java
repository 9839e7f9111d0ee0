/*
 * On each login of a server-side player, sends that client a ServerConfigMessage carrying the
 * server's current slab recipe flag, then logs that the player joined and was sent the settings.
 */
package alice.cubicvillager.event;

import alice.cubicvillager.CommonProxy;
import alice.cubicvillager.CubicVillager;
import alice.cubicvillager.network.ServerConfigMessage;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public final class MyPlayerEvent {

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side player objects are EntityPlayerMP, and sendTo needs one, so logins seen
        // with any other player type are skipped.
        if(event.player instanceof EntityPlayerMP){
            ServerConfigMessage msg = new ServerConfigMessage();
            // The flag is read at login, so later changes to the static value are not resent by
            // this handler.
            msg.recipeVillagerSlabsIsRecovery = CommonProxy.recipeVillagerSlabsIsRecovery;
            SimpleNetworkWrapper netwrapper = CubicVillager.getProxy().simpleNetWrapper;
            netwrapper.sendTo(msg, (EntityPlayerMP) event.player);

            StringBuilder spawnedMessage = new StringBuilder(64);
            spawnedMessage.append("プレイヤー ").append(((EntityPlayerMP) event.player).func_70005_c_()).append(" がワールドに参加しました")
            .append("。設定を送信しました。");
            CubicVillager.LOG.info(spawnedMessage);
        }
    }

}

// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/**
 * One channel between the integrated server and the local client. A message travels as the bytes
 * its toBytes writes, read by fromBytes into a fresh one of its class, then a new handler of its
 * registration handles it on the receiving side; a reply goes back the same way.
 */
public class SimpleNetworkWrapper {
    public final String channelName;
    public final List<Registration> registrations = new ArrayList<Registration>();

    public SimpleNetworkWrapper(String channelName) { this.channelName = channelName; }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        registrations.add(new Registration(message, handler, discriminator, side));
    }

    /** From the local client to the server, as its player. */
    public void sendToServer(IMessage message) {
        deliver(message, Side.SERVER, FMLCommonHandler.instance().getMinecraftServerInstance().localPlayer);
    }

    /** To the player's client: handled there for the local client's player, else kept on the player. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, Side.CLIENT, player);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(IMessage message, Side side, EntityPlayerMP player) {
        Registration registration = null;
        for (Registration r : registrations) {
            if (r.message == message.getClass() && r.side == side) {
                registration = r;
            }
        }
        if (registration == null) {
            throw new IllegalArgumentException(message.getClass() + " is not registered for " + side + " on " + channelName);
        }
        try {
            ByteBuf buf = Unpooled.buffer();
            message.toBytes(buf);
            IMessage received = registration.message.newInstance();
            received.fromBytes(buf);
            if (side == Side.CLIENT && player != FMLCommonHandler.instance().getMinecraftServerInstance().localPlayer) {
                player.received.add(received);
                return;
            }
            if (side == Side.CLIENT) {
                Minecraft.func_71410_x().received.add(received);
            }
            IMessageHandler handler = (IMessageHandler) registration.handler.newInstance();
            IMessage reply = handler.onMessage(received, new MessageContext(player.connection, side));
            if (reply != null) {
                deliver(reply, side == Side.SERVER ? Side.CLIENT : Side.SERVER, player);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + registration, e);
        }
    }

    public static final class Registration {
        public final Class<? extends IMessage> message;
        public final Class<?> handler;
        public final int discriminator;
        public final Side side;

        Registration(Class<? extends IMessage> message, Class<?> handler, int discriminator, Side side) {
            this.message = message;
            this.handler = handler;
            this.discriminator = discriminator;
            this.side = side;
        }

        @Override
        public String toString() {
            return discriminator + " " + message.getSimpleName() + " by " + handler.getSimpleName() + " on " + side;
        }
    }
}

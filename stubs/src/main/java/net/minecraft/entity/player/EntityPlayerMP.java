// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/** A player on the server; messages for one who is not the local client's are kept in received. */
public class EntityPlayerMP extends EntityPlayer {
    public final NetHandlerPlayServer connection;
    public final List<IMessage> received = new ArrayList<IMessage>();

    public EntityPlayerMP(MinecraftServer server, WorldServer world, String name) {
        super(world, name);
        connection = new NetHandlerPlayServer(server, this);
    }

    /** Sends the tile's update packet to this player's client, which gets the block first if it lacks it. */
    public void func_147097_b(TileEntity tile) {
        SPacketUpdateTileEntity packet = tile.func_189518_D_();
        if (this != FMLCommonHandler.instance().getMinecraftServerInstance().localPlayer || packet == null) {
            return;
        }
        World client = Minecraft.func_71410_x().theWorld;
        IBlockState state = tile.func_145831_w().func_180495_p(tile.func_174877_v());
        if (client.func_180495_p(tile.func_174877_v()).func_177230_c() != state.func_177230_c()) {
            client.func_180501_a(tile.func_174877_v(), state, 3);
        }
        TileEntity clientTile = client.func_175625_s(tile.func_174877_v());
        if (clientTile != null) {
            clientTile.onDataPacket(null, packet);
        }
    }
}

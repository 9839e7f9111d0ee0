/*
 * Sends a formatted chat line to players. broadcastChatMessage gets the running server from
 * FMLCommonHandler and passes each non-null world to chatNotify. chatNotify formats the message
 * and sends it as a TextComponentString to each player in that WorldServer's field_73010_i list
 * that is an ICommandSender.
 */
package alice.cubicvillager.utility;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class ModLogger
{
	
	public static void chatNotify(final World world, final String format, final Object... args)
	{
		// Null worlds, worlds that are not WorldServer, and worlds with field_72995_K set return
		// without sending anything.
		if(world==null)return;
		if(!(world instanceof WorldServer))return;
		if(world.field_72995_K)return;
		// Formatting happens once, before the loop, so a bad format string throws before any
		// player is messaged.
		final String message = String.format(format, args);
		for (EntityPlayer player:((WorldServer)world).field_73010_i)
		{
			if(player instanceof ICommandSender)
			{
				// A new component is built for each player instead of one being shared.
				ITextComponent chatComponent = new TextComponentString(message);
				((ICommandSender)player).func_145747_a(chatComponent);
			}
		}
	}

	public static void broadcastChatMessage(final String format, final Object... args)
	{
		// The common handler holds the running server, integrated or dedicated.
		final FMLCommonHandler fmlCommon = FMLCommonHandler.instance();
		if (fmlCommon == null)return;
		final MinecraftServer server = fmlCommon.getMinecraftServerInstance();
		if (server == null)return;
		// A null world array returns quietly, and null entries inside it are skipped below.
		if (server.field_71305_c == null)return;
		
		for (WorldServer w:server.field_71305_c)
		{
			if(w != null)
			{
				chatNotify(w, format, args);
			}
		}
	}
	
}

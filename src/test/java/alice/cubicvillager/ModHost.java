/*
 * Starts the mod once per JVM, then gives the tests the running server's first world, its local
 * player, the client, and a single server tick. Each test class calls load() from its @BeforeClass
 * before it uses world(), player(), client() or tick().
 */
package alice.cubicvillager;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;

/** Loads the mod through the launcher once per JVM, with its files under target/run. */
public final class ModHost {
    public static final File RUN = new File("run");
    public static final File CONFIG = new File(RUN, "config/cubicvillager.cfg");
    private static boolean loaded;

    private ModHost() {}

    public static synchronized void load() throws Exception {
        if (!loaded) {
            // The config file is removed before loading, so a file left by an earlier run is not
            // there to be read. The loaded flag means this only happens on the first call.
            CONFIG.delete();
            Loader.load(true, RUN);
            // The flag is set only after Loader.load returns, so a load that throws is tried again
            // on the next call.
            loaded = true;
        }
    }

    public static WorldServer world() { return FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c[0]; }

    public static EntityPlayerMP player() { return FMLCommonHandler.instance().getMinecraftServerInstance().localPlayer; }

    public static Minecraft client() { return Minecraft.func_71410_x(); }

    /** One server tick: what message handlers scheduled runs now. */
    public static void tick() throws Exception { FMLCommonHandler.instance().getMinecraftServerInstance().func_71190_q(); }
}

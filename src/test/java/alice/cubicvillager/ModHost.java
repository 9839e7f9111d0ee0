package alice.cubicvillager;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.server.FMLServerHandler;

/** Loads the mod through the launcher once per JVM, with its files under target/run. */
public final class ModHost {
    public static final File RUN = new File("run");
    public static final File CONFIG = new File(RUN, "config/cubicvillager.cfg");
    private static boolean loaded;

    private ModHost() {}

    public static synchronized void load() throws Exception {
        if (!loaded) {
            CONFIG.delete();
            Loader.load(true, RUN);
            loaded = true;
        }
    }

    public static WorldServer world() { return FMLServerHandler.instance().getServer().field_71305_c[0]; }

    public static EntityPlayerMP player() { return FMLServerHandler.instance().getServer().localPlayer; }

    public static Minecraft client() { return Minecraft.func_71410_x(); }
}

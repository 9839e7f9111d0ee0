// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

/**
 * The launcher: loads the mod as Forge does (its @Mod, instance, metadata and sided proxy, then
 * preInit and init), starts the integrated server with one world and, unless started with the
 * argument "server", one local client whose player logs in. The mod loads once per JVM.
 */
public final class Loader {
    public static final String MOD_CLASS = "alice.cubicvillager.CubicVillager";

    private static String activeModId = "minecraft";
    private static Mod mod;
    private static Object modInstance;

    private Loader() {}

    public static void main(String[] args) throws Exception {
        boolean client = !(args.length > 0 && args[0].equals("server"));
        load(client, new File("run"));
        printRegistrations(System.out);
    }

    /** The id that setRegistryName gives: the mod's while it loads. */
    public static String activeModId() { return activeModId; }

    public static String modId() { return mod == null ? null : mod.modid(); }

    public static synchronized void load(boolean client, File runDir) throws Exception {
        // Loads one fixed mod class, once, and keeps it in statics, while Forge's Loader finds
        // every mod and is reached through Loader.instance().
        if (modInstance != null) {
            return;
        }
        Class<?> modClass = Class.forName(MOD_CLASS);
        mod = modClass.getAnnotation(Mod.class);
        modInstance = modClass.newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            field.setAccessible(true);
            Object target = Modifier.isStatic(field.getModifiers()) ? null : modInstance;
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(target, modInstance);
            } else if (field.isAnnotationPresent(Mod.Metadata.class)) {
                // Injects an empty ModMetadata, while Forge fills it from the mod's mcmod.info
                // when there is one.
                field.set(target, new ModMetadata());
            } else if (field.isAnnotationPresent(SidedProxy.class)) {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                // A non-static proxy field is set on the instance here, while Forge refuses a
                // proxy field that is not static.
                field.set(target, Class.forName(client ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
        }
        activeModId = mod.modid();
        try {
            File config = new File(new File(runDir, "config"), mod.modid() + ".cfg");
            // Only preInit and init are fired, while Forge also fires construction, postInit and
            // load complete events.
            fire(modClass, new FMLPreInitializationEvent(config));
            fire(modClass, new FMLInitializationEvent());
        } finally {
            activeModId = "minecraft";
        }

        MinecraftServer server = new MinecraftServer(new WorldServer(0));
        FMLCommonHandler.instance().setServer(server);
        if (client) {
            World clientWorld = new World(true, 0);
            EntityPlayer clientPlayer = new EntityPlayer(clientWorld, "Player");
            clientWorld.func_72838_d(clientPlayer);
            new Minecraft(clientWorld, clientPlayer);
            EntityPlayerMP player = new EntityPlayerMP(server, server.field_71305_c[0], "Player");
            server.field_71305_c[0].func_72838_d(player);
            server.localPlayer = player;
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        }
    }

    private static void fire(Class<?> modClass, Object event) throws Exception {
        for (Method method : modClass.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)
                    && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(modInstance, event);
            }
        }
    }

    /** What the mod list's Config button does: the mod's guiFactory builds its config screen. */
    public static GuiScreen openConfigScreen(GuiScreen parent) throws Exception {
        IModGuiFactory factory = (IModGuiFactory) Class.forName(mod.guiFactory()).newInstance();
        factory.initialize(Minecraft.func_71410_x());
        GuiScreen screen = factory.mainConfigGuiClass().getConstructor(GuiScreen.class).newInstance(parent);
        Minecraft.func_71410_x().displayGuiScreen(screen);
        return screen;
    }

    public static void printRegistrations(java.io.PrintStream out) {
        out.println("Loaded " + mod.name() + " " + mod.version() + " (" + mod.modid() + ")");
        for (ResourceLocation name : Block.REGISTRY.getKeys()) {
            if (name.func_110624_b().equals(mod.modid())) {
                out.println("  block " + name);
            }
        }
        for (ResourceLocation name : Item.field_150901_e.getKeys()) {
            if (name.func_110624_b().equals(mod.modid())) {
                out.println("  item " + name);
            }
        }
        for (Map.Entry<?, String> tile : TileEntity.getMappings().entrySet()) {
            out.println("  tile entity " + tile.getValue() + " " + ((Class<?>) tile.getKey()).getName());
        }
        for (CraftingManager.Recipe recipe : CraftingManager.func_77594_a().recipes) {
            out.println("  recipe " + recipe);
        }
        for (Map.Entry<ItemStack, ItemStack> smelt : FurnaceRecipes.func_77602_a().getSmeltingList().entrySet()) {
            out.println("  smelting " + smelt.getKey() + " -> " + smelt.getValue() + ", "
                    + FurnaceRecipes.func_77602_a().getSmeltingExperience(smelt.getKey()) + " xp");
        }
        out.println("  gui handler " + NetworkRegistry.INSTANCE.getGuiHandler(modInstance).getClass().getName());
        for (Object listener : MinecraftForge.EVENT_BUS.listeners) {
            out.println("  event listener " + listener.getClass().getName());
        }
        for (Field field : modInstance.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(SidedProxy.class)) {
                try {
                    field.setAccessible(true);
                    Object proxy = field.get(null);
                    out.println("  proxy " + proxy.getClass().getName());
                    for (Field proxyField : proxy.getClass().getFields()) {
                        if (proxyField.get(proxy) instanceof SimpleNetworkWrapper) {
                            SimpleNetworkWrapper channel = (SimpleNetworkWrapper) proxyField.get(proxy);
                            for (SimpleNetworkWrapper.Registration r : channel.registrations) {
                                out.println("  message " + channel.channelName + " " + r);
                            }
                        }
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        for (Map.Entry<String, ?> model : ModelLoader.ITEM_MODELS.entrySet()) {
            out.println("  item model " + model.getKey() + " -> " + model.getValue());
        }
        for (Map.Entry<?, ?> renderer : ClientRegistry.RENDERERS.entrySet()) {
            out.println("  tile renderer " + renderer.getKey() + " -> " + renderer.getValue().getClass().getName());
        }
    }
}

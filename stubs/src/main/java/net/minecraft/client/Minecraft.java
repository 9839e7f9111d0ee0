// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/** The local client: its world, its player, the open screen, and the messages it received. */
public class Minecraft {
    public static final int SCREEN_WIDTH = 427;
    public static final int SCREEN_HEIGHT = 240;
    private static Minecraft instance;

    public final World theWorld;
    public final EntityPlayer field_71439_g;
    public final TextureManager field_71446_o = new TextureManager();
    public final FontRenderer fontRenderer = new FontRenderer();
    public final List<IMessage> received = new ArrayList<IMessage>();
    public GuiScreen currentScreen;

    public Minecraft(World world, EntityPlayer player) {
        theWorld = world;
        field_71439_g = player;
        instance = this;
    }

    public static Minecraft func_71410_x() { return instance; }

    public TextureManager func_110434_K() { return field_71446_o; }

    /** Opens the screen at the client's size, as the game does. */
    public void displayGuiScreen(GuiScreen screen) {
        currentScreen = screen;
        if (screen != null) {
            screen.func_146280_a(this, SCREEN_WIDTH, SCREEN_HEIGHT);
        }
    }
}

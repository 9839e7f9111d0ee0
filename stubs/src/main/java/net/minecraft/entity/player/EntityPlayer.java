// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public Container field_71070_bA;
    public final List<String> chat = new ArrayList<String>();
    private final String name;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    public String func_70005_c_() { return name; }

    @Override
    public void func_145747_a(ITextComponent message) { chat.add(message.getUnformattedText()); }

    public ItemStack func_184614_ca() { return field_71071_by.getCurrentItem(); }
    public ItemStack func_184592_cb() { return field_71071_by.offHandInventory[0]; }

    /**
     * On the server: the mod's handler gives the container, which this player opens; for the local
     * client's player, the handler's client element for the client's world becomes the screen.
     */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null || world.field_72995_K) {
            return;
        }
        Object container = handler.getServerGuiElement(id, this, world, x, y, z);
        if (container == null) {
            return;
        }
        field_71070_bA = (Container) container;
        if (this == FMLCommonHandler.instance().getMinecraftServerInstance().localPlayer) {
            Minecraft mc = Minecraft.func_71410_x();
            mc.displayGuiScreen((GuiScreen) handler.getClientGuiElement(id, mc.field_71439_g, mc.theWorld, x, y, z));
        }
    }
}

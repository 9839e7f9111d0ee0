// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class TileEntity {
    private static final Map<String, Class<? extends TileEntity>> CLASSES = new HashMap<String, Class<? extends TileEntity>>();
    private static final Map<Class<? extends TileEntity>, String> IDS = new HashMap<Class<? extends TileEntity>, String>();

    protected World field_145850_b;
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);

    public static void addMapping(Class<? extends TileEntity> tileClass, String id) {
        CLASSES.put(id, tileClass);
        IDS.put(tileClass, id);
    }

    public static Map<Class<? extends TileEntity>, String> getMappings() { return IDS; }

    /** The tile the game would load from a saved tag: its class from the "id", then func_145839_a. */
    public static TileEntity create(World world, NBTTagCompound tag) throws ReflectiveOperationException {
        Class<? extends TileEntity> tileClass = CLASSES.get(tag.func_74779_i("id"));
        if (tileClass == null) {
            return null;
        }
        // A class that cannot be made throws here, unlike the game, which logs the failure and
        // returns null.
        TileEntity tile = tileClass.newInstance();
        tile.field_145850_b = world;
        tile.func_145839_a(tag);
        return tile;
    }

    public void setWorldAndPos(World world, BlockPos pos) {
        field_145850_b = world;
        field_174879_c = pos;
    }

    public World func_145831_w() { return field_145850_b; }
    public BlockPos func_174877_v() { return field_174879_c; }

    public void func_145839_a(NBTTagCompound tag) {
        field_174879_c = new BlockPos(tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"));
    }

    public NBTTagCompound func_189515_b(NBTTagCompound tag) { return writeBase(tag); }

    /** The id and position; subclasses add what a client needs. */
    public NBTTagCompound func_189517_E_() { return writeBase(new NBTTagCompound()); }

    private NBTTagCompound writeBase(NBTTagCompound tag) {
        String id = IDS.get(getClass());
        if (id == null) {
            throw new IllegalStateException(getClass() + " is not registered");
        }
        tag.func_74778_a("id", id);
        tag.func_74768_a("x", field_174879_c.func_177958_n());
        tag.func_74768_a("y", field_174879_c.func_177956_o());
        tag.func_74768_a("z", field_174879_c.func_177952_p());
        return tag;
    }

    /**
     * Does nothing in this stub; in the game it marks the tile's chunk as changed and updates
     * comparators nearby.
     */
    public void func_70296_d() {}

    public SPacketUpdateTileEntity func_189518_D_() { return null; }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {}

    public ITextComponent func_145748_c_() { return null; }
}

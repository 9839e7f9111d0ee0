// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity {
    private final BlockPos pos;
    private final int type;
    private final NBTTagCompound tag;

    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound tag) {
        this.pos = pos;
        this.type = type;
        this.tag = tag;
    }

    public BlockPos func_179823_a() { return pos; }
    public int func_148853_f() { return type; }
    public NBTTagCompound func_148857_g() { return tag; }
}

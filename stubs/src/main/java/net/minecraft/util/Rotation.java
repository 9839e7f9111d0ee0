// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.util;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    /** Turns a horizontal facing by this many quarter turns clockwise. */
    public EnumFacing func_185831_a(EnumFacing facing) {
        if (facing.func_176736_b() < 0) {
            return facing;
        }
        return EnumFacing.func_176731_b(facing.func_176736_b() + ordinal());
    }
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.util;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** The turn that mirrors the facing: LEFT_RIGHT swaps north and south, FRONT_BACK east and west. */
    public Rotation func_185800_a(EnumFacing facing) {
        boolean northSouth = facing == EnumFacing.NORTH || facing == EnumFacing.SOUTH;
        boolean eastWest = facing == EnumFacing.EAST || facing == EnumFacing.WEST;
        if ((this == LEFT_RIGHT && northSouth) || (this == FRONT_BACK && eastWest)) {
            return Rotation.CLOCKWISE_180;
        }
        return Rotation.NONE;
    }
}

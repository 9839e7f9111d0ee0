// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.util;

/** Horizontal indexes: 0 south, 1 west, 2 north, 3 east; each next index is a quarter turn clockwise. */
public enum EnumFacing {
    DOWN(-1), UP(-1), NORTH(2), SOUTH(0), WEST(1), EAST(3);

    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
    private final int horizontalIndex;

    EnumFacing(int horizontalIndex) { this.horizontalIndex = horizontalIndex; }

    public static EnumFacing func_176731_b(int index) { return HORIZONTALS[index & 3]; }
    public int func_176736_b() { return horizontalIndex; }

    public EnumFacing func_176734_d() {
        if (horizontalIndex < 0) {
            return this == UP ? DOWN : UP;
        }
        return func_176731_b(horizontalIndex + 2);
    }

    public static EnumFacing[] horizontals() { return HORIZONTALS.clone(); }
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.util.math;

public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() { return x; }
    public int func_177956_o() { return y; }
    public int func_177952_p() { return z; }
    public BlockPos func_177977_b() { return new BlockPos(x, y - 1, z); }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BlockPos)) {
            return false;
        }
        BlockPos pos = (BlockPos) other;
        return pos.x == x && pos.y == y && pos.z == z;
    }

    /**
     * Unlike the game's Vec3i hash, (y + z*31)*31 + x, this multiplies y by 31 instead.
     */
    @Override
    public int hashCode() { return (y * 31 + z) * 31 + x; }

    @Override
    public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}

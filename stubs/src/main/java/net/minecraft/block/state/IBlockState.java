// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public interface IBlockState {
    Block func_177230_c();

    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    /** The state turned by the rotation, through its block. */
    IBlockState func_185907_a(Rotation rotation);

    AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos);

    AxisAlignedBB func_185890_d(World world, BlockPos pos);

    boolean func_185898_k();

    boolean func_185913_b();

    boolean func_185917_h();

    boolean func_185896_q();

    boolean func_185915_l();

    boolean func_185914_p();
}

/*
 * Gives the villager trader block one fixed box, inset 0.1 on each horizontal side and full
 * height, which both box queries return. It also pins six boolean state queries to fixed answers,
 * so no property value changes them.
 */
package alice.cubicvillager.block.state;

import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public final class BlockVillagerTraderState extends BlockStateContainer.StateImplementation {
  
  /**
   * Shared by every state instance. It spans x and z from 0.1 to 0.9 and y from 0 to 1, so the box
   * is 0.8 wide and one block tall.
   */
  private static final AxisAlignedBB defaultBound =
      new AxisAlignedBB(0.1D, 0.0D, 0.1D, 0.9D, 1.0D, 0.9D);
  
  /**
   * Callable only from this package or a subclass; it passes the block and property map up
   * unchanged.
   */
  protected BlockVillagerTraderState(
      final Block blockIn, final ImmutableMap<IProperty<?>, Comparable<?>> propertiesIn) {
    super(blockIn, propertiesIn);
  }
  
  /**
   * Both box overrides ignore the world and position and return the same shared box.
   */
  @Override
  public AxisAlignedBB func_185900_c(final IBlockAccess blockAccess, final BlockPos pos) {
    return defaultBound;
  }
  
  @Nullable
  @Override
  public AxisAlignedBB func_185890_d(World worldIn, BlockPos pos) {
    return defaultBound;
  }
  
  /**
   * The six boolean overrides ignore the state's property values, so every variant of the block
   * answers alike.
   */
  @Override
  public boolean func_185898_k() {
    return true;
  }
  
  @Override
  public boolean func_185913_b() {
    return false;
  }
  
  @Override
  public boolean func_185917_h() {
    return false;
  }
  
  @Override
  public boolean func_185896_q() {
    return true;
  }
  
  @Override
  public boolean func_185915_l() {
    return false;
  }
  
  @Override
  public boolean func_185914_p() {
    return false;
  }
  
}

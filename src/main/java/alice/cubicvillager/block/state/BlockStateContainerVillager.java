package alice.cubicvillager.block.state;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;

/**
 * A state container whose states are all BlockVillagerTraderState.
 */
public final class BlockStateContainerVillager extends BlockStateContainer {
  
  public BlockStateContainerVillager(final Block blockIn, final IProperty<?>... properties) {
    super(blockIn, properties);
  }
  
  @Override
  protected StateImplementation createState(
      final Block blockIn, final ImmutableMap<IProperty<?>, Comparable<?>> properties) {
    return new BlockVillagerTraderState(blockIn, properties);
  }
  
}

/*
 * Makes every state the container builds a BlockVillagerTraderState by overriding the factory the
 * base BlockStateContainer calls for each property combination. Only the block and its listed
 * properties reach the new state; the unlisted-property map passed in is not used.
 */
package alice.cubicvillager.block.state;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraftforge.common.property.IUnlistedProperty;

/**
 * A state container whose states are all BlockVillagerTraderState.
 */
public final class BlockStateContainerVillager extends BlockStateContainer {
  
  public BlockStateContainerVillager(final Block blockIn, final IProperty<?>... properties) {
    super(blockIn, properties);
  }
  
  @Override
  protected StateImplementation createState(
      final Block blockIn, final ImmutableMap<IProperty<?>, Comparable<?>> properties,
      @Nullable final ImmutableMap<IUnlistedProperty<?>, Optional<?>> unlistedProperties) {
    return new BlockVillagerTraderState(blockIn, properties);
  }
  
}

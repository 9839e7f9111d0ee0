// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.block.state;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.property.IUnlistedProperty;

/** One state for each combination of the block's property values. */
public class BlockStateContainer {
    /**
     * Builds one state for each combination of the properties' allowed values, in the given
     * property order, so the first state, the base state, holds each property's first value;
     * unlike the game's container it checks neither property names nor that each property has at
     * least two values.
     */
    private final List<StateImplementation> states = new ArrayList<StateImplementation>();
    private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> byValues =
            new HashMap<Map<IProperty<?>, Comparable<?>>, StateImplementation>();

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        List<Map<IProperty<?>, Comparable<?>>> combinations = new ArrayList<Map<IProperty<?>, Comparable<?>>>();
        combinations.add(new LinkedHashMap<IProperty<?>, Comparable<?>>());
        for (IProperty<?> property : properties) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<Map<IProperty<?>, Comparable<?>>>();
            for (Map<IProperty<?>, Comparable<?>> partial : combinations) {
                for (Comparable<?> value : property.getAllowedValues()) {
                    Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<IProperty<?>, Comparable<?>>(partial);
                    values.put(property, value);
                    next.add(values);
                }
            }
            combinations = next;
        }
        for (Map<IProperty<?>, Comparable<?>> values : combinations) {
            StateImplementation state = createState(block, ImmutableMap.copyOf(values), null);
            state.container = this;
            states.add(state);
            byValues.put(state.properties, state);
        }
    }

    /** Builds each state; a subclass may return its own kind. */
    protected StateImplementation createState(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties,
            @Nullable ImmutableMap<IUnlistedProperty<?>, Optional<?>> unlistedProperties) {
        return new StateImplementation(block, properties);
    }

    public IBlockState func_177621_b() { return states.get(0); }

    public static class StateImplementation implements IBlockState {
        private static final AxisAlignedBB FULL_BLOCK = new AxisAlignedBB(0, 0, 0, 1, 1, 1);
        private final Block block;
        private final ImmutableMap<IProperty<?>, Comparable<?>> properties;
        private BlockStateContainer container;

        protected StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties) {
            this.block = block;
            this.properties = properties;
        }

        @Override
        public Block func_177230_c() { return block; }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            if (!properties.containsKey(property) || !property.getAllowedValues().contains(value)) {
                throw new IllegalArgumentException("Cannot set " + property + " to " + value + " on " + block);
            }
            Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<IProperty<?>, Comparable<?>>(properties);
            values.put(property, value);
            return container.byValues.get(values);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            if (!properties.containsKey(property)) {
                throw new IllegalArgumentException(block + " has no property " + property);
            }
            return (T) properties.get(property);
        }

        @Override
        public IBlockState func_185907_a(Rotation rotation) { return block.func_185499_a(this, rotation); }

        /**
         * Full cube for every state, while the game's state asks its block for its box.
         */
        @Override
        public AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) { return FULL_BLOCK; }

        @Override
        public AxisAlignedBB func_185890_d(World world, BlockPos pos) { return FULL_BLOCK; }

        /**
         * Like the queries below, true for every state, while the game's state asks its block.
         */
        @Override
        public boolean func_185898_k() { return true; }

        @Override
        public boolean func_185913_b() { return true; }

        @Override
        public boolean func_185917_h() { return true; }

        @Override
        public boolean func_185896_q() { return true; }

        @Override
        public boolean func_185915_l() { return true; }

        @Override
        public boolean func_185914_p() { return true; }

        @Override
        public String toString() { return block + properties.toString(); }
    }
}

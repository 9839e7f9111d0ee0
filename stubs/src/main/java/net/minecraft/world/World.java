// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/** Blocks, tiles and entities by position; scheduled updates and played sounds are kept to be read. */
public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
    public final List<Entity> entities = new ArrayList<Entity>();
    public final List<ScheduledUpdate> scheduledUpdates = new ArrayList<ScheduledUpdate>();
    public final List<PlayedSound> playedSounds = new ArrayList<PlayedSound>();
    private final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<BlockPos, TileEntity>();
    private final Map<BlockPos, Integer> power = new HashMap<BlockPos, Integer>();

    public World(boolean remote, int dimension) {
        field_72995_K = remote;
        field_73011_w = new WorldProvider(dimension);
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = states.get(pos);
        return state == null ? Blocks.AIR.func_176223_P() : state;
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) { return tiles.get(pos); }

    public void removeTileEntity(BlockPos pos) { tiles.remove(pos); }

    /** A new block loses the old tile, gets its own from its provider, then hears func_176213_c. */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        // This stub ignores the flags, never calls the old block's func_180663_b and always
        // returns true; the game follows the flags, calls func_180663_b when the block changes and
        // returns false when the state is unchanged.
        Block old = func_180495_p(pos).func_177230_c();
        Block block = state.func_177230_c();
        states.put(pos, state);
        if (old != block) {
            tiles.remove(pos);
            if (block instanceof ITileEntityProvider) {
                TileEntity tile = ((ITileEntityProvider) block).func_149915_a(this, block.func_176201_c(state));
                if (tile != null) {
                    tile.setWorldAndPos(this, pos);
                    tiles.put(pos, tile);
                }
            }
            block.func_176213_c(this, pos, state);
        }
        return true;
    }

    public boolean func_175698_g(BlockPos pos) { return func_180501_a(pos, Blocks.AIR.func_176223_P(), 3); }

    /** Sets air; the stand-in spawns no drops, whatever the flag says. */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) { return func_175698_g(pos); }

    public boolean func_72838_d(Entity entity) {
        entities.add(entity);
        if (entity instanceof EntityPlayer) {
            field_73010_i.add((EntityPlayer) entity);
        }
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
        field_73010_i.remove(entity);
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<T>();
        for (Entity entity : entities) {
            // Only the entity's position is tested, and it must lie strictly inside the box; the
            // game takes each entity whose bounding box intersects the box.
            if (type.isInstance(entity) && box.contains(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public void setRedstonePower(BlockPos pos, int strength) { power.put(pos, strength); }

    /**
     * Gives what setRedstonePower stored, or 0; the game works the value out from the power that
     * the neighbouring blocks supply.
     */
    public int func_175687_A(BlockPos pos) { return power.containsKey(pos) ? power.get(pos) : 0; }

    public void func_180497_b(BlockPos pos, Block block, int delay, int priority) {
        scheduledUpdates.add(new ScheduledUpdate(pos, block, delay));
    }

    public void func_175684_a(BlockPos pos, Block block, int delay) {
        scheduledUpdates.add(new ScheduledUpdate(pos, block, delay));
    }

    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category,
            float volume, float pitch) {
        // The player argument is dropped; in the game, that player does not hear the sound.
        playedSounds.add(new PlayedSound(pos, sound, category, volume, pitch));
    }

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz,
            int... parameters) {}

    public static final class ScheduledUpdate {
        public final BlockPos pos;
        public final Block block;
        public final int delay;

        ScheduledUpdate(BlockPos pos, Block block, int delay) {
            this.pos = pos;
            this.block = block;
            this.delay = delay;
        }
    }

    public static final class PlayedSound {
        public final BlockPos pos;
        public final SoundEvent sound;
        public final SoundCategory category;
        public final float volume;
        public final float pitch;

        PlayedSound(BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
            this.pos = pos;
            this.sound = sound;
            this.category = category;
            this.volume = volume;
            this.pitch = pitch;
        }
    }
}

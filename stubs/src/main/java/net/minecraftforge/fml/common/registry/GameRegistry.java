// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;

public final class GameRegistry {
    private GameRegistry() {}

    /** Registers a block or an item under its registry name. */
    public static <K extends IForgeRegistryEntry<?>> K register(K object) {
        if (object instanceof Block) {
            Block.register((Block) object);
        } else if (object instanceof Item) {
            Item.register((Item) object);
        } else {
            throw new IllegalArgumentException("Not a block or an item: " + object);
        }
        return object;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileClass, String id) {
        TileEntity.addMapping(tileClass, id);
    }
}

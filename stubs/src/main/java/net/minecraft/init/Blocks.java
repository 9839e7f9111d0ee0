// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;

/**
 * The game looks these up in its registry; this stub creates and registers only two blocks.
 */
public final class Blocks {
    public static final Block AIR = register("air", new Block(Material.AIR), false);
    public static final Block field_150475_bE = register("emerald_block", new Block(Material.ROCK), true);

    private Blocks() {}

    private static Block register(String name, Block block, boolean withItem) {
        ResourceLocation location = new ResourceLocation("minecraft", name);
        block.setRegistryName(location);
        Block.register(block);
        if (withItem) {
            Item.register(new ItemBlock(block).setRegistryName(location));
        }
        return block;
    }
}

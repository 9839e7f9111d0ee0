// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    protected final Block block;

    public ItemBlock(Block block) { this.block = block; }

    public Block getBlock() { return block; }
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.util.EnumFacing;

public abstract class BlockHorizontal extends Block {
    public static final PropertyDirection field_185512_D = new PropertyDirection("facing", EnumFacing.horizontals());

    protected BlockHorizontal(Material material) {
        super(material);
    }
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public EntityLiving(World world) { super(world); }

    /** No AI runs in the stand-in. */
    public void func_70636_d() {}
}

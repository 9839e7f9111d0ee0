// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private final Random rand = new Random();

    public EntityLivingBase(World world) { super(world); }

    public Random func_70681_au() { return rand; }
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.world.World;

public class EntityZombie extends EntityLiving {
    private boolean villager;

    public EntityZombie(World world) { super(world); }

    public boolean func_82231_m() { return villager; }
    public void setVillager(boolean villager) { this.villager = villager; }

    /** Cures the zombie: a villager stands where it stood, and the zombie is gone. */
    public void func_82232_p() {
        EntityVillager cured = new EntityVillager(field_70170_p);
        cured.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
        field_70170_p.func_72838_d(cured);
        field_70170_p.removeEntity(this);
        func_70106_y();
    }
}

// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.entity;

import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

/**
 * Holds world, position, yaw and name only: placing moves no bounding box, and an unnamed entity
 * is named by its class, not translated.
 */
public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public float field_70177_z;
    public boolean isDead;
    private boolean sneaking;
    private String customName = "";

    public Entity(World world) { field_70170_p = world; }

    public void func_70106_y() { isDead = true; }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public boolean func_70093_af() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    /** The horizontal facing the yaw looks along: yaw 0 looks south, 90 west. */
    public EnumFacing func_174811_aO() {
        return EnumFacing.func_176731_b((int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5D) & 3);
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x;
        double dy = field_70163_u - y;
        double dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public String func_95999_t() { return customName; }
    public void func_96094_a(String name) { customName = name; }

    public String func_70005_c_() { return customName.isEmpty() ? getClass().getSimpleName() : customName; }
}

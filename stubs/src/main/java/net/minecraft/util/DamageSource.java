// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    public final String damageType;
    private final Entity source;

    public DamageSource(String damageType, Entity source) {
        this.damageType = damageType;
        this.source = source;
    }

    /** The entity that dealt the damage, or null. */
    public Entity func_76364_f() { return source; }
}

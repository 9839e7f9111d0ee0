// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.event.entity.living;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Extends Event directly and cannot be canceled here, while Forge's is a cancelable LivingEvent.
 */
public class LivingDropsEvent extends Event {
    private final EntityLivingBase entity;
    private final DamageSource source;
    private final List<EntityItem> drops;

    public LivingDropsEvent(EntityLivingBase entity, DamageSource source, List<EntityItem> drops) {
        this.entity = entity;
        this.source = source;
        this.drops = drops;
    }

    public EntityLivingBase getEntityLiving() { return entity; }
    public DamageSource getSource() { return source; }
    public List<EntityItem> getDrops() { return drops; }
}

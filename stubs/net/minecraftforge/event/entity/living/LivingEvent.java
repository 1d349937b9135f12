// Stand-in for the host (see README).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/** The stand-in's hurt and death events. */
public class LivingEvent extends Event implements ICancellableEvent {
    private final LivingEntity entity;
    private final DamageSource source;

    public LivingEvent(LivingEntity entity, DamageSource source) {
        this.entity = entity;
        this.source = source;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    /**
     * The real LivingEvent has no source; only its hurt and death subclasses carry one.
     */
    public DamageSource getSource() {
        return source;
    }
}

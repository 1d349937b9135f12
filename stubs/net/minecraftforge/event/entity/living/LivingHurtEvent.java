// Stand-in for the host (see README).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Lacks the real event's damage amount.
 */
public class LivingHurtEvent extends LivingEvent {
    public LivingHurtEvent(LivingEntity entity, DamageSource source) {
        super(entity, source);
    }
}

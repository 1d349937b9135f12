// Stand-in for the host (see README).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity attacker) {
    public Entity m_7640_() {
        return attacker;
    }
}

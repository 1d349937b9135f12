// Stand-in for the host (see README).
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    /** The stand-in has one hand, the main one. */
    public ItemStack mainHand = new ItemStack(null);
    private float health = m_21233_();

    public LivingEntity(Level level, UUID uuid, String name) {
        super(level, uuid, name);
    }

    public float getHealth() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        // Fixed at 20; the real one reads the max-health attribute.
        return 20;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Replaces any held effect and always succeeds, unlike the real method's merging.
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return mainHand;
    }

    public InteractionHand m_7655_() {
        return InteractionHand.MAIN_HAND;
    }

    public void m_21190_(InteractionHand hand) {
        tell("the held item broke");
    }
}

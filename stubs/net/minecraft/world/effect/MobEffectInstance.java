// Stand-in for the host (see README).
package net.minecraft.world.effect;

/** The stand-in has no ticks: an effect keeps its duration until removed. */
public record MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
}

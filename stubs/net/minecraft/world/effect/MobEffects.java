// Stand-in for the host (see README).
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("slowness");
    public static final MobEffect f_19599_ = new MobEffect("mining_fatigue");
    public static final MobEffect f_19619_ = new MobEffect("glowing");
}

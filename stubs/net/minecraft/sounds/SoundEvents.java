// Stand-in for the host (see README).
package net.minecraft.sounds;

import java.util.function.Supplier;

/** The stand-in names each sound after its field. */
public class SoundEvents {
    public static final SoundEvent f_11699_ = new SoundEvent("f_11699_");
    public static final Supplier<SoundEvent> f_12355_ = () -> new SoundEvent("f_12355_");
}

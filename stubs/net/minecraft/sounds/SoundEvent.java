// Stand-in for the host (see README).
package net.minecraft.sounds;

public record SoundEvent(String name) {
}

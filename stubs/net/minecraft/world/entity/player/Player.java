// Stand-in for the host (see README).
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public Player(Level level, UUID uuid, String name) {
        super(level, uuid, name);
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public void m_213846_(Component message) {
        tell(message.getString());
    }

    public void m_5661_(Component message, boolean actionBar) {
        tell((actionBar ? "action bar: " : "") + message.getString());
    }

    /**
     * Only sends a text line, ignoring volume and pitch, where the real method plays a sound.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        tell("sound: " + sound.name());
    }
}

// Stand-in for the host (see README).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** Cooldowns by wall-clock time, 20 ticks a second. */
public class ItemCooldowns {
    private final Map<Item, Long> until = new HashMap<>();

    public boolean m_41519_(Item item) {
        return until.getOrDefault(item, 0L) > System.currentTimeMillis();
    }

    public void m_41524_(Item item, int ticks) {
        until.put(item, System.currentTimeMillis() + ticks * 50L);
    }
}

// Stand-in for the host (see README).
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Named values; an absent number reads 0 and an absent string "". */
public class CompoundTag implements Tag {
    private final Map<String, Serializable> values = new HashMap<>();

    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    public UUID m_128342_(String key) {
        return (UUID) values.get(key);
    }

    public void m_128365_(String key, Tag value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return (Integer) values.getOrDefault(key, 0);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return (String) values.getOrDefault(key, "");
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public long m_128454_(String key) {
        return (Long) values.getOrDefault(key, 0L);
    }

    /**
     * The type argument is ignored here; Minecraft gives an empty list when the stored list holds
     * another element type.
     */
    public ListTag m_128437_(String key, int type) {
        return values.get(key) instanceof ListTag list ? list : new ListTag();
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }
}

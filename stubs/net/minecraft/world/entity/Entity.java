// Stand-in for the host (see README).
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
    private final UUID uuid;
    public final String name;
    protected Level level;
    protected double x, y, z;
    protected float yRot, xRot;

    public Entity(Level level, UUID uuid, String name) {
        this.level = level;
        this.uuid = uuid;
        this.name = name;
    }

    public UUID m_20148_() {
        return uuid;
    }

    /**
     * Always a literal of the constructor's name, where the real method uses the custom name or
     * the entity type's translated name.
     */
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    protected void tell(String text) {
        level.server.tell(name, text);
    }
}

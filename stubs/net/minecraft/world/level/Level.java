// Stand-in for the host (see README).
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    /** The stand-in only plays the server side. */
    public boolean f_46443_;
    public final MinecraftServer server;
    private final ResourceKey<Level> key;

    protected Level(MinecraftServer server, ResourceKey<Level> key) {
        this.server = server;
        this.key = key;
    }

    public ResourceKey<Level> m_46472_() {
        return key;
    }

    /** The stand-in's entities are its players. */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        // Tests positions, not bounding boxes, as the real search does.
        return server.m_6846_().m_11314_().stream()
                .filter(p -> p.m_9236_() == this && box.contains(p.m_20185_(), p.m_20186_(), p.m_20189_()))
                .filter(type::isInstance).map(type::cast).toList();
    }

    /** A sound heard by the players within 16 blocks, but the given one. */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Range stays 16 whatever the volume; the real level widens it for volume above 1.
        for (ServerPlayer near : m_45976_(ServerPlayer.class, new AABB(x - 16, y - 16, z - 16, x + 16, y + 16, z + 16))) {
            if (near != player) near.m_5496_(sound, volume, pitch);
        }
    }
}

// Stand-in for the host (see README).
package net.minecraft.server.level;

import java.nio.file.Path;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final DimensionDataStorage storage;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> key, Path folder) {
        super(server, key);
        storage = new DimensionDataStorage(folder);
    }

    public DimensionDataStorage m_8895_() {
        return storage;
    }

    public MinecraftServer m_7654_() {
        return server;
    }
}

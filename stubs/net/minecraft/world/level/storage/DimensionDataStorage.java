// Stand-in for the host (see README).
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/** One level's saved data: a file per name in the level's folder. */
public class DimensionDataStorage {
    private final Path folder;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path folder) {
        this.folder = folder;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, n -> {
            Path file = folder.resolve(n + ".dat");
            if (!Files.exists(file)) return create.get();
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
                return load.apply((CompoundTag) in.readObject());
            } catch (IOException | ClassNotFoundException e) {
                // A bad file throws here; the real storage logs it and creates fresh data.
                throw new IllegalStateException("cannot read " + file, e);
            }
        });
    }

    public void save() throws IOException {
        Files.createDirectories(folder);
        for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
            entry.getValue().save(folder.resolve(entry.getKey() + ".dat"));
        }
    }
}

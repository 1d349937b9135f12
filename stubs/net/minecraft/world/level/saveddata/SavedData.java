// Stand-in for the host (see README).
package net.minecraft.world.level.saveddata;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;

    public void m_77762_() {
        dirty = true;
    }

    public abstract CompoundTag m_7176_(CompoundTag tag);

    public void save(Path file) throws IOException {
        if (!dirty) return;
        // Java serialization, not the real compressed NBT file.
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file))) {
            out.writeObject(m_7176_(new CompoundTag()));
        }
        dirty = false;
    }
}

// Stand-in for the host (see README).
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> {
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    public T get() {
        // The real get throws NullPointerException instead.
        if (value == null) throw new IllegalStateException("Registry object not present yet");
        return value;
    }

    T create() {
        value = supplier.get();
        return value;
    }
}

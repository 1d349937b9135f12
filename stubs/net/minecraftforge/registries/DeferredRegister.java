// Stand-in for the host (see README).
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    /** Host: every registered object by its id. */
    public static final Map<String, Object> ENTRIES = new LinkedHashMap<>();
    private final ResourceKey<?> registry;
    private final String modid;
    private final Map<String, RegistryObject<T>> objects = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<?> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<?> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public RegistryObject<T> register(String name, Supplier<? extends T> supplier) {
        RegistryObject<T> object = new RegistryObject<>(supplier);
        // A repeated name replaces the old entry; the real one throws.
        objects.put(modid + ":" + name, object);
        return object;
    }

    /**
     * The real one also refuses a second bus.
     */
    public void register(IEventBus bus) {
        bus.addListener((RegisterEvent event) -> {
            if (event.registry.equals(registry)) objects.forEach((id, object) -> ENTRIES.put(id, object.create()));
        });
    }
}

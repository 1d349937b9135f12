// Stand-in for the host (see README).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;

/** Host: posted on the mod bus once for each registry, items first. */
public class RegisterEvent extends Event {
    public final ResourceKey<?> registry;

    public RegisterEvent(ResourceKey<?> registry) {
        this.registry = registry;
    }
}

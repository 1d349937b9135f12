// Stand-in for the host (see README).
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registries {
    /**
     * Registry is null here; Minecraft uses minecraft:root.
     */
    public static final ResourceKey<Object> f_256858_ = ResourceKey.m_135785_(null, new ResourceLocation("dimension"));
    public static final ResourceKey<Object> f_279569_ = ResourceKey.m_135785_(null, new ResourceLocation("creative_mode_tab"));
}

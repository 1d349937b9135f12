// Stand-in for the host (see README).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistries {
    public static final ResourceKey<Object> ITEMS = ResourceKey.m_135785_(null, new ResourceLocation("item"));
}

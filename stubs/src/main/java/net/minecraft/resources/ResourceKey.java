// Stand-in for Minecraft.
package net.minecraft.resources;

import net.minecraft.core.Registry;

/** A registry name plus an entry name; equal keys are the same key. */
public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation name) {
        return new ResourceKey<>(registry.location(), name);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation name) {
        return new ResourceKey<>(new ResourceLocation("root"), name);
    }
}

// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** The renderer registered for each entity type, made once when first needed. */
public final class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();

    private EntityRenderers() {
    }

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static boolean has(EntityType<?> type) { return PROVIDERS.containsKey(type); }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> get(EntityType<?> type) {
        // Each renderer is made on first request and then cached, and an unregistered type gives
        // null; Minecraft builds all renderers when resources load.
        return (EntityRenderer<T>) RENDERERS.computeIfAbsent(type,
                t -> PROVIDERS.get(t) == null ? null : PROVIDERS.get(t).create(new EntityRendererProvider.Context()));
    }
}

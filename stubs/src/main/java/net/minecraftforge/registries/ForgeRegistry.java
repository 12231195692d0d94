// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Names to entries and back; a name or an entry can be registered once. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> names = new IdentityHashMap<>();

    public ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }
    @Override public ResourceKey<Registry<V>> getRegistryKey() { return this.key; }

    @Override
    public void register(ResourceLocation name, V value) {
        // Only duplicate names or entries are refused in this stub, while real Forge also throws
        // once a registry is frozen.
        if (this.byName.containsKey(name) || this.names.containsKey(value)) {
            throw new IllegalStateException("Duplicate registration of " + name + " in " + this.key.location());
        }
        this.byName.put(name, value);
        this.names.put(value, name);
    }

    @Override public V getValue(ResourceLocation name) { return this.byName.get(name); }
    @Override public ResourceLocation getKey(V value) { return this.names.get(value); }
    @Override public Collection<V> getValues() { return this.byName.values(); }
}

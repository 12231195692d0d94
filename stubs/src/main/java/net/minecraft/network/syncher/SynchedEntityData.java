// Stand-in for Minecraft.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

/** An entity's values that its client copy follows; ids count on from the superclass's. */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> COUNTS = new HashMap<>();
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
    }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            if (COUNTS.containsKey(c)) {
                id = COUNTS.get(c);
                break;
            }
        }
        COUNTS.put(owner, id + 1);
        return new EntityDataAccessor<>(id, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (this.values.putIfAbsent(key.id(), value) != null) {
            throw new IllegalArgumentException("Duplicate id value for " + key.id());
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!this.values.containsKey(key.id())) {
            throw new IllegalArgumentException("Unknown data id " + key.id());
        }
        return (T) this.values.get(key.id());
    }

    /**
     * Stores the value without marking it dirty or calling the entity's onSyncedDataUpdated, which
     * the game does when the value changes.
     */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        this.m_135370_(key);
        this.values.put(key.id(), value);
    }

    public void copyFrom(SynchedEntityData other) { this.values.putAll(other.values); }
}

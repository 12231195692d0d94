// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /** Players are made by the host, not by this type. */
    public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6F, 1.8F, 32, "minecraft:player");
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(ItemEntity::new, 0.25F, 0.25F, 6, "minecraft:item");

    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private final int trackingRange;
    private final String id;

    private EntityType(EntityFactory<T> factory, float width, float height, int trackingRange, String id) {
        this.factory = factory;
        this.dimensions = new EntityDimensions(width, height);
        this.trackingRange = trackingRange;
        this.id = id;
    }

    public T create(Level level) { return this.factory.create(this, level); }

    /** Makes the entity standing on the block at pos and adds it to the level, as a spawn egg does. */
    public T spawn(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        // Unlike the game, a mob made here gets no finalizeSpawn call.
        T entity = this.create(level);
        entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, level.random.m_188503_(360), 0.0F);
        level.addFreshEntity(entity);
        return entity;
    }

    public Component m_20676_() { return Component.m_237115_(this.getDescriptionId()); }
    public String getDescriptionId() { return "entity." + this.id.replace(':', '.'); }
    public EntityDimensions getDimensions() { return this.dimensions; }

    /** In chunks, as in the game. */
    public int clientTrackingRange() { return this.trackingRange; }
    @Override public String toString() { return this.id; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;
        private int trackingRange = 5;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * The category is dropped here, while the game's builder keeps it for the built type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20702_(int range) {
            this.trackingRange = range;
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(this.factory, this.width, this.height, this.trackingRange, id);
        }
    }
}

// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** A flat open world: solid ground below y = 0, every spot above walkable, nothing collides. */
public abstract class Level implements BlockGetter {
    public final boolean f_46443_;
    public final RandomSource random = RandomSource.create();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final Map<BlockPos, Direction> beds = new HashMap<>();
    private final RecipeManager recipes = new RecipeManager();
    private final DamageSources damageSources = new DamageSources();
    /** Sounds, entity events and particles, as text in the order they happened. */
    public final List<String> events = new ArrayList<>();

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }
    public boolean m_45756_(Entity entity, AABB box) { return true; }

    /**
     * Always returns true and replaces any entity already stored under the same id. Minecraft's
     * server level instead returns false for an entity whose UUID is already present.
     */
    public boolean addFreshEntity(Entity entity) {
        this.entities.put(entity.m_19879_(), entity);
        return true;
    }

    public void removeEntity(Entity entity) { this.entities.remove(entity.m_19879_(), entity); }
    public List<Entity> getAllEntities() { return new ArrayList<>(this.entities.values()); }

    public void tickEntities() {
        for (Entity entity : this.getAllEntities()) {
            if (!entity.isRemoved()) {
                entity.m_8119_();
            }
        }
    }

    @Nullable
    public Entity m_6815_(int id) { return this.entities.get(id); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return this.entities.values().stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    public List<Player> players() {
        return this.entities.values().stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    /** The nearest player within distance (any distance when negative) that passes the filter. */
    @Nullable
    public Player m_5788_(double x, double y, double z, double distance, @Nullable Predicate<Entity> filter) {
        Player nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        Vec3 from = new Vec3(x, y, z);
        for (Player player : this.players()) {
            double d = player.m_20238_(from);
            if (d < best && (filter == null || filter.test(player))) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }

    @Nullable
    public Player getPlayerByUUID(UUID id) {
        return this.players().stream().filter(p -> p.getUUID().equals(id)).findFirst().orElse(null);
    }

    public ChunkSource m_7726_() {
        return (x, z) -> this.chunks.computeIfAbsent(((long) x << 32) ^ (z & 0xFFFFFFFFL), k -> new LevelChunk());
    }

    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return this.m_7726_().m_7131_(pos.m_123341_() >> 4, pos.m_123343_() >> 4).m_62954_().get(pos);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.m_58899_();
        this.m_7726_().m_7131_(pos.m_123341_() >> 4, pos.m_123343_() >> 4).m_62954_().put(pos, blockEntity);
    }

    /** A bed whose head is at pos, its foot the other way from the direction it faces. */
    public void placeBed(BlockPos pos, Direction facing) { this.beds.put(pos, facing); }

    @Nullable
    public Direction getBedDirection(BlockPos pos) { return this.beds.get(pos); }
    public RecipeManager m_7465_() { return this.recipes; }
    /**
     * Always gives an empty RegistryAccess, whereas a Minecraft level's registry access holds the
     * game's registries.
     */
    public RegistryAccess m_9598_() { return RegistryAccess.EMPTY; }
    public DamageSources damageSources() { return this.damageSources; }

    public void m_7605_(Entity entity, byte event) {
        this.events.add("entity event " + event + " of " + entity.m_19879_());
    }

    /**
     * Only records the sound's name in events. Minecraft's Level plays a sound at a position, with
     * a source, volume and pitch.
     */
    public void playSound(Entity entity, @Nullable SoundEvent sound) {
        if (sound != null) {
            this.events.add("sound " + sound.name());
        }
    }
}

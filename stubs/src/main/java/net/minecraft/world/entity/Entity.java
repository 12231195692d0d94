// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId = 1;
    /**
     * The game's entity also defines air supply, silent and frozen-tick values among these, so
     * these ids and those of subclasses are lower than in the game.
     */
    private static final EntityDataAccessor<Byte> DATA_SHARED_FLAGS = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.BYTE);
    private static final EntityDataAccessor<Optional<Component>> DATA_CUSTOM_NAME =
            SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.OPTIONAL_COMPONENT);
    private static final EntityDataAccessor<Boolean> DATA_CUSTOM_NAME_VISIBLE =
            SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Pose> DATA_POSE = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.POSE);
    private static final EntityDataAccessor<Boolean> DATA_NO_GRAVITY = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.BOOLEAN);

    private final EntityType<?> type;
    private Level level;
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private boolean removed;
    private CompoundTag persistentData;
    public float f_19789_;
    public int f_19797_;
    public final RandomSource f_19796_ = RandomSource.create();
    protected final SynchedEntityData f_19804_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.f_19804_.m_135372_(DATA_SHARED_FLAGS, (byte) 0);
        this.f_19804_.m_135372_(DATA_CUSTOM_NAME, Optional.empty());
        this.f_19804_.m_135372_(DATA_CUSTOM_NAME_VISIBLE, false);
        this.f_19804_.m_135372_(DATA_POSE, Pose.STANDING);
        this.f_19804_.m_135372_(DATA_NO_GRAVITY, false);
        this.m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7380_(CompoundTag tag);

    protected abstract void m_7378_(CompoundTag tag);

    public int m_19879_() { return this.id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return this.uuid; }
    protected void setUUID(UUID uuid) { this.uuid = uuid; }
    public Level m_9236_() { return this.level; }
    public EntityType<?> m_6095_() { return this.type; }
    /**
     * Only counts the tick, while the game's base tick also handles fire, fluids and portals.
     */
    public void m_8119_() { this.f_19797_++; }
    public boolean isRemoved() { return this.removed; }

    public void m_146870_() {
        this.removed = true;
        this.level.removeEntity(this);
    }

    public boolean m_6084_() { return !this.removed; }
    public boolean m_5833_() { return false; }
    public boolean m_6144_() { return (this.f_19804_.m_135370_(DATA_SHARED_FLAGS) & 2) != 0; }
    /**
     * Overwrites the whole flag byte, clearing any other flag, whereas the game sets or clears
     * only this bit.
     */
    public void setShiftKeyDown(boolean down) { this.f_19804_.m_135381_(DATA_SHARED_FLAGS, (byte) (down ? 2 : 0)); }
    public Vec3 m_20182_() { return new Vec3(this.x, this.y, this.z); }
    public BlockPos m_20183_() { return BlockPos.containing(this.x, this.y, this.z); }
    public double m_20185_() { return this.x; }
    public double m_20186_() { return this.y; }
    public double m_20189_() { return this.z; }
    public double m_20188_() { return this.y + this.m_6972_(this.m_20089_()).height() * 0.85D; }
    public float m_146908_() { return this.yRot; }
    public float m_146909_() { return this.xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /** Nothing moves by its motion in the stand-in, so setting it has no effect. */
    public void m_20256_(Vec3 motion) {
    }
    public boolean isNoGravity() { return this.f_19804_.m_135370_(DATA_NO_GRAVITY); }
    public void m_20242_(boolean noGravity) { this.f_19804_.m_135381_(DATA_NO_GRAVITY, noGravity); }
    public EntityDimensions m_6972_(Pose pose) { return this.type.getDimensions(); }
    public AABB m_20191_() { return this.m_6972_(this.m_20089_()).m_20393_(this.m_20182_()); }
    public double m_20238_(Vec3 to) { return this.m_20182_().distanceToSqr(to); }
    public double m_20280_(Entity other) { return this.m_20238_(other.m_20182_()); }
    public Pose m_20089_() { return this.f_19804_.m_135370_(DATA_POSE); }
    public void setPose(Pose pose) { this.f_19804_.m_135381_(DATA_POSE, pose); }
    public boolean m_217003_(Pose pose) { return this.m_20089_() == pose; }

    public void m_6593_(@Nullable Component name) {
        this.f_19804_.m_135381_(DATA_CUSTOM_NAME, Optional.ofNullable(name));
    }

    @Nullable
    public Component m_7770_() { return this.f_19804_.m_135370_(DATA_CUSTOM_NAME).orElse(null); }
    public boolean m_8077_() { return this.m_7770_() != null; }
    public void m_20340_(boolean visible) { this.f_19804_.m_135381_(DATA_CUSTOM_NAME_VISIBLE, visible); }
    public boolean isCustomNameVisible() { return this.f_19804_.m_135370_(DATA_CUSTOM_NAME_VISIBLE); }
    public Component m_5446_() { return this.m_8077_() ? this.m_7770_() : this.type.m_20676_(); }
    public boolean m_6052_() { return this.isCustomNameVisible() && this.m_8077_(); }

    public CompoundTag getPersistentData() {
        if (this.persistentData == null) {
            this.persistentData = new CompoundTag();
        }
        return this.persistentData;
    }

    /** What a right-click by the player does; the host calls it on the client copy, then on the server. */
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /**
     * Only removal counts here, while the game also weighs the invulnerable flag and fire and fall
     * immunity.
     */
    public boolean m_6673_(DamageSource source) { return this.removed; }
    public DamageSources m_269291_() { return this.level.damageSources(); }

    public void m_19970_(LivingEntity attacker, Entity target) {
    }

    @Nullable
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || this.level.f_46443_) {
            return null;
        }
        // No pickup delay is set here, unlike the game.
        ItemEntity item = new ItemEntity(this.level, this.x, this.y, this.z, stack);
        this.level.addFreshEntity(item);
        return item;
    }

    /** The ground is the top of the blocks at y = -1; nothing else stops the view. */
    public HitResult m_19907_(double distance, float partialTick, boolean hitFluids) {
        Vec3 eye = new Vec3(this.x, this.m_20188_(), this.z);
        Vec3 view = Vec3.m_82498_(this.xRot, this.yRot);
        if (view.f_82480_ < 0.0D && eye.f_82480_ >= 0.0D) {
            double along = -eye.f_82480_ / view.f_82480_;
            if (along <= distance) {
                Vec3 hit = eye.m_82549_(view.m_82490_(along));
                return new BlockHitResult(BlockPos.containing(hit.f_82479_, -1.0D, hit.f_82481_), Direction.UP);
            }
        }
        return new BlockHitResult(null, null);
    }

    /** The client copy follows its server entity in what the game sends each tick. */
    public void copyStateFrom(Entity server) {
        this.m_7678_(server.x, server.y, server.z, server.yRot, server.xRot);
        this.f_19804_.copyFrom(server.f_19804_);
    }

    /**
     * Keys differ from the game's, which stores Pos and Rotation as lists and the custom name as
     * JSON text.
     */
    public CompoundTag save(CompoundTag tag) {
        tag.putDouble("X", this.x);
        tag.putDouble("Y", this.y);
        tag.putDouble("Z", this.z);
        tag.putFloat("YRot", this.yRot);
        tag.putFloat("XRot", this.xRot);
        tag.putUUID("UUID", this.uuid);
        if (this.m_8077_()) {
            tag.putString("CustomName", this.m_7770_().getString());
        }
        tag.m_128379_("CustomNameVisible", this.isCustomNameVisible());
        tag.m_128379_("NoGravity", this.isNoGravity());
        tag.m_128365_("ForgeData", this.getPersistentData().copy());
        this.m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        this.m_7678_(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"), tag.getFloat("YRot"), tag.getFloat("XRot"));
        this.uuid = tag.getUUID("UUID");
        this.m_6593_(tag.m_128441_("CustomName") ? Component.m_237113_(tag.getString("CustomName")) : null);
        this.m_20340_(tag.m_128471_("CustomNameVisible"));
        this.m_20242_(tag.m_128471_("NoGravity"));
        this.persistentData = tag.m_128469_("ForgeData").copy();
        this.m_7378_(tag);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "['" + this.m_5446_().getString() + "'/" + this.id + ", " + this.m_20182_() + "]";
    }
}

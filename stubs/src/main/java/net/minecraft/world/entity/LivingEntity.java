// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Optional<BlockPos>> DATA_SLEEPING_POS =
            SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.OPTIONAL_BLOCK_POS);

    private final AttributeSupplier attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    public float f_20883_;
    public float f_20885_;
    public int f_20903_;
    public boolean f_20899_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.m_21153_(this.m_21233_());
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_HEALTH, 1.0F);
        this.f_19804_.m_135372_(DATA_SLEEPING_POS, Optional.empty());
    }

    /**
     * Reads the fixed value from the type's supplier, so attribute modifiers play no part, unlike
     * Minecraft, where equipment and effects can change it.
     */
    public double m_21133_(Attribute attribute) { return this.attributes.getValue(attribute); }
    public float m_21223_() { return this.f_19804_.m_135370_(DATA_HEALTH); }
    public float m_21233_() { return (float) this.m_21133_(Attributes.f_22276_); }

    public void m_21153_(float health) {
        this.f_19804_.m_135381_(DATA_HEALTH, Math.max(0.0F, Math.min(health, this.m_21233_())));
    }

    @Override public boolean m_6084_() { return super.m_6084_() && this.m_21223_() > 0.0F; }
    public ItemStack m_6844_(EquipmentSlot slot) { return this.equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { this.equipment.put(slot, stack); }

    public ItemStack m_21120_(InteractionHand hand) {
        return this.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public Optional<BlockPos> m_21257_() { return this.f_19804_.m_135370_(DATA_SLEEPING_POS); }
    public boolean m_5803_() { return this.m_21257_().isPresent(); }

    public void m_5802_(BlockPos bed) {
        this.m_6034_(bed.m_123341_() + 0.5D, bed.m_123342_() + 0.6875D, bed.m_123343_() + 0.5D);
        this.setPose(Pose.SLEEPING);
        this.f_19804_.m_135381_(DATA_SLEEPING_POS, Optional.of(bed));
        this.m_20256_(Vec3.f_82478_);
    }

    /**
     * The entity stays where it lay in this stub; Minecraft also moves it to a free spot beside
     * the bed.
     */
    public void m_5796_() {
        this.f_19804_.m_135381_(DATA_SLEEPING_POS, Optional.empty());
        this.setPose(Pose.STANDING);
    }

    @Nullable
    public Direction m_21259_() { return this.m_21257_().map(this.m_9236_()::getBedDirection).orElse(null); }

    public void m_6703_(@Nullable LivingEntity attacker) {
        this.lastHurtByMob = attacker;
        this.lastHurtByMobTimestamp = this.f_19797_;
    }

    @Nullable
    public LivingEntity getLastHurtByMob() { return this.lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return this.lastHurtByMobTimestamp; }

    public void setLastHurtMob(Entity target) {
        this.lastHurtMob = target instanceof LivingEntity living ? living : null;
        this.lastHurtMobTimestamp = this.f_19797_;
    }

    @Nullable
    public LivingEntity getLastHurtMob() { return this.lastHurtMob; }
    public int getLastHurtMobTimestamp() { return this.lastHurtMobTimestamp; }

    /** Living targets that are alive and not a spectator or creative player can be attacked. */
    public boolean m_6779_(LivingEntity target) {
        return target.m_6084_() && !target.m_5833_() && !(target instanceof Player player && player.m_7500_());
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_9236_().f_46443_ || !this.m_6084_() || this.m_6673_(source)) {
            return false;
        }
        if (source.m_7639_() instanceof LivingEntity attacker) {
            this.m_6703_(attacker);
        }
        // The whole amount comes off health on every call, with no armour reduction, no absorption
        // and no hurt cooldown between hits, unlike Minecraft.
        this.m_21153_(this.m_21223_() - amount);
        if (this.m_21223_() <= 0.0F) {
            this.die(source);
        } else {
            this.m_9236_().playSound(this, this.m_7975_(source));
        }
        return true;
    }

    public void die(DamageSource source) {
        this.m_7472_(source, 0, source.m_7639_() instanceof Player);
        this.m_9236_().playSound(this, this.m_5592_());
        this.m_146870_();
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) { return null; }

    @Nullable
    protected SoundEvent m_5592_() { return null; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_8107_();
    }

    /**
     * Only the server's AI step runs here; Minecraft's step also moves the entity, applying
     * gravity, jumping and travel.
     */
    public void m_8107_() {
        if (!this.m_9236_().f_46443_) {
            this.serverAiStep();
        }
    }

    protected void serverAiStep() {
    }

    @Override
    public void copyStateFrom(Entity server) {
        super.copyStateFrom(server);
        LivingEntity living = (LivingEntity) server;
        this.f_20883_ = living.f_20883_;
        this.f_20885_ = living.f_20885_;
        this.equipment.clear();
        living.equipment.forEach((slot, stack) -> this.equipment.put(slot, stack.m_41777_()));
    }

    /**
     * Only Health is saved and loaded in this stub; Minecraft also keeps absorption, hurt and
     * death timers, attributes, effects and the sleeping spot.
     */
    @Override protected void m_7380_(CompoundTag tag) { tag.putFloat("Health", this.m_21223_()); }
    @Override protected void m_7378_(CompoundTag tag) { this.m_21153_(tag.getFloat("Health")); }
}

// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Flags: 1 in the sitting pose, 4 tame. */
public abstract class TamableAnimal extends Animal {
    private static final EntityDataAccessor<Byte> DATA_FLAGS = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.BYTE);
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER =
            SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.OPTIONAL_UUID);
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_FLAGS, (byte) 0);
        this.f_19804_.m_135372_(DATA_OWNER, Optional.empty());
    }

    private void setFlag(int bit, boolean on) {
        byte flags = this.f_19804_.m_135370_(DATA_FLAGS);
        this.f_19804_.m_135381_(DATA_FLAGS, (byte) (on ? flags | bit : flags & ~bit));
    }

    public boolean m_21824_() { return (this.f_19804_.m_135370_(DATA_FLAGS) & 4) != 0; }
    public void m_7105_(boolean tame) { this.setFlag(4, tame); }
    public boolean m_21825_() { return (this.f_19804_.m_135370_(DATA_FLAGS) & 1) != 0; }
    public void m_21837_(boolean sitting) { this.setFlag(1, sitting); }
    public boolean m_21827_() { return this.orderedToSit; }
    public void m_21839_(boolean sit) { this.orderedToSit = sit; }

    @Nullable
    public UUID m_21805_() { return this.f_19804_.m_135370_(DATA_OWNER).orElse(null); }
    public void m_21816_(@Nullable UUID owner) { this.f_19804_.m_135381_(DATA_OWNER, Optional.ofNullable(owner)); }

    /**
     * Sets tame and owner only; Minecraft also fires the tame-animal advancement trigger for a
     * server player.
     */
    public void m_21828_(Player player) {
        this.m_7105_(true);
        this.m_21816_(player.getUUID());
    }

    @Nullable
    public LivingEntity m_269323_() {
        UUID owner = this.m_21805_();
        return owner == null ? null : this.m_9236_().getPlayerByUUID(owner);
    }

    public boolean m_21830_(LivingEntity entity) { return entity == this.m_269323_(); }
    public boolean m_7757_(LivingEntity target, LivingEntity owner) { return true; }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (this.m_21805_() != null) {
            tag.putUUID("Owner", this.m_21805_());
        }
        tag.m_128379_("Sitting", this.orderedToSit);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        UUID owner = tag.m_128441_("Owner") ? tag.getUUID("Owner") : null;
        this.m_21816_(owner);
        this.m_7105_(owner != null);
        this.orderedToSit = tag.m_128471_("Sitting");
        this.m_21837_(this.orderedToSit);
    }
}

// Stand-in for Minecraft.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected PathNavigation f_21344_;
    private final LookControl lookControl;
    @Nullable
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21344_ = new PathNavigation(this);
        this.lookControl = new LookControl(this);
        // As in the game, only the server's mobs get goals.
        if (level != null && !level.f_46443_) {
            this.m_8099_();
        }
    }

    public static AttributeSupplier.Builder m_21552_() {
        return AttributeSupplier.builder().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.7D)
                .m_22268_(Attributes.f_22284_, 0.0D).m_22268_(Attributes.f_22277_, 16.0D);
    }

    /** The flat world is solid ground everywhere, so any spot passes. */
    public static boolean m_217057_(EntityType<? extends Mob> type, ServerLevelAccessor level, MobSpawnType reason,
                                    BlockPos pos, RandomSource random) {
        return true;
    }

    protected void m_8099_() {
    }

    /** The stand-in's mobs drop no equipment, whatever the chance. */
    public void m_21409_(EquipmentSlot slot, float chance) {
    }

    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }

    @Nullable
    public LivingEntity m_5448_() { return this.target; }
    public PathNavigation m_21573_() { return this.f_21344_; }
    public LookControl m_21563_() { return this.lookControl; }
    public int m_8132_() { return 40; }
    public boolean m_6785_(double distanceToClosestPlayer) { return true; }

    /**
     * Deals only the attack damage value, with no knockback, enchantment bonus or fire, unlike
     * Minecraft.
     */
    public boolean m_7327_(Entity target) {
        boolean hurt = target.m_6469_(this.m_269291_().m_269333_(this), (float) this.m_21133_(Attributes.f_22281_));
        if (hurt) {
            this.m_19970_(this, target);
            this.setLastHurtMob(target);
        }
        return hurt;
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return this.m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override
    protected void serverAiStep() {
        // The goals run in full on every other server tick and on her first; between, only those that ask.
        if ((((ServerLevel) this.m_9236_()).tickCount + this.m_19879_()) % 2 == 0 || this.f_19797_ <= 1) {
            this.f_21346_.tick();
            this.f_21345_.tick();
        } else {
            this.f_21346_.tickRunningGoals(false);
            this.f_21345_.tickRunningGoals(false);
        }
        this.f_21344_.tick();
        this.lookControl.tick();
    }
}

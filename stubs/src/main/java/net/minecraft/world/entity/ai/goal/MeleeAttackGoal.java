// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Walks to the target and strikes with doHurtTarget when within reach, at most once a second. */
public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private int cooldown;

    /**
     * The last argument is ignored, and the path is renewed every tick, where Minecraft renews it
     * only after a delay and may drop unseen targets.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && this.mob.m_6779_(target);
    }

    @Override public void m_8056_() { this.cooldown = 0; }
    @Override public void m_8041_() { this.mob.m_21573_().m_26573_(); }
    @Override public boolean m_183429_() { return true; }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null) {
            return;
        }
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        this.mob.m_21573_().m_5624_(target, this.speed);
        double reach = this.mob.m_6095_().getDimensions().width() * 2.0F;
        if (--this.cooldown <= 0 && this.mob.m_20280_(target) <= reach * reach + target.m_6095_().getDimensions().width()) {
            this.cooldown = 20;
            this.mob.m_7327_(target);
        }
    }
}

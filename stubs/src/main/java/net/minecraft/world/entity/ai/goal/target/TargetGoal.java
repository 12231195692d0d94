// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Picks a target once when a timestamp it watches changes, and keeps it while it can be attacked. */
public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    @Nullable
    private LivingEntity picked;
    private int seenTimestamp = -1;

    protected TargetGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    /** The candidate and the time it was set, or null. */
    @Nullable
    protected abstract LivingEntity candidate();

    protected abstract int timestamp();

    @Override
    public boolean m_8036_() {
        LivingEntity candidate = this.candidate();
        if (candidate == null || this.timestamp() == this.seenTimestamp || !this.mob.m_6779_(candidate)) {
            return false;
        }
        this.picked = candidate;
        return true;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && this.mob.m_6779_(target);
    }

    @Override
    public void m_8056_() {
        this.seenTimestamp = this.timestamp();
        this.mob.m_6710_(this.picked);
    }

    @Override
    public void m_8041_() {
        this.mob.m_6710_(null);
    }
}

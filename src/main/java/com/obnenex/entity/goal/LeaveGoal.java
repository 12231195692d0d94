/*
 * While isLeaving holds, keeps steering the companion away from getLeaveFrom, or from its own
 * position when that is null. A new random target is picked on every 20th f_19797_ value, or as
 * soon as navigation is done, and pathed to at 1.8.
 */
package com.obnenex.entity.goal;

import com.obnenex.entity.CompanionEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/**
 * While the companion is leaving, it keeps running away from the spot it
 * is leaving from.
 */
public class LeaveGoal extends Goal {

    private final CompanionEntity mob;

    public LeaveGoal(CompanionEntity mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return mob.isLeaving();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        if ((mob.f_19797_ % 20 == 0) || mob.m_21573_().m_26571_()) {
            Vec3 from = mob.getLeaveFrom();
            // When no target is found, this tick just skips the move; the next 20th tick or idle
            // navigation tries again.
            Vec3 away = DefaultRandomPos.m_148407_(mob, 24, 7, from != null ? from : mob.m_20182_());
            if (away != null) {
                mob.m_21573_().m_26519_(away.f_82479_, away.f_82480_, away.f_82481_, 1.8);
            }
        }
    }
}

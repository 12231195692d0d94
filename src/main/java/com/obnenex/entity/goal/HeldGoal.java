package com.obnenex.entity.goal;

import com.obnenex.entity.CompanionEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

/**
 * While the companion is carried, it holds movement, look and jump so
 * no other goal runs, and keeps its navigation stopped.
 */
public class HeldGoal extends Goal {

    private final CompanionEntity mob;

    public HeldGoal(CompanionEntity mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        return mob.isCarried();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        // The carrier moves her every tick, so she must not walk off on her own.
        mob.m_21573_().m_26573_();
    }
}

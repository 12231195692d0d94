package com.obnenex.entity.goal;

import com.obnenex.entity.CompanionEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

/**
 * While the companion is cooking, this goal holds its movement and look
 * and lets CompanionEntity tick the cooking.
 */
public class CookFoodGoal extends Goal {

    private final CompanionEntity mob;

    public CookFoodGoal(CompanionEntity mob) {
        this.mob = mob;
        // Holding MOVE and LOOK keeps other goals that need them from running while cooking.
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return mob.isCooking();
    }

    /**
     * Ticked every game tick so cooking progress is never skipped.
     */
    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        mob.tickCooking();
    }
}

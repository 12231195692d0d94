/*
 * Sends a tamed companion to its owner's bed while the owner, a Player within 32.0 squared,
 * reports m_5803_() and has a bed position. m_8036_ records the owner and the bed. m_8037_ stops
 * and calls m_5802_(bed) once within 2.5 of the target, teleports near the owner beyond 16.0, and
 * otherwise repaths every tenth tick. m_8041_ calls m_5796_ if the companion reports m_5803_(),
 * then clears both fields.
 */
package com.obnenex.entity.goal;

import com.obnenex.entity.CompanionEntity;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * When the owner sleeps, the tamed companion walks to the bed and sleeps
 * there too. Only runs when the companion isn't sitting, cooking, leaving
 * or carried.
 */
public class SleepWithOwnerGoal extends Goal {

    private final CompanionEntity mob;
    @Nullable private Player owner;
    @Nullable private BlockPos bed;

    public SleepWithOwnerGoal(CompanionEntity mob) {
        this.mob = mob;
        // JUMP is claimed along with MOVE and LOOK, so no other goal using any of the three runs
        // while this goal holds the companion.
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        if (!mob.m_21824_() || mob.m_21827_() || mob.isCooking() || mob.isLeaving()
                || mob.isCarried()) {
            return false;
        }
        if (!(mob.m_269323_() instanceof Player p) || !p.m_5803_() || p.m_21257_().isEmpty()) {
            return false;
        }
        if (mob.m_20280_(p) > 32.0 * 32.0) return false;
        this.owner = p;
        // The bed position is captured once here and is not refreshed while the goal runs.
        this.bed = p.m_21257_().get();
        return true;
    }

    @Override
    public boolean m_8045_() {
        return owner != null && owner.m_5803_() && !mob.isLeaving() && !mob.m_21827_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        if (owner == null || bed == null) return;
        // Once the companion itself reports m_5803_(), m_8037_ does nothing more, so it stays at
        // the bed until m_8045_ fails.
        if (mob.m_5803_()) return;
        Vec3 target = Vec3.m_82539_(bed);
        if (mob.m_20238_(target) < 2.5 * 2.5) {
            mob.m_21573_().m_26573_();
            mob.m_5802_(bed);
        } else if (mob.m_20238_(target) > 16.0 * 16.0) {
            mob.tryTeleportNearOwner(owner);
        } else if (mob.f_19797_ % 10 == 0) {
            mob.m_21573_().m_26519_(target.f_82479_, target.f_82480_, target.f_82481_, 1.2);
        }
    }

    @Override
    public void m_8041_() {
        if (mob.m_5803_()) {
            mob.m_5796_();
        }
        this.owner = null;
        this.bed = null;
    }
}

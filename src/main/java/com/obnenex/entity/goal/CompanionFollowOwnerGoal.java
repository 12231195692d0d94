/*
 * Keeps a companion near the entity from m_269323_. It starts only once that entity is at least
 * startDistance away. It then repaths at speed each time the recalcPath countdown runs out, or
 * calls tryTeleportNearOwner when the gap reaches the companion's teleport distance. It stays off
 * while m_21827_() holds or the companion is cooking. It ends once inside stopDistance, or when
 * navigation has finished while still within teleport range.
 */
package com.obnenex.entity.goal;

import com.obnenex.entity.CompanionEntity;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Tamed-companion duty: follow the owner within a loose leash, teleporting
 * back when the gap grows too wide (each type has its own teleport distance).
 */
public class CompanionFollowOwnerGoal extends Goal {

    private final CompanionEntity mob;
    private final double speed;
    private final float startDistance;
    private final float stopDistance;

    @Nullable
    private LivingEntity owner;
    /**
     * Decremented on each m_8037_ call and reset to m_183277_(10) when it reaches zero; m_8056_
     * sets it to 0 so the first tick repaths at once.
     */
    private int recalcPath;

    public CompanionFollowOwnerGoal(CompanionEntity mob, double speed, float startDistance, float stopDistance) {
        this.mob = mob;
        this.speed = speed;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity o = mob.m_269323_();
        if (o == null || o.m_5833_() || mob.m_21827_() || mob.isCooking()) {
            return false;
        }
        if (mob.m_20280_(o) < startDistance * startDistance) {
            return false;
        }
        this.owner = o;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (owner == null || mob.m_21827_() || mob.isCooking()) {
            return false;
        }
        // If navigation is done but the owner is still inside teleport range, the goal stops
        // instead of idling; m_8036_ restarts it once the gap grows back past startDistance.
        if (mob.m_21573_().m_26571_() && mob.m_20280_(owner) < mob.getTeleportDistance() * mob.getTeleportDistance()) {
            return false;
        }
        return mob.m_20280_(owner) > stopDistance * stopDistance;
    }

    @Override
    public void m_8056_() {
        this.recalcPath = 0;
    }

    @Override
    public void m_8041_() {
        this.owner = null;
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        if (owner == null) return;
        mob.m_21563_().m_24960_(owner, 10.0f, mob.m_8132_());
        if (--recalcPath <= 0) {
            recalcPath = m_183277_(10);
            double tpDist = mob.getTeleportDistance();
            // Example: a teleport distance of 12.0 gives a threshold of 144.0. Values at or above
            // it teleport, and lower values path toward the owner.
            if (mob.m_20280_(owner) >= tpDist * tpDist) {
                mob.tryTeleportNearOwner(owner);
            } else {
                mob.m_21573_().m_5624_(owner, speed);
            }
        }
    }
}

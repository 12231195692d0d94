/*
 * Makes an untamed companion run from a player within RANGE whose effective height is below
 * HeightUtil.AVERAGE_MIN. m_8036_ finds that player, picks a random spot away from them, and
 * accepts it only if the spot is not nearer to the player than the companion already is and a path
 * to it can be built. m_8056_ starts that path at 1.4 and calls reject on the player once. The
 * goal ends when navigation is done or the companion is tamed.
 */
package com.obnenex.entity.goal;

import com.obnenex.entity.CompanionEntity;
import com.obnenex.height.HeightUtil;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

/**
 * An untamed companion runs from a nearby player under 70" effective height
 * and rejects that player.
 */
public class FleeShortPlayerGoal extends Goal {

    private static final double RANGE = 8.0;

    private final CompanionEntity mob;
    @Nullable private Player shortPlayer;
    @Nullable private Path path;

    public FleeShortPlayerGoal(CompanionEntity mob) {
        this.mob = mob;
        // Only MOVE is claimed, so a goal using LOOK can still run while fleeing.
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_21824_()) return false;
        shortPlayer = mob.m_9236_().m_5788_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), RANGE,
                e -> EntitySelector.f_20408_.test(e) && e instanceof Player p
                        && HeightUtil.getEffectiveInches(p) < HeightUtil.AVERAGE_MIN);
        if (shortPlayer == null) return false;

        Vec3 away = DefaultRandomPos.m_148407_(mob, 16, 7, shortPlayer.m_20182_());
        // The chosen spot's m_20238_ from the player must be at least the player's current
        // m_20280_ to the mob, so the flight never brings the companion closer.
        if (away == null || shortPlayer.m_20238_(away) < shortPlayer.m_20280_(mob)) {
            return false; // can't find ground clearly farther from them
        }
        path = mob.m_21573_().m_26524_(away.f_82479_, away.f_82480_, away.f_82481_, 0);
        return path != null;
    }

    @Override
    public void m_8056_() {
        // path is always set by the m_8036_ that just returned true; reject fires once per start,
        // not once per tick.
        mob.m_21573_().m_26536_(path, 1.4);
        // Rejects the short player as it flees.
        if (shortPlayer != null) {
            mob.reject(shortPlayer);
        }
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_21573_().m_26571_() && !mob.m_21824_();
    }

    @Override
    public void m_8037_() {
        // Speeds up to 1.7 while the player is inside 4.0 squared and drops back to 1.4 beyond it,
        // updating the path already in progress.
        if (shortPlayer != null && mob.m_20280_(shortPlayer) < 4.0 * 4.0) {
            mob.m_21573_().m_26517_(1.7);
        } else {
            mob.m_21573_().m_26517_(1.4);
        }
    }

    @Override
    public void m_8041_() {
        shortPlayer = null;
        path = null;
    }
}

/*
 * Draws an untamed companion toward the nearest player within the 16.0 search range whose
 * HeightUtil effective height is at least CHAD. m_8036_ stores that player in chad. m_8045_ keeps
 * the goal going while the player stays alive and qualifying, the companion stays untamed, and
 * m_20280_ stays under 400.0. m_8037_ looks at the player, paths toward them until inside 2.5
 * squared, and emits a particle every 15th tick value on a server level. m_8041_ clears chad and
 * stops navigation.
 */
package com.obnenex.entity.goal;

import com.obnenex.entity.CompanionEntity;
import com.obnenex.height.HeightUtil;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * An untamed companion looks at and trots toward a nearby tall player
 * (76" effective height or more), showing heart particles.
 */
public class ApproachChadGoal extends Goal {

    private final CompanionEntity mob;
    @Nullable private Player chad;

    public ApproachChadGoal(CompanionEntity mob) {
        this.mob = mob;
        // MOVE and LOOK keep other goals that claim those controls from running at the same time
        // as this one.
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    private static boolean isChad(Player player) {
        return HeightUtil.getEffectiveInches(player) >= HeightUtil.CHAD;
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_21824_()) return false; // CompanionFollowOwnerGoal handles tamed duty
        chad = mob.m_9236_().m_5788_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), 16.0,
                e -> EntitySelector.f_20408_.test(e) && e instanceof Player p && isChad(p));
        return chad != null;
    }

    @Override
    public boolean m_8045_() {
        return chad != null && chad.m_6084_() && !mob.m_21824_()
                && isChad(chad) && mob.m_20280_(chad) < 400.0;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        if (chad == null) return;
        mob.m_21563_().m_24960_(chad, 30.0f, 30.0f);
        if (mob.m_20280_(chad) > 2.5 * 2.5) {
            // The path toward chad is rebuilt only when f_19797_ is a multiple of 10, not on every
            // m_8037_ call.
            if (mob.f_19797_ % 10 == 0) {
                mob.m_21573_().m_5624_(chad, 1.1);
            }
        } else {
            // Within 2.5 squared the companion stops instead of pressing into the player.
            mob.m_21573_().m_26573_();
        }
        if (mob.f_19797_ % 15 == 0 && mob.m_9236_() instanceof ServerLevel level) {
            level.m_8767_(ParticleTypes.f_123750_,
                    mob.m_20185_(), mob.m_20186_() + 2.1, mob.m_20189_(), 1, 0.3, 0.2, 0.3, 0.0);
        }
    }

    @Override
    public void m_8041_() {
        chad = null;
        mob.m_21573_().m_26573_();
    }
}

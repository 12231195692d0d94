// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public final class DefaultRandomPos {
    private DefaultRandomPos() {
    }

    /** A spot on the flat ground half to all of horizontal blocks away, within 45 degrees of straight away from {@code from}. */
    @Nullable
    public static Vec3 m_148407_(PathfinderMob mob, int horizontal, int vertical, Vec3 from) {
        Vec3 away = mob.m_20182_().subtract(from);
        double angle = away.f_82479_ == 0 && away.f_82481_ == 0
                ? mob.f_19796_.nextDouble() * 2 * Math.PI : Math.atan2(away.f_82481_, away.f_82479_);
        angle += (mob.f_19796_.nextDouble() - 0.5D) * Math.PI / 2;
        double distance = horizontal * (0.5D + mob.f_19796_.nextDouble() / 2);
        return mob.m_20182_().m_82520_(Math.cos(angle) * distance, 0.0D, Math.sin(angle) * distance);
    }
}

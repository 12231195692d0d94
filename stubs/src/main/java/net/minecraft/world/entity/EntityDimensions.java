// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public record EntityDimensions(float width, float height) {
    public AABB m_20393_(Vec3 at) {
        double half = this.width / 2.0D;
        return new AABB(at.f_82479_ - half, at.f_82480_, at.f_82481_ - half,
                at.f_82479_ + half, at.f_82480_ + this.height, at.f_82481_ + half);
    }
}

// Stand-in for Minecraft.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/**
 * Corners are kept exactly as given, whereas Minecraft's AABB sorts each axis so min never exceeds
 * max.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {

    public AABB m_82400_(double by) {
        return new AABB(this.minX - by, this.minY - by, this.minZ - by, this.maxX + by, this.maxY + by, this.maxZ + by);
    }

    public AABB m_82338_(BlockPos by) {
        return new AABB(this.minX + by.m_123341_(), this.minY + by.m_123342_(), this.minZ + by.m_123343_(),
                this.maxX + by.m_123341_(), this.maxY + by.m_123342_(), this.maxZ + by.m_123343_());
    }

    public boolean intersects(AABB o) {
        return this.minX < o.maxX && this.maxX > o.minX && this.minY < o.maxY && this.maxY > o.minY
                && this.minZ < o.maxZ && this.maxZ > o.minZ;
    }
}

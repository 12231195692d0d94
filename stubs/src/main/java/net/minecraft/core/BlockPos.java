// Stand-in for Minecraft.
package net.minecraft.core;

public class BlockPos extends Vec3i {

    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(this.m_123341_() + dx, this.m_123342_() + dy, this.m_123343_() + dz);
    }

    public BlockPos m_121945_(Direction direction) {
        return this.m_7918_(direction.m_122429_(), direction.getStepY(), direction.m_122431_());
    }

    public BlockPos m_6630_(int up) { return this.m_7918_(0, up, 0); }

    public BlockPos m_121996_(Vec3i other) {
        return this.m_7918_(-other.m_123341_(), -other.m_123342_(), -other.m_123343_());
    }

    public MutableBlockPos m_122032_() {
        return new MutableBlockPos(this.m_123341_(), this.m_123342_(), this.m_123343_());
    }

    /**
     * Has no setters here, unlike Minecraft's, so it cannot be moved.
     */
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
    }
}

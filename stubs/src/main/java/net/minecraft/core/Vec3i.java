// Stand-in for Minecraft.
package net.minecraft.core;

public class Vec3i {
    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() { return this.x; }
    public int m_123342_() { return this.y; }
    public int m_123343_() { return this.z; }

    public double m_123331_(Vec3i other) {
        double dx = this.x - other.x;
        double dy = this.y - other.y;
        double dz = this.z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec3i v && v.x == this.x && v.y == this.y && v.z == this.z;
    }

    @Override public int hashCode() { return (this.y + this.z * 31) * 31 + this.x; }
    /**
     * Prints "[x, y, z]"; Minecraft's form names each field.
     */
    @Override public String toString() { return "[" + this.x + ", " + this.y + ", " + this.z + "]"; }
}

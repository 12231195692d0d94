// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    private Heightmap() {
    }

    /**
     * Minecraft's Types also has OCEAN_FLOOR and the worldgen-only kinds, which are missing here.
     */
    public enum Types { WORLD_SURFACE, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES }
}

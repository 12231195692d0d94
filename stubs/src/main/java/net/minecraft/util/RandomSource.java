// Stand-in for Minecraft.
package net.minecraft.util;

import java.util.Random;

@FunctionalInterface
public interface RandomSource {
    int m_188503_(int bound);

    /**
     * Steps of 2^-24; the game's, 2^-53.
     */
    default double nextDouble() { return this.m_188503_(1 << 24) / (double) (1 << 24); }
    static RandomSource create() { return new Random()::nextInt; }
}

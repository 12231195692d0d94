// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import javax.annotation.Nullable;

/**
 * Minecraft's ChunkSource is an abstract class, not a functional interface, so it cannot be
 * written as a lambda.
 */
@FunctionalInterface
public interface ChunkSource {
    @Nullable
    LevelChunk m_7131_(int chunkX, int chunkZ);
}

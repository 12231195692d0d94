// Stand-in for Minecraft.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public final class WalkNodeEvaluator {
    private WalkNodeEvaluator() {
    }

    /** Every position of the flat stand-in world can be walked on. */
    public static BlockPathTypes m_77604_(BlockGetter level, BlockPos.MutableBlockPos pos) {
        return BlockPathTypes.WALKABLE;
    }
}

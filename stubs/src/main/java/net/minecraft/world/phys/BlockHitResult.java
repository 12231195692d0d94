// Stand-in for Minecraft.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/** A block face that was looked at, or a miss when pos is null. */
public class BlockHitResult extends HitResult {
    private final BlockPos pos;
    private final Direction direction;

    public BlockHitResult(BlockPos pos, Direction direction) {
        this.pos = pos;
        this.direction = direction;
    }

    @Override public Type m_6662_() { return this.pos == null ? Type.MISS : Type.BLOCK; }
    public BlockPos m_82425_() { return this.pos; }
    public Direction m_82434_() { return this.direction; }
}

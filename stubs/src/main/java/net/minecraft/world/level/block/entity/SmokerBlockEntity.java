// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class SmokerBlockEntity extends BlockEntity {
    /**
     * Minecraft's constructor also takes a block state, and its smoker holds slots and cooking
     * logic.
     */
    public SmokerBlockEntity(BlockPos pos) { super(pos); }
}

// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class FurnaceBlockEntity extends BlockEntity {
    /**
     * Minecraft's constructor also takes a block state, and its furnace holds slots and cooking
     * logic.
     */
    public FurnaceBlockEntity(BlockPos pos) { super(pos); }
}

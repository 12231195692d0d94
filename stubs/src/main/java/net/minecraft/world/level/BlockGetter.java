// Stand-in for Minecraft.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Minecraft's BlockGetter also declares block and fluid state lookups, but this stub declares only
 * this one method.
 */
public interface BlockGetter {
    @Nullable
    BlockEntity m_7702_(BlockPos pos);
}

// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

/**
 * Unlike Minecraft's ServerLevelAccessor, this interface extends no other level access interface.
 */
public interface ServerLevelAccessor {
    ServerLevel getLevel();
}

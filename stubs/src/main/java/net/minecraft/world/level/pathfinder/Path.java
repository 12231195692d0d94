// Stand-in for Minecraft.
package net.minecraft.world.level.pathfinder;

import net.minecraft.world.phys.Vec3;

/** In the open flat world every path is a straight line to its end. */
public record Path(Vec3 end) {
}

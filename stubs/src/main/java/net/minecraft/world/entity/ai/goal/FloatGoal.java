// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

/** The flat, dry, quiet stand-in world gives this goal nothing to do. */
public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {
    }

    @Override public boolean m_8036_() { return false; }
}

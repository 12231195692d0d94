// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean m_8036_();

    public boolean m_8045_() { return this.m_8036_(); }
    public boolean isInterruptable() { return true; }

    public void m_8056_() {
    }

    public void m_8041_() {
    }

    public void m_8037_() {
    }

    public boolean m_183429_() { return false; }

    /** Goals not ticked every tick run on every other one, so their delays are halved, rounded up. */
    protected int m_183277_(int ticks) { return this.m_183429_() ? ticks : (ticks + 1) / 2; }

    public void m_7021_(EnumSet<Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public EnumSet<Flag> getFlags() { return this.flags; }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}

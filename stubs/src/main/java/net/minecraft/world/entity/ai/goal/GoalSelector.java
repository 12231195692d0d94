// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Runs goals by priority (lower runs first) and flags: a goal starts only when each of its flags
 * is free or held by an interruptable goal of a higher number, which it then stops.
 */
public class GoalSelector {
    private final List<Wrapped> goals = new ArrayList<>();
    private final Map<Goal.Flag, Wrapped> holders = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) { this.goals.add(new Wrapped(priority, goal)); }

    public void tick() {
        for (Wrapped w : this.goals) {
            if (w.running && !w.goal.m_8045_()) {
                w.stop();
            }
        }
        for (Wrapped w : this.goals) {
            if (w.running || !w.goal.getFlags().stream().allMatch(f -> this.free(f, w)) || !w.goal.m_8036_()) {
                continue;
            }
            for (Goal.Flag flag : w.goal.getFlags()) {
                Wrapped old = this.holders.put(flag, w);
                if (old != null && old.running) {
                    old.stop();
                }
            }
            w.running = true;
            w.goal.m_8056_();
        }
        this.tickRunningGoals(true);
    }

    /** Ticks the running goals: all of them, or only those that ask to be ticked every tick. */
    public void tickRunningGoals(boolean all) {
        for (Wrapped w : this.goals) {
            if (w.running && (all || w.goal.m_183429_())) {
                w.goal.m_8037_();
            }
        }
    }

    private boolean free(Goal.Flag flag, Wrapped wanting) {
        Wrapped holder = this.holders.get(flag);
        return holder == null || !holder.running || (holder.goal.isInterruptable() && wanting.priority < holder.priority);
    }

    public List<Goal> getRunningGoals() { return this.goals.stream().filter(w -> w.running).map(w -> w.goal).toList(); }

    private static final class Wrapped {
        final int priority;
        final Goal goal;
        boolean running;

        Wrapped(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        void stop() {
            this.running = false;
            this.goal.m_8041_();
        }
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    private static final WrappedGoal NO_GOAL = new WrappedGoal(Integer.MAX_VALUE, new Goal() {
        @Override
        public boolean m_8036_() {
            return false;
        }
    }) {
        @Override
        public boolean m_7620_() {
            return false;
        }
    };
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private GoalListener listener;

    /** Called with (event, goal) as goals start and stop; the stand-in server uses it to print. */
    public interface GoalListener {
        void onGoal(String event, Goal goal);
    }

    public void setListener(GoalListener listener) {
        this.listener = listener;
    }

    private void notify(String event, WrappedGoal goal) {
        if (this.listener != null) {
            this.listener.onGoal(event, goal.m_26015_());
        }
    }

    public void m_25352_(int priority, Goal goal) {
        this.availableGoals.add(new WrappedGoal(priority, goal));
    }

    private void stopGoal(WrappedGoal goal) {
        goal.m_8041_();
        this.notify("stopped", goal);
    }

    private static boolean goalCanBeReplacedForAllFlags(WrappedGoal goal, Map<Goal.Flag, WrappedGoal> locked) {
        for (Goal.Flag flag : goal.m_7684_()) {
            if (!locked.getOrDefault(flag, NO_GOAL).m_26002_(goal)) {
                return false;
            }
        }
        return true;
    }

    /**
     * There are no disabled flags here: Minecraft also stops, and won't start, goals whose flags
     * the mob has turned off.
     */
    public void m_25373_() {
        for (WrappedGoal goal : this.availableGoals.toArray(new WrappedGoal[0])) {
            if (goal.m_7620_() && !goal.m_8045_()) {
                this.stopGoal(goal);
            }
        }
        this.lockedFlags.entrySet().removeIf(e -> !e.getValue().m_7620_());
        for (WrappedGoal goal : this.availableGoals.toArray(new WrappedGoal[0])) {
            if (!goal.m_7620_() && goalCanBeReplacedForAllFlags(goal, this.lockedFlags) && goal.m_8036_()) {
                for (Goal.Flag flag : goal.m_7684_()) {
                    WrappedGoal previous = this.lockedFlags.getOrDefault(flag, NO_GOAL);
                    if (previous.m_7620_()) {
                        this.stopGoal(previous);
                    }
                    this.lockedFlags.put(flag, goal);
                }
                goal.m_8056_();
                this.notify("started", goal);
            }
        }
        this.m_186081_(true);
    }

    public void m_186081_(boolean tickAllRunning) {
        for (WrappedGoal goal : this.availableGoals.toArray(new WrappedGoal[0])) {
            if (goal.m_7620_() && (tickAllRunning || goal.m_183429_())) {
                goal.m_8037_();
            }
        }
    }

    public Set<WrappedGoal> m_148105_() {
        return this.availableGoals;
    }
}

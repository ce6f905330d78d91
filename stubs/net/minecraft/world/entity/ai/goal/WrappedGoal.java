// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public class WrappedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean isRunning;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public boolean m_26002_(WrappedGoal other) {
        return this.m_6767_() && other.m_26012_() < this.m_26012_();
    }

    @Override
    public boolean m_8036_() {
        return this.goal.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        return this.goal.m_8045_();
    }

    @Override
    public boolean m_6767_() {
        return this.goal.m_6767_();
    }

    @Override
    public void m_8056_() {
        if (!this.isRunning) {
            this.isRunning = true;
            this.goal.m_8056_();
        }
    }

    @Override
    public void m_8041_() {
        if (this.isRunning) {
            this.isRunning = false;
            this.goal.m_8041_();
        }
    }

    @Override
    public boolean m_183429_() {
        return this.goal.m_183429_();
    }

    @Override
    public void m_8037_() {
        this.goal.m_8037_();
    }

    @Override
    public void m_7021_(EnumSet<Goal.Flag> flagSet) {
        this.goal.m_7021_(flagSet);
    }

    @Override
    public EnumSet<Goal.Flag> m_7684_() {
        return this.goal.m_7684_();
    }

    public boolean m_7620_() {
        return this.isRunning;
    }

    public int m_26012_() {
        return this.priority;
    }

    public Goal m_26015_() {
        return this.goal;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o != null && this.getClass() == o.getClass() && this.goal.equals(((WrappedGoal) o).goal));
    }

    @Override
    public int hashCode() {
        return this.goal.hashCode();
    }
}

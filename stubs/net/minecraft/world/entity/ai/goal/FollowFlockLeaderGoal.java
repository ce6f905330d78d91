// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.AbstractSchoolingFish;

public class FollowFlockLeaderGoal extends Goal {
    private final AbstractSchoolingFish mob;
    private int timeToRecalcPath;

    public FollowFlockLeaderGoal(AbstractSchoolingFish mob) {
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        // Starts only when already following; Minecraft also seeks a leader to join from time to
        // time.
        return this.mob.m_27540_();
    }

    @Override
    public boolean m_8045_() {
        return this.mob.m_27540_() && this.mob.m_27544_();
    }

    @Override
    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    @Override
    public void m_8041_() {
        this.mob.m_27541_();
    }

    @Override
    public void m_8037_() {
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10);
            this.mob.m_27545_();
        }
    }
}

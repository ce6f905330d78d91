// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

public class BreathAirGoal extends Goal {
    private final PathfinderMob mob;

    public BreathAirGoal(PathfinderMob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return this.mob.m_20146_() < 140;
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public boolean m_6767_() {
        return false;
    }

    @Override
    public void m_8056_() {
        // Always heads 8 blocks up; Minecraft first looks for an air block within that reach.
        this.mob.m_21573_().m_26519_(this.mob.m_20185_(), this.mob.m_20186_() + 8.0D, this.mob.m_20189_(), 1.0D);
    }

    @Override
    public void m_8037_() {
        this.mob.m_21573_().m_26519_(this.mob.m_20185_(), this.mob.m_20186_() + 8.0D, this.mob.m_20189_(), 1.0D);
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class EatBlockGoal extends Goal {
    private final Mob mob;
    private int eatAnimationTick;

    public EatBlockGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        // Starts on the random roll alone; Minecraft also needs grass at or under the mob.
        return this.mob.m_21187_().nextInt(this.mob.m_6162_() ? 50 : 1000) == 0;
    }

    @Override
    public void m_8056_() {
        this.eatAnimationTick = this.m_183277_(40);
        this.mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8041_() {
        this.eatAnimationTick = 0;
    }

    @Override
    public boolean m_8045_() {
        return this.eatAnimationTick > 0;
    }

    public int m_25213_() {
        return this.eatAnimationTick;
    }

    @Override
    public void m_8037_() {
        this.eatAnimationTick = Math.max(0, this.eatAnimationTick - 1);
    }
}

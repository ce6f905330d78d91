// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    private final Mob mob;
    private double relX;
    private double relZ;
    private int lookTime;

    public RandomLookAroundGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return this.mob.m_21187_().nextFloat() < 0.02F;
    }

    @Override
    public boolean m_8045_() {
        return this.lookTime >= 0;
    }

    @Override
    public void m_8056_() {
        double angle = Math.PI * 2.0D * this.mob.m_21187_().nextDouble();
        this.relX = Math.cos(angle);
        this.relZ = Math.sin(angle);
        this.lookTime = 20 + this.mob.m_21187_().nextInt(20);
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        --this.lookTime;
        this.mob.m_21563_().m_24946_(this.mob.m_20185_() + this.relX, this.mob.m_20188_(), this.mob.m_20189_() + this.relZ);
    }
}

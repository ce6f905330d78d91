// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;
import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
    private final Animal animal;
    @Nullable
    private Animal parent;
    private final double speedModifier;
    private int timeToRecalcPath;

    public FollowParentGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() {
        if (!this.animal.m_6162_()) {
            return false;
        }
        Animal found = null;
        double best = Double.MAX_VALUE;
        for (Animal other : this.animal.f_19853_.m_6443_(this.animal.getClass(), this.animal.m_142469_().m_82377_(8.0D, 4.0D, 8.0D), a -> !a.m_6162_())) {
            double d = this.animal.m_20280_(other);
            if (d < best) {
                best = d;
                found = other;
            }
        }
        if (found == null || best < 9.0D) {
            return false;
        }
        this.parent = found;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (!this.animal.m_6162_() || this.parent == null || !this.parent.m_6084_()) {
            return false;
        }
        double d = this.animal.m_20280_(this.parent);
        return d >= 9.0D && d <= 256.0D;
    }

    @Override
    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    @Override
    public void m_8041_() {
        this.parent = null;
    }

    @Override
    public void m_8037_() {
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10);
            this.animal.m_21573_().m_5624_(this.parent, this.speedModifier);
        }
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    protected final Animal animal;
    private final Class<? extends Animal> partnerClass;
    @Nullable
    protected Animal partner;
    private int loveTime;
    private final double speedModifier;

    public BreedGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.partnerClass = animal.getClass();
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!this.animal.m_27593_()) {
            return false;
        }
        this.partner = null;
        double best = Double.MAX_VALUE;
        for (Animal other : this.animal.f_19853_.m_6443_(this.partnerClass, this.animal.m_142469_().m_82400_(8.0D), a -> a != this.animal)) {
            double d = this.animal.m_20280_(other);
            if (this.animal.m_7848_(other) && d < best) {
                best = d;
                this.partner = other;
            }
        }
        return this.partner != null;
    }

    @Override
    public boolean m_8045_() {
        return this.partner != null && this.partner.m_6084_() && this.partner.m_27593_() && this.loveTime < 60;
    }

    @Override
    public void m_8041_() {
        this.partner = null;
        this.loveTime = 0;
    }

    @Override
    public void m_8037_() {
        this.animal.m_21563_().m_24960_(this.partner, 10.0F, (float) this.animal.m_8132_());
        this.animal.m_21573_().m_5624_(this.partner, this.speedModifier);
        ++this.loveTime;
        if (this.loveTime >= this.m_183277_(60) && this.animal.m_20280_(this.partner) < 9.0D && this.animal.f_19853_ instanceof ServerLevel level) {
            this.animal.m_27563_(level, this.partner);
        }
    }
}

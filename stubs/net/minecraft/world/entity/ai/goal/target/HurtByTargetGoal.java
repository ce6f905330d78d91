// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

public class HurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_();
    private boolean alertSameType;
    private int timestamp;
    private final Class<?>[] toIgnoreDamage;
    @Nullable
    private Class<?>[] toIgnoreAlert;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = this.f_26135_.m_142581_();
        if (attacker == null || this.f_26135_.m_21213_() == this.timestamp) {
            return false;
        }
        // Minecraft also refuses a player attacker when the universalAnger game rule is on. This
        // stub has no such check.
        for (Class<?> ignored : this.toIgnoreDamage) {
            if (ignored.isAssignableFrom(attacker.getClass())) {
                return false;
            }
        }
        return this.m_26150_(attacker, HURT_BY_TARGETING);
    }

    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        this.alertSameType = true;
        this.toIgnoreAlert = toIgnoreAlert;
        return this;
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.f_26135_.m_142581_());
        this.f_26137_ = this.f_26135_.m_5448_();
        this.timestamp = this.f_26135_.m_21213_();
        this.unseenMemoryTicks = 300;
        if (this.alertSameType) {
            this.m_26047_();
        }
        super.m_8056_();
    }

    protected void m_26047_() {
        LivingEntity attacker = this.f_26135_.m_142581_();
        if (attacker == null) {
            return;
        }
        double d = this.m_7623_();
        AABB box = new AABB(this.f_26135_.m_20185_(), this.f_26135_.m_20186_(), this.f_26135_.m_20189_(),
                this.f_26135_.m_20185_() + 1.0D, this.f_26135_.m_20186_() + 1.0D, this.f_26135_.m_20189_() + 1.0D).m_82377_(d, 10.0D, d);
        for (Mob other : this.f_26135_.f_19853_.m_6443_(this.f_26135_.getClass(), box, e -> true)) {
            // Minecraft also skips mobs allied with the attacker and, for tamed mobs, those with a
            // different owner. This stub alerts them anyway.
            if (other == this.f_26135_ || other.m_5448_() != null) {
                continue;
            }
            boolean ignored = false;
            if (this.toIgnoreAlert != null) {
                for (Class<?> c : this.toIgnoreAlert) {
                    if (other.getClass() == c) {
                        ignored = true;
                        break;
                    }
                }
            }
            if (!ignored) {
                this.m_5766_(other, attacker);
            }
        }
    }

    protected void m_5766_(Mob mob, LivingEntity target) {
        mob.m_6710_(target);
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean f_26136_;
    private final boolean mustReach;
    @Nullable
    protected LivingEntity f_26137_;
    protected int unseenMemoryTicks = 60;

    public TargetGoal(Mob mob, boolean mustSee) {
        this(mob, mustSee, false);
    }

    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) {
        this.f_26135_ = mob;
        this.f_26136_ = mustSee;
        this.mustReach = mustReach;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.f_26135_.m_5448_();
        if (target == null) {
            target = this.f_26137_;
        }
        // Unlike Minecraft, the must-see flag and unseenMemoryTicks are never checked, so a target
        // out of sight is kept instead of dropped after that many ticks.
        if (target == null || !target.m_6084_() || !this.f_26135_.m_6779_(target)) {
            return false;
        }
        double distance = this.m_7623_();
        if (this.f_26135_.m_20280_(target) > distance * distance) {
            return false;
        }
        this.f_26135_.m_6710_(target);
        return true;
    }

    protected double m_7623_() {
        return this.f_26135_.m_21133_(Attributes.f_22277_);
    }

    @Override
    public void m_8056_() {
    }

    @Override
    public void m_8041_() {
        this.f_26135_.m_6710_(null);
        this.f_26137_ = null;
    }

    protected boolean m_26150_(@Nullable LivingEntity target, TargetingConditions conditions) {
        if (target == null) {
            return false;
        }
        return conditions.m_26885_(this.f_26135_, target);
    }
}

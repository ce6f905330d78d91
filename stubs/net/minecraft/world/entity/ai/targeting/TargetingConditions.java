// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    public static final TargetingConditions f_26872_ = m_148352_();
    private final boolean isCombat;
    private double range = -1.0D;
    private boolean checkLineOfSight = true;
    @Nullable
    private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean isCombat) {
        this.isCombat = isCombat;
    }

    public static TargetingConditions m_148352_() {
        return new TargetingConditions(true);
    }

    public static TargetingConditions m_148353_() {
        return new TargetingConditions(false);
    }

    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions m_148355_() {
        this.checkLineOfSight = false;
        return this;
    }

    public TargetingConditions m_26888_(@Nullable Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    public boolean m_26885_(@Nullable LivingEntity tester, LivingEntity target) {
        if (tester == target || target == null || !target.m_6084_()) {
            return false;
        }
        if (this.selector != null && !this.selector.test(target)) {
            return false;
        }
        if (tester == null) {
            return true;
        }
        if (this.isCombat && !tester.m_6779_(target)) {
            return false;
        }
        if (this.range > 0.0D) {
            double max = Math.max(this.range, 2.0D);
            if (tester.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()) > max * max) {
                return false;
            }
        }
        // This stub never reads checkLineOfSight, so m_148355_ has no effect; Minecraft also drops
        // a target the tester mob cannot see and scales range by the target's visibility.
        return true;
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob f_25015_;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    @Nullable
    protected T f_25016_;
    protected final float maxDist;
    @Nullable
    protected Path path;
    protected final PathNavigation pathNav;
    protected final Class<T> avoidClass;
    protected final Predicate<LivingEntity> avoidPredicate;
    protected final Predicate<LivingEntity> predicateOnAvoidEntity;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
        // Accepts every entity, unlike Minecraft, whose short constructor skips creative and
        // spectator players.
        this(mob, avoidClass, e -> true, maxDist, walkSpeedModifier, sprintSpeedModifier, e -> true);
    }

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, Predicate<LivingEntity> avoidPredicate, float maxDist,
            double walkSpeedModifier, double sprintSpeedModifier, Predicate<LivingEntity> predicateOnAvoidEntity) {
        this.f_25015_ = mob;
        this.avoidClass = avoidClass;
        this.avoidPredicate = avoidPredicate;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier;
        this.sprintSpeedModifier = sprintSpeedModifier;
        this.predicateOnAvoidEntity = predicateOnAvoidEntity;
        this.pathNav = mob.m_21573_();
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        this.f_25016_ = null;
        double best = Double.MAX_VALUE;
        // There is no line-of-sight test here; Minecraft only avoids entities the mob can see.
        List<T> list = this.f_25015_.f_19853_.m_6443_(this.avoidClass, this.f_25015_.m_142469_().m_82377_(this.maxDist, 3.0D, this.maxDist),
                e -> e != this.f_25015_ && e.m_6084_() && this.avoidPredicate.test(e) && this.predicateOnAvoidEntity.test(e));
        for (T e : list) {
            double d = e.m_20280_(this.f_25015_);
            if (d <= (double) (this.maxDist * this.maxDist) && d < best) {
                best = d;
                this.f_25016_ = e;
            }
        }
        if (this.f_25016_ == null) {
            return false;
        }
        Vec3 away = DefaultRandomPos.m_148407_(this.f_25015_, 16, 7, this.f_25016_.m_20182_());
        if (away == null || this.f_25016_.m_20275_(away.f_82479_, away.f_82480_, away.f_82481_) < this.f_25016_.m_20280_(this.f_25015_)) {
            return false;
        }
        this.path = this.pathNav.m_26524_(away.f_82479_, away.f_82480_, away.f_82481_, 0);
        return this.path != null;
    }

    @Override
    public boolean m_8045_() {
        return !this.pathNav.m_26571_();
    }

    @Override
    public void m_8056_() {
        this.pathNav.m_26536_(this.path, this.walkSpeedModifier);
    }

    @Override
    public void m_8041_() {
        this.f_25016_ = null;
    }

    @Override
    public void m_8037_() {
        if (this.f_25016_ != null && this.f_25015_.m_20280_(this.f_25016_) < 49.0D) {
            this.f_25015_.m_21573_().m_26517_(this.sprintSpeedModifier);
        } else {
            this.f_25015_.m_21573_().m_26517_(this.walkSpeedModifier);
        }
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_;
    @Nullable
    protected Entity lookAt;
    protected final float lookDistance;
    private int lookTime;
    protected final float probability;
    private final boolean onlyHorizontal;
    protected final Class<? extends LivingEntity> lookAtType;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this(mob, lookAtType, lookDistance, 0.02F);
    }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this(mob, lookAtType, lookDistance, probability, false);
    }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability, boolean onlyHorizontal) {
        this.f_25512_ = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        this.probability = probability;
        this.onlyHorizontal = onlyHorizontal;
        this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (this.f_25512_.m_21187_().nextFloat() >= this.probability) {
            return false;
        }
        if (this.f_25512_.m_5448_() != null) {
            this.lookAt = this.f_25512_.m_5448_();
        } else {
            this.lookAt = null;
            double best = Double.MAX_VALUE;
            // Players riding this mob can be picked here, unlike Minecraft, which skips them when
            // looking for players.
            List<? extends LivingEntity> list = this.f_25512_.f_19853_.m_6443_(this.lookAtType,
                    this.f_25512_.m_142469_().m_82377_(this.lookDistance, 3.0D, this.lookDistance), e -> e != this.f_25512_ && e.m_6084_());
            for (LivingEntity e : list) {
                double d = e.m_20280_(this.f_25512_);
                if (d <= (double) (this.lookDistance * this.lookDistance) && d < best) {
                    best = d;
                    this.lookAt = e;
                }
            }
        }
        return this.lookAt != null;
    }

    @Override
    public boolean m_8045_() {
        if (this.lookAt == null || !this.lookAt.m_6084_()) {
            return false;
        }
        if (this.f_25512_.m_20280_(this.lookAt) > (double) (this.lookDistance * this.lookDistance)) {
            return false;
        }
        return this.lookTime > 0;
    }

    @Override
    public void m_8056_() {
        this.lookTime = this.m_183277_(40 + this.f_25512_.m_21187_().nextInt(40));
    }

    @Override
    public void m_8041_() {
        this.lookAt = null;
    }

    @Override
    public void m_8037_() {
        if (this.lookAt != null && this.lookAt.m_6084_()) {
            double y = this.onlyHorizontal ? this.f_25512_.m_20188_() : this.lookAt.m_20188_();
            this.f_25512_.m_21563_().m_24946_(this.lookAt.m_20185_(), y, this.lookAt.m_20189_());
            --this.lookTime;
        }
    }
}

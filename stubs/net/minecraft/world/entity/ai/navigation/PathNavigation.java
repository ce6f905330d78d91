// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.navigation;

import com.google.common.collect.ImmutableSet;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    @Nullable
    protected Path f_26496_;
    protected double f_26497_;
    protected int f_26498_;
    protected int lastStuckCheck;
    protected Vec3 lastStuckCheckPos = new Vec3(0.0D, 0.0D, 0.0D);
    protected float f_26505_ = 0.5F;
    protected NodeEvaluator f_26508_;
    @Nullable
    private BlockPos targetPos;
    private final PathFinder pathFinder;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
        // Fixed at 256 nodes in this stub; Minecraft sizes the search from the mob's follow-range
        // attribute times sixteen.
        this.pathFinder = this.m_5532_(256);
    }

    protected abstract PathFinder m_5532_(int maxVisitedNodes);

    public void m_26517_(double speedModifier) {
        this.f_26497_ = speedModifier;
    }

    @Nullable
    public BlockPos m_26567_() {
        return this.targetPos;
    }

    @Nullable
    public final Path m_26524_(double x, double y, double z, int accuracy) {
        return this.m_7864_(new BlockPos(x, y, z), accuracy);
    }

    @Nullable
    public Path m_7864_(BlockPos pos, int accuracy) {
        return this.m_26551_(ImmutableSet.of(pos), 8, false, accuracy);
    }

    @Nullable
    public Path m_6570_(Entity entity, int accuracy) {
        return this.m_26551_(ImmutableSet.of(entity.m_142538_()), 16, true, accuracy);
    }

    @Nullable
    public Path m_26551_(Set<BlockPos> targets, int regionOffset, boolean offsetUpward, int accuracy) {
        if (targets.isEmpty() || this.f_26494_.m_20186_() < this.f_26495_.m_141937_() || !this.m_7632_()) {
            return null;
        }
        // This stub ignores regionOffset and offsetUpward and caps the search at a fixed 256
        // blocks; Minecraft builds a search region from regionOffset, caps the distance by the
        // follow-range attribute, and reuses the current path when its target is unchanged.
        Path path = this.pathFinder.m_77427_(this.f_26495_, this.f_26494_, targets, 256.0F, accuracy, 1.0F);
        if (path != null) {
            this.targetPos = path.m_77406_();
        }
        return path;
    }

    public boolean m_26519_(double x, double y, double z, double speedModifier) {
        return this.m_26536_(this.m_26524_(x, y, z, 1), speedModifier);
    }

    public boolean m_5624_(Entity entity, double speedModifier) {
        Path path = this.m_6570_(entity, 1);
        return path != null && this.m_26536_(path, speedModifier);
    }

    public boolean m_26536_(@Nullable Path path, double speedModifier) {
        if (path == null) {
            this.f_26496_ = null;
            return false;
        }
        this.f_26496_ = path;
        if (this.m_26571_()) {
            return false;
        }
        this.f_26497_ = speedModifier;
        Vec3 pos = this.m_7475_();
        this.lastStuckCheck = this.f_26498_;
        this.lastStuckCheckPos = pos;
        return true;
    }

    @Nullable
    public Path m_26570_() {
        return this.f_26496_;
    }

    public void m_7638_() {
        ++this.f_26498_;
        if (this.m_26571_()) {
            return;
        }
        if (this.m_7632_()) {
            this.m_7636_();
        }
        if (!this.m_26571_()) {
            Vec3 next = this.f_26496_.m_77382_(this.f_26494_);
            this.f_26494_.m_21566_().m_6849_(next.f_82479_, next.f_82480_, next.f_82481_, this.f_26497_);
        }
    }

    protected void m_7636_() {
        Vec3 pos = this.m_7475_();
        this.f_26505_ = this.f_26494_.m_20205_() > 0.75F ? this.f_26494_.m_20205_() / 2.0F : 0.75F - this.f_26494_.m_20205_() / 2.0F;
        BlockPos next = this.f_26496_.m_77400_();
        double dx = Math.abs(this.f_26494_.m_20185_() - (next.m_123341_() + 0.5D));
        double dy = Math.abs(this.f_26494_.m_20186_() - next.m_123342_());
        double dz = Math.abs(this.f_26494_.m_20189_() - (next.m_123343_() + 0.5D));
        if (dx < (double) this.f_26505_ && dz < (double) this.f_26505_ && dy < 1.0D) {
            this.f_26496_.m_77374_();
        }
        this.m_6481_(pos);
    }

    protected void m_6481_(Vec3 pos) {
        if (this.f_26498_ - this.lastStuckCheck > 100) {
            float speed = this.f_26494_.m_6113_() >= 1.0F ? this.f_26494_.m_6113_() : this.f_26494_.m_6113_() * this.f_26494_.m_6113_();
            if (pos.m_82557_(this.lastStuckCheckPos) < (double) (speed * 100.0F * 0.25F) * (double) (speed * 100.0F * 0.25F)) {
                this.m_26573_();
            }
            this.lastStuckCheck = this.f_26498_;
            this.lastStuckCheckPos = pos;
        }
    }

    public boolean m_26571_() {
        return this.f_26496_ == null || this.f_26496_.m_77392_();
    }

    public boolean m_26572_() {
        return !this.m_26571_();
    }

    public void m_26573_() {
        this.f_26496_ = null;
    }

    protected Vec3 m_7475_() {
        return this.f_26494_.m_20182_();
    }

    protected boolean m_7632_() {
        return true;
    }

    public boolean m_6342_(BlockPos pos) {
        return true;
    }

    public void m_7008_(boolean canFloat) {
        this.f_26508_.m_77358_(canFloat);
    }
}

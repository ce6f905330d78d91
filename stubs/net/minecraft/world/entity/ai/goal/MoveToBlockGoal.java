// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob f_25598_;
    public final double speedModifier;
    protected int f_25600_;
    protected int tryTicks;
    private int maxStayTicks;
    protected BlockPos f_25602_ = new BlockPos(0, 0, 0);
    private boolean reachedTarget;
    private final int searchRange;
    private final int verticalSearchRange;
    protected int verticalSearchStart;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange) {
        this(mob, speedModifier, searchRange, 1);
    }

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange, int verticalSearchRange) {
        this.f_25598_ = mob;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        this.verticalSearchStart = 0;
        this.verticalSearchRange = verticalSearchRange;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        if (this.f_25600_ > 0) {
            --this.f_25600_;
            return false;
        }
        this.f_25600_ = this.m_6099_(this.f_25598_);
        return this.m_25626_();
    }

    protected int m_6099_(PathfinderMob mob) {
        return m_186073_(200 + mob.m_21187_().nextInt(200));
    }

    @Override
    public boolean m_8045_() {
        return this.tryTicks >= -this.maxStayTicks && this.tryTicks <= 1200 && this.m_6465_(this.f_25598_.f_19853_, this.f_25602_);
    }

    @Override
    public void m_8056_() {
        this.moveMobToBlock();
        this.tryTicks = 0;
        this.maxStayTicks = this.f_25598_.m_21187_().nextInt(this.f_25598_.m_21187_().nextInt(1200) + 1200) + 1200;
    }

    protected void moveMobToBlock() {
        this.f_25598_.m_21573_().m_26519_(this.f_25602_.m_123341_() + 0.5D, this.f_25602_.m_123342_() + 1, this.f_25602_.m_123343_() + 0.5D, this.speedModifier);
    }

    public double m_8052_() {
        return 1.0D;
    }

    protected BlockPos getMoveToTarget() {
        return this.f_25602_.m_7494_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        BlockPos target = this.getMoveToTarget();
        double dx = target.m_123341_() + 0.5D - this.f_25598_.m_20185_();
        double dy = target.m_123342_() - this.f_25598_.m_20186_();
        double dz = target.m_123343_() + 0.5D - this.f_25598_.m_20189_();
        double accepted = this.m_8052_();
        if (dx * dx + dy * dy + dz * dz > accepted * accepted) {
            this.reachedTarget = false;
            ++this.tryTicks;
            if (this.m_8064_()) {
                this.moveMobToBlock();
            }
        } else {
            this.reachedTarget = true;
            --this.tryTicks;
        }
    }

    public boolean m_8064_() {
        return this.tryTicks % 40 == 0;
    }

    protected boolean m_25626_() {
        BlockPos origin = this.f_25598_.m_142538_();
        for (int k = this.verticalSearchStart; k <= this.verticalSearchRange; k = k > 0 ? -k : 1 - k) {
            for (int l = 0; l < this.searchRange; ++l) {
                for (int i1 = 0; i1 <= l; i1 = i1 > 0 ? -i1 : 1 - i1) {
                    for (int j1 = i1 < l && i1 > -l ? l : 0; j1 <= l; j1 = j1 > 0 ? -j1 : 1 - j1) {
                        BlockPos pos = new BlockPos(origin.m_123341_() + i1, origin.m_123342_() + k - 1, origin.m_123343_() + j1);
                        // Unlike Minecraft, the stub never checks a candidate block against the
                        // mob's restricted area before accepting it.
                        if (this.m_6465_(this.f_25598_.f_19853_, pos)) {
                            this.f_25602_ = pos;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    protected abstract boolean m_6465_(LevelReader level, BlockPos pos);
}

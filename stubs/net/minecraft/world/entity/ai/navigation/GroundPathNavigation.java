// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected PathFinder m_5532_(int maxVisitedNodes) {
        this.f_26508_ = new WalkNodeEvaluator();
        this.f_26508_.m_77351_(true);
        return new PathFinder(this.f_26508_, maxVisitedNodes);
    }

    @Override
    protected boolean m_7632_() {
        return this.f_26494_.m_20096_() || this.f_26494_.m_20069_() || this.f_26494_.m_20077_();
    }

    /** A target in the air drops to the ground below it; one inside a solid block rises out of it. */
    @Override
    public Path m_7864_(BlockPos pos, int accuracy) {
        while (pos.m_123342_() > this.f_26495_.m_141937_() && this.f_26495_.m_8055_(pos.m_7495_()).m_60795_()) {
            pos = pos.m_7495_();
        }
        while (pos.m_123342_() < this.f_26495_.m_151558_() && this.f_26495_.m_8055_(pos).m_60767_().m_76333_()) {
            pos = pos.m_7494_();
        }
        return super.m_7864_(pos, accuracy);
    }

    /** A walking mob stops only where it can stand: on a full block, with nothing solid where it stands. */
    @Override
    public boolean m_6342_(BlockPos pos) {
        return this.f_26495_.m_8055_(pos.m_7495_()).m_60634_(this.f_26495_, pos.m_7495_(), this.f_26494_) && this.f_26495_.m_8055_(pos).m_60812_(this.f_26495_, pos).m_83281_();
    }
}

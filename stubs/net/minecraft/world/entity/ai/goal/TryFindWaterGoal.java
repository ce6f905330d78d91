// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.PathfinderMob;

public class TryFindWaterGoal extends Goal {
    private final PathfinderMob mob;

    public TryFindWaterGoal(PathfinderMob mob) {
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        return this.mob.m_20096_() && !this.mob.m_20069_();
    }

    @Override
    public void m_8056_() {
        BlockPos origin = this.mob.m_142538_();
        for (int dx = -2; dx <= 2; ++dx) {
            // The game scans from two blocks below up to the mob's own level, but this stub scans
            // from one below to one above.
            for (int dy = -1; dy <= 1; ++dy) {
                for (int dz = -2; dz <= 2; ++dz) {
                    BlockPos pos = new BlockPos(origin.m_123341_() + dx, origin.m_123342_() + dy, origin.m_123343_() + dz);
                    if (this.mob.f_19853_.m_6425_(pos).m_205070_(FluidTags.f_13131_)) {
                        this.mob.m_21566_().m_6849_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 1.0D);
                        return;
                    }
                }
            }
        }
    }
}

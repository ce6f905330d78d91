/*
 * Random wandering for a PathfinderMob that stands down in both m_8036_ and m_8045_ while
 * m_5448_() is non-null. Destinations come from DefaultRandomPos.m_148403_ with arguments 10 and
 * 2. A destination is resampled until the block there passes the WATER path check or the retries
 * run out.
 */
package com.evravan.nmcmobs.entities.goals.pirhana;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec3;

public class LessBounceRandomSwimGoal extends RandomStrollGoal {
    public LessBounceRandomSwimGoal(PathfinderMob creature, double speedIn, int chance) {
        super(creature, speedIn, chance);
    }

    @Override
    public boolean m_8036_() {
        if (f_25725_.m_5448_() != null) {
            return false;
        }
        return super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        if (f_25725_.m_5448_() != null) {
            return false;
        }
        return super.m_8045_();
    }

    @Nullable
    @Override
    protected Vec3 m_7037_() {
        Vec3 pos = DefaultRandomPos.m_148403_(f_25725_, 10, 2);
        // Retry a limited number of times until the position is swimmable
        for (int i = 0; pos != null
                && !f_25725_.f_19853_.m_8055_(new BlockPos(pos)).m_60647_(f_25725_.f_19853_, new BlockPos(pos), PathComputationType.WATER)
                && i++ < 10; pos = DefaultRandomPos.m_148403_(f_25725_, 10, 2))
            ;
        // pos is null if a sample came back null, or the first sample that passed the check, or,
        // after ten failed retries, the eleventh sample, which also failed it.
        return pos;
    }
}

/*
 * Sends an underling that has no m_5448_() toward the nearest ChieftanEntity in a cube reaching 25
 * blocks each way, but only when that chief's m_20280_ value exceeds 50. m_8036_ records the
 * chosen chief, m_8037_ hands a spot near it to m_21573_().m_26519_, and m_8041_ clears the chief.
 * m_8045_ always returns false.
 */
package com.evravan.nmcmobs.entities.goals.raider;

import com.evravan.nmcmobs.entities.hostile.raiders.ChieftanEntity;
import com.evravan.nmcmobs.entities.hostile.raiders.UnderlingBaseEntity;

import java.util.List;
import java.util.Random;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class FollowChiefGoal extends Goal {
    private final UnderlingBaseEntity underlings;
    private Level world;
    private Random rand;
    private ChieftanEntity chief;
    private final double moveSpeed;

    public FollowChiefGoal(UnderlingBaseEntity underlings, double speed) {
        this.underlings = underlings;
        this.world = underlings.m_20193_();
        rand = world.f_46441_;
        this.moveSpeed = speed;

    }

    @Override
    public boolean m_8036_() {
        if (underlings.m_5448_() != null) {
            return false;
        }
        AABB box = new AABB(underlings.m_20185_() - 25, underlings.m_20186_() - 25, underlings.m_20189_() - 25, underlings.m_20185_() + 25,
                underlings.m_20186_() + 25, underlings.m_20189_() + 25);
        List<ChieftanEntity> around = world.m_45976_(ChieftanEntity.class, box);
        double dist = Double.MAX_VALUE;
        ChieftanEntity temp = null;
        // The strict comparison keeps the first of two equally near chiefs in list order.
        for (int i = 0; i < around.size(); ++i) {
            if (dist > underlings.m_20280_(around.get(i))) {
                temp = around.get(i);
                dist = underlings.m_20280_(temp);
            }
        }
        if (temp != null && dist > 50) {
            this.chief = temp;
            return true;
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        return false;
    }

    @Override
    public void m_8041_() {
        this.chief = null;

    }

    @Override
    public void m_8037_() {
        // Offsets run from -7 to +7 because nextInt(15) gives 0 to 14; with chief x 100.6 and a
        // roll of 3, x is (int) 96.6 = 96.
        int x = (int) (chief.m_20185_() + rand.nextInt(15) - 7);
        int z = (int) (chief.m_20189_() + rand.nextInt(15) - 7);
        // y is the WORLD_SURFACE heightmap value for that column, so the chief's own height plays
        // no part in the spot.
        int y = world.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);

        underlings.m_21573_().m_26519_(x, y, z, moveSpeed);
    }
}

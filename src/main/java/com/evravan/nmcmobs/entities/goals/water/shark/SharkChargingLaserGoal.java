/*
 * Makes a laser shark stop and wind up before it fires. It can start only when it has a target
 * that differs from it in m_20186_ by under 2.0, is closer than 15 and the shark is not busy. For
 * chargingTime ticks it halts navigation and turns toward the target. It then sets the lasering
 * flag, which is what SharkLaseringGoal waits for, and leaving the goal clears the charging flag.
 */
package com.evravan.nmcmobs.entities.goals.water.shark;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.LaserSharkEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class SharkChargingLaserGoal extends Goal {

    private LaserSharkEntity shark;
    private Level world;

    private int chargingTimer = 0;
    private int chargingTime = 34;

    public SharkChargingLaserGoal(LaserSharkEntity shark) {
        this.shark = shark;
        world = shark.f_19853_;
        m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (shark.m_5448_() != null && !shark.isDoingThing()) {
            return Math.abs(shark.m_5448_().m_20186_() - shark.m_20186_()) < 2.0D
                    && shark.m_20270_(shark.m_5448_()) < 15.0F;
        }
        return false;
    }

    @Override
    public void m_8056_() {
        shark.setCharging(true);
        shark.m_21573_().m_26573_();
        chargingTimer = 0;
    }

    @Override
    public void m_8041_() {
        shark.setCharging(false);
    }

    @Override
    public boolean m_8045_() {
        return chargingTimer < chargingTime;
    }

    @Override
    public void m_8037_() {
        updateCharging();

        LivingEntity target = shark.m_5448_();
        shark.m_21573_().m_26573_();
        if (target != null) {
            EntityHelper.faceEntity(shark, target, 20.0F, 20.0F);
        }
    }

    private void updateCharging() {
        chargingTimer++;
        // With chargingTime at 34 the timer reaches 34 on the 34th tick. Lasering is set on that
        // tick and m_8045_ fails just after, so the two flags hand over.
        if (chargingTimer >= chargingTime) {
            shark.setLasering(true);
        }
    }
}

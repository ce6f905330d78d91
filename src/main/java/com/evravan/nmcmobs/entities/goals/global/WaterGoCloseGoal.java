/*
 * Steers an NCWaterEntity to its target's block position, repathing at most once every 121 m_8037_
 * calls.
 */
package com.evravan.nmcmobs.entities.goals.global;

import com.evravan.nmcmobs.entities.NCWaterEntity;

import net.minecraft.world.entity.LivingEntity;

public class WaterGoCloseGoal extends GoCloseGoal {

    int tick = 0;

    public WaterGoCloseGoal(NCWaterEntity creature, double speed) {
        super(creature, speed);
    }

    @Override
    public void m_8037_() {
        LivingEntity target = creature.m_5448_();
        // tick starts at 0, so the first call repaths. Without a target it keeps dropping below 0,
        // so a repath comes on the first call after a target appears.
        if (tick <= 0 && target != null) {
            creature.m_21573_().m_26573_();
            creature.m_21573_().m_26536_(creature.m_21573_().m_7864_(target.m_142538_(), 1), speed);
            tick = 120;
        } else {
            tick--;
        }
    }
}

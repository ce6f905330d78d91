/*
 * Adapts ShootingPistolGoal to AgentEntity. It adds agent-specific gates to m_8036_ and routes
 * setShooting to the agent's pistol-shooting state.
 */
package com.evravan.nmcmobs.entities.goals.agent;

import com.evravan.nmcmobs.entities.goals.global.shooting.ShootingPistolGoal;
import com.evravan.nmcmobs.entities.hostile.AgentEntity;

public class AgentPistolShootGoal extends ShootingPistolGoal {

    protected AgentEntity entity;

    public AgentPistolShootGoal(AgentEntity entity, int animationTime, int keyShoot, int aimTime) {
        super(entity, animationTime, keyShoot, aimTime);
        this.entity = entity;
    }

    @Override
    public boolean m_8036_() {
        // Adds three gates to the parent check: the agent is not busy according to isDoingThing,
        // m_21573_().m_26572_() is false, and m_5448_() gives a target.
        return super.m_8036_() && !entity.isDoingThing() && !entity.m_21573_().m_26572_() && entity.m_5448_() != null;
    }

    @Override
    protected void setShooting(boolean b) {
        entity.setPistolShooting(b);
    }
}

package com.evravan.nmcmobs.entities.goals.enderman.t1;

import com.evravan.nmcmobs.entities.hostile.enderman.EnderManT1Entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;

/**
 * While the ender man regenerates (after its low-health teleport), it flees from entities of the
 * given class within maxDist, walking or sprinting as AvoidEntityGoal does. Its other goals are
 * blocked during regeneration, so this is what it does meanwhile; it stops with the regeneration.
 */
public class AvoidWhenRegenGoal<T extends LivingEntity> extends AvoidEntityGoal<T> {

    private final EnderManT1Entity enderman;

    public AvoidWhenRegenGoal(EnderManT1Entity enderman, Class<T> avoidClass, float maxDist, double walkSpeed, double sprintSpeed) {
        super(enderman, avoidClass, maxDist, walkSpeed, sprintSpeed);
        this.enderman = enderman;
    }

    @Override
    public boolean m_8036_() {
        return this.enderman.isRegenerating() && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        return this.enderman.isRegenerating() && super.m_8045_();
    }
}

/*
 * Sets the kissing flag when the goal starts. m_8036_ returns true unconditionally, and this class
 * only ever passes true to setKissing, so nothing here clears the flag.
 */
package com.evravan.nmcmobs.entities.goals.water.merpeople;

import com.evravan.nmcmobs.entities.passive.merpeople.MerPeopleKissEntity;

import net.minecraft.world.entity.ai.goal.Goal;

public class KissGoal extends Goal 
{
    private MerPeopleKissEntity entity;

    public KissGoal(MerPeopleKissEntity entity) 
    {
        this.entity = entity;
    }

    @Override
    public boolean m_8036_() 
    {
        return true;
    }

    @Override
    public void m_8056_() 
    {
        super.m_8056_();
        entity.setKissing(true);
    }
}

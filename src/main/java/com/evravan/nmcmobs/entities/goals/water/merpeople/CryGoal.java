/*
 * Ties the crying flag to sitting: m_8036_ mirrors isSitting, m_8056_ sets crying before the base
 * start, and m_8041_ clears it, while m_8037_ only defers to the base class.
 */
package com.evravan.nmcmobs.entities.goals.water.merpeople;

import com.evravan.nmcmobs.entities.passive.merpeople.MermaidCrying;

import net.minecraft.world.entity.ai.goal.Goal;

public class CryGoal extends Goal 
{
    protected final MermaidCrying entity;

    public CryGoal(MermaidCrying entity) 
    {
        this.entity = entity;
    }

    @Override
    public void m_8037_()
    {
        super.m_8037_();
    }

    @Override
    public boolean m_8036_() {
        return this.entity.isSitting();
    }

    @Override
    public void m_8056_() {
        this.entity.setCrying(true);
        super.m_8056_();
    }

    @Override
    public void m_8041_() {
        this.entity.setCrying(false);
    }
}

/*
 * Random stroll for a gryphon. It refuses while m_142592_ holds, while m_20197_ is non-empty, or
 * while a cake or nest position is set, and otherwise defers to RandomStrollGoal's check. On start
 * it moves toward the stored position at the stored speed.
 */
package com.evravan.nmcmobs.entities.goals.gryphon;

import com.evravan.nmcmobs.entities.passive.gryphon.GryphonEntity;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;

public class GryphonRandomWalkingGoal extends RandomStrollGoal
{
	public GryphonRandomWalkingGoal(PathfinderMob creatureIn, double speedIn, int chance)
	{
		super(creatureIn, speedIn, chance);
	}

	@Override
	public boolean m_8036_()
	{
		if (((GryphonEntity)this.f_25725_).m_142592_()
				|| !this.f_25725_.m_20197_().isEmpty()
				|| ((GryphonEntity)this.f_25725_).cake != null
				|| ((GryphonEntity)this.f_25725_).nest != null)
			return false;
		
		return super.m_8036_();
	}
	
	@Override
	public void m_8056_()
	{
		this.f_25725_.m_21573_().m_26519_(this.f_25726_, this.f_25727_, this.f_25728_, this.f_25729_);
	}
}

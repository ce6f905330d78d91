/*
 * Approach goal for the giant: it can start only when the navigation's m_26572_ is false, a target
 * exists and isDoingThing is false, and then GoCloseGoal makes the final decision.
 */
package com.evravan.nmcmobs.entities.goals.giant;

import com.evravan.nmcmobs.entities.goals.global.GoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.giant.GiantEntity;

public class GoCloseGiantGoal extends GoCloseGoal
{

	public GoCloseGiantGoal(GiantEntity giant, double speed)
	{
		super(giant, speed);
		
		this.creature = giant;
	}
	
	protected GiantEntity creature;
	
	@Override
	public boolean m_8036_()
	{
		if (this.creature.m_21573_().m_26572_())
			return false;
		
		if (this.creature.m_5448_() != null && !this.creature.isDoingThing())
			return super.m_8036_();
		
		return false;
	}

}

/*
 * Narrows `GoCloseGoal` so that its `m_8036_` is consulted only for a group leader that has a
 * non-null `m_5448_` target and is outside the `CIRCLE` formation phase. It returns false at once
 * whenever `m_21573_().m_26572_()` is true.
 */
package com.evravan.nmcmobs.entities.goals.knights.darkknight;

import com.evravan.nmcmobs.entities.goals.global.GoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.knights.KnightsEntityBase;
import com.evravan.nmcmobs.entities.hostile.knights.KnightsEntityBase.FormationPhase;

public class GoTowardTargetGoal extends GoCloseGoal 
{
	KnightsEntityBase creature;
	public GoTowardTargetGoal(KnightsEntityBase creature, double speed) 
	{
		super(creature, speed);
		this.creature = creature;
	}
	
	@Override
	public boolean m_8036_() 
	{
		if(creature.m_21573_().m_26572_()) return false;
		if(creature.m_5448_() != null && creature.getFormationPhase() != FormationPhase.CIRCLE && creature.isLeader()) return super.m_8036_();
		return false;
	}

}

/*
 * While the group is in the `MOVING` phase, a knight with a leader walks to the spot that
 * `FormationPhase.getPosition` assigns to its formation slot relative to that leader. `m_8036_`
 * declines when no spot exists or when `m_20275_` to the spot is under 4. Otherwise it returns
 * whether `m_26519_` accepted the move at speed 1.5, and `m_8045_` then follows `m_26572_`.
 */
package com.evravan.nmcmobs.entities.goals.knights.darkknight;

import com.evravan.nmcmobs.entities.hostile.knights.KnightsEntityBase;
import com.evravan.nmcmobs.entities.hostile.knights.KnightsEntityBase.FormationPhase;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class UpdateMovingFormationGoal extends Goal
{
	private KnightsEntityBase knight;
	private Level world;
	
	public UpdateMovingFormationGoal(KnightsEntityBase knight)
	{
		this.knight = knight;
		this.world = knight.f_19853_;
	}
	
	@Override
	public boolean m_8036_() 
	{
		if(knight.getFormationPhase() == FormationPhase.MOVING && knight.hasLeader()) {
			BlockPos destination = FormationPhase.getPosition(FormationPhase.MOVING, knight.getFormationPosition(), knight.getLeader());
			if(destination == null) return false;
			
			if(knight.m_20275_(destination.m_123341_() + 0.5f, destination.m_123342_(), destination.m_123343_() + 0.5f) < 4) return false;
			
			return knight.m_21573_().m_26519_(destination.m_123341_() + 0.5f, destination.m_123342_(), destination.m_123343_() + 0.5f, 1.5d);
		}
		
		return false;
	}	
	
	@Override
	public boolean m_8045_() 
	{
		return knight.m_21573_().m_26572_();
	}
}

/*
 * Flying form of moving in formation. A death knight with a leader in the `MOVING` phase asks its
 * fly manager for a path, at speed 0.6, to the slot position that `FormationPhase.getPosition`
 * gives. `m_8036_` declines when no position exists or when `m_20275_` to it is below 4. `m_8045_`
 * holds only while `hasPath` is true.
 */
package com.evravan.nmcmobs.entities.goals.knights.deathknight;

import com.evravan.nmcmobs.entities.hostile.knights.DeathKnightsEntity;
import com.evravan.nmcmobs.entities.hostile.knights.KnightsEntityBase.FormationPhase;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class UpdateMovingFormationGoal extends Goal
{
	private DeathKnightsEntity knight;
	private Level world;
	
	public UpdateMovingFormationGoal(DeathKnightsEntity knight)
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
						
			return knight.getFlyManager().setPath(destination, 0.60000002384185791);
		}
		
		return false;
	}	
	
	@Override
	public boolean m_8045_() 
	{
		return knight.getFlyManager().hasPath();
	}
}

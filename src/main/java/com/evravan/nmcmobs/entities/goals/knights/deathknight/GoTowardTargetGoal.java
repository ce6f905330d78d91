/*
 * Sends a death knight that leads its group toward its target through its fly manager while the
 * phase is not `CIRCLE`. `m_8036_` succeeds only if `setPath` to the target's `m_142538_` position
 * is accepted. `m_8056_` records the target position and starts a 50-step countdown. `m_8037_`
 * clears the path when the destination is near, the countdown hits 0, the target is within 1 or
 * the target is lost. `m_8045_` mirrors `hasPath`, so each of those clears makes it false, and
 * `m_8041_` clears the path as well.
 */
package com.evravan.nmcmobs.entities.goals.knights.deathknight;

import com.evravan.nmcmobs.entities.hostile.knights.DeathKnightsEntity;
import com.evravan.nmcmobs.entities.hostile.knights.KnightsEntityBase;
import com.evravan.nmcmobs.entities.hostile.knights.KnightsEntityBase.FormationPhase;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class GoTowardTargetGoal extends Goal
{
	protected DeathKnightsEntity creature;
	protected Level world;
	protected Random random;
	
	protected BlockPos targetDest;
	protected int timer = 0;
	
	protected double speed = 0;
	
	public GoTowardTargetGoal(DeathKnightsEntity creature, double speed) 
	{
		this.creature = creature;
		this.world = creature.f_19853_;
		this.random = world.f_46441_;
		this.speed = speed;
	}
	
	@Override
	public boolean m_8036_() 
	{
		if(creature.m_5448_() != null && creature.getFormationPhase() != FormationPhase.CIRCLE && creature.isLeader()) {
			LivingEntity target = creature.m_5448_();
			
			return creature.getFlyManager().setPath(target.m_142538_(), speed);
		}
		
		return false;
	}
	
	@Override
	public void m_8056_()
	{
		LivingEntity target = creature.m_5448_();
		if(target != null) targetDest = new BlockPos(target.m_20185_(), target.m_20186_(), target.m_20189_());
		timer = 50;
	}
	
	@Override
	public void m_8041_() 
	{
		creature.getFlyManager().clearPath();
	}
	
	@Override
	public void m_8037_() 
	{
		timer--;
		// Overwritten from the fly manager on every call, so the position stored in `m_8056_` is
		// replaced on the first call here.
		targetDest = creature.getFlyManager().getTarget();
		LivingEntity target = creature.m_5448_();
		
		if(target != null && targetDest != null) {
			// The countdown clears the path only on the call where `timer` equals exactly 0, which
			// is the 50th call after `m_8056_`; being under 2 by `m_20275_` from the destination's
			// centre also clears it.
			if(creature.m_20275_(targetDest.m_123341_() + 0.5f, targetDest.m_123342_() + 0.5d, targetDest.m_123343_() + 0.5d) < 2 || timer == 0) 
				creature.getFlyManager().clearPath();
			if(creature.m_20270_(target) < 1) 
				creature.getFlyManager().clearPath();
		} 
		else 
			creature.getFlyManager().clearPath();
	}
	
	@Override
	public boolean m_8045_() 
	{
		return creature.getFlyManager().hasPath();
	}
}

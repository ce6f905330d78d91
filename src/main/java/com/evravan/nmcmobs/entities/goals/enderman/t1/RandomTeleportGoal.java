package com.evravan.nmcmobs.entities.goals.enderman.t1;

import com.evravan.nmcmobs.entities.hostile.enderman.EnderManT1Entity;

import net.minecraft.world.entity.ai.goal.Goal;

/**
 * The RandomTeleportGoal for the T1 Ender Hallow. 
 */
public class RandomTeleportGoal extends Goal {
	EnderManT1Entity entity;
	
	public RandomTeleportGoal(EnderManT1Entity entity) {
		super();
		this.entity = entity;
	}
	
	@Override
	public boolean m_8036_() {
		// only teleport when the Ender Hallow has no target and no last attacker
		if(entity.m_5448_() == null && entity.m_142581_() == null && entity.f_19853_.f_46441_.nextInt(200) <= 1) {
			// Returns the teleport result, so a failed teleport counts as not started.
			return entity.teleportRandomly();
		}
		
		return false;
	}

	@Override
	public boolean m_8045_() {
		// Each roll gives at most one teleport.
		return false;
	}
}

package com.evravan.nmcmobs.entities.goals.enderman;

import com.evravan.nmcmobs.entities.hostile.enderman.EnderManCore;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * The TargetTeleportGoal for the Ender Hallow.
 */
public class TargetTeleportGoal extends Goal {
	private EnderManCore attacker;
	private LivingEntity attacked;
	private int range;
	
	/**
	 * Constructs the TargetTeleportGoal.
	 * 
	 * @param attacker the Ender Hallow attacking
	 * @param range the range required to teleport
	 */
	public TargetTeleportGoal(EnderManCore attacker, int range) {
		this.attacker = attacker;
		this.range = range;
	}
	
	/**
	 * Teleports the Ender Hallow to the target when it is at least the given range away.
	 */
	@Override
	public boolean m_8036_() {
		attacked = attacker.m_5448_();
		
		// Only tries on a 1-in-20 roll, and only when a target exists and the Ender Hallow is
		// idle.
		if (attacked != null && !attacker.isDoingStuff() && attacker.f_19853_.f_46441_.nextInt(20) == 0) {
			// A target strictly closer than range is skipped. At exactly range or farther it
			// teleports.
			if (attacker.m_20270_(attacked) < range) {
				return false;
			}
			
			// The teleport runs during the check itself, and its result becomes the return value.
			return attacker.teleportToEntity(attacked);
		}
		
		return false;
	}
	
	@Override
	public boolean m_8045_() {
		// Never keeps running, so each successful check is one teleport.
		return false;
	}
}

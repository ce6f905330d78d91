package com.evravan.nmcmobs.entities.goals.enderman.t1;

import com.evravan.nmcmobs.entities.hostile.enderman.EnderManT1Entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * The AttackGoal for the T1 Ender Hallow. Used to turn on their attack animation.
 */
public class AttackGoal extends Goal {
	private EnderManT1Entity attacker;
	private LivingEntity attacked;
	
	/**
	 * Constructs the AttackGoal.
	 *
	 * @param attacker the Ender Hallow attacking
	 */
	public AttackGoal(EnderManT1Entity attacker) {
		this.attacker = attacker;
	}
	
	/**
	 * Checks if the Ender Hallow can attack.
	 */
	@Override
	public boolean m_8036_() {
		// Needs a target, an idle Ender Hallow and a passed 50% roll.
		if(attacker.m_5448_() == null || attacker.isDoingStuff() || attacker.f_19853_.f_46441_.nextBoolean()) {
			return false;
		}
		
		attacked = attacker.m_5448_();
		
		// More than 6 blocks away rejects. Exactly 6 is still in reach.
		if(attacker.m_20270_(attacked) > 6) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Starts the Ender Hallow's attack animation.
	 */
	@Override
	public void m_8056_() {
		// No damage is dealt here. The goal only sets the attack flag.
		attacker.setAttack(true);
		
		// set look direction
		attacker.m_21391_(attacked, 30.0F, 30.0F);
	}

	/**
	 * The attack never continues past its start.
	 */
	@Override
	public boolean m_8045_() {
		// Ends right after the start logic has run.
		return false;
	}
}

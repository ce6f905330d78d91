package com.evravan.nmcmobs.entities.goals.enderman.t2;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.enderman.EnderManT2Entity;
import com.evravan.nmcmobs.setup.init.ModEffects;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The DeathHugGoal for the T2 Ender Hallow.
 */
public class DeathHugGoal extends Goal {
	private EnderManT2Entity attacker;
	private Level world;
	private Random random;
	
	private int firstPhaseMax = 16; 
	private int firstPhase = 0;
	
	private int secondPhaseMax = 24;
	private int secondPhase = 0;

	private BlockPos targetPos;
	
	/**
	 * Constructs the DeathHugGoal
	 *
	 * @param attacker The T2 Ender Hallow attacking
	 */
	public DeathHugGoal(EnderManT2Entity attacker) {
		this.attacker = attacker;
		this.world = attacker.f_19853_;
		this.random = world.f_46441_;
	}
	
	/**
	 * Checks if the T2 Ender Hallow can perform the Death Hug.
	 */
	@Override
	public boolean m_8036_() {
		// Only a 1-in-8 roll passes.
		if(attacker.isDoingStuff() || random.nextInt(8) != 0) return false;
		
		LivingEntity attacked = attacker.m_5448_();
		
		if(attacked == null) return false;
		
		if (attacker.m_20270_(attacked) > 6) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Mark the T2 Ender Hallow as Death Hugging
	 */
	@Override
	public void m_8056_() {
		firstPhase = 0;
		secondPhase = 0;
		
		// Position captured once. The hold and push directions use it even if the target moves.
		targetPos = attacker.m_5448_().m_142538_();
		
		attacker.setHUG(true);
	}

	/**
	 * Mark the T2 Ender Hallow as done 
	 */
	@Override
	public void m_8041_() {
		attacker.setHUG(false);
		attacker.setHUGParticles(false);
	}
	
	/**
	 * Death Hug! Lifts the target up beside the Ender Hallow during the
	 * first phase, deals 90% HP damage partway through the second phase
	 * and pushes the target away shortly before the end.
	 */
	@Override
	public void m_8037_() {
		LivingEntity attacked = attacker.m_5448_();
		if(attacked == null) {
			// A lost target jumps straight to the end so that m_8045_ returns false.
			secondPhase = secondPhaseMax;
		} else {		
			// turn off the target's gravity and stop its movements
			attacked.m_20242_(true); 
			// A 5-tick effect renewed every tick, so it lapses soon after the hug ends.
			attacked.m_7292_(new MobEffectInstance(ModEffects.IMMOBILITY.get(), 5, 0));
			// face player
			EntityHelper.faceEntity(attacker, attacked, 180.0F, 180.0F);
			
			// first phase, raise player
			if(!updateFirstPhase(attacked)) {
				// activate 2nd phase
				secondPhase++;
				
				// spawn particles 10 ticks into the second phase, deal 90% HP damage
				if(secondPhase == 10) {
					attacker.setHUGParticles(true);
					// Happens exactly once, on the 26th tick of the hug.
					EntityHelper.dealPercentDamage(attacked, DamageSource.m_19370_(attacker), 90);
				}
				
				// push the player away during the last 6 ticks
				if(secondPhase >= secondPhaseMax - 6) {
					attacked.m_20242_(false);

					Vec3 vecPos = EntityHelper.blockPosToVec(targetPos);
					
					// normal vector for the direction they'll be thrown
					Vec3 vec = EntityHelper.normalizeDist(attacker.m_20182_(),
														  new Vec3(vecPos.f_82479_, attacker.m_20182_().f_82480_, vecPos.f_82481_));
					
					// scale the push by 3
					vec = vec.m_82490_(3);

					// Vertical motion is zeroed, so the throw is purely horizontal.
					EntityHelper.setEntityMotion(attacked, new Vec3(vec.f_82479_, 0,  vec.f_82481_));
					attacker.setHUGParticles(false);
				}
			}

			// give the target its gravity back
			if(!attacker.m_20152_()) {
				attacked.m_20242_(false);
			}
		}		
	}

	/**
	 * Used to see when the death hug ends
	 */
	@Override
	public boolean m_8045_() {
		// Example: 16 first-phase ticks and 24 second-phase ticks give 40 ticks in total.
		return secondPhase < secondPhaseMax;
	}
	
	/**
	 * First Phase of the Death Hug, raises the player, eventually breaks out of this phase 
	 * when enough time has passed.
	 * 
	 * @param attacked The attacked LivingEntity
	 */
	private boolean updateFirstPhase(LivingEntity attacked) {
		Vec3 vecPos = EntityHelper.blockPosToVec(targetPos);

		// Direction from the attacker toward the captured position, flattened to the attacker's
		// height.
		Vec3 vec = EntityHelper.normalizeDist(attacker.m_20182_(),
											  new Vec3(vecPos.f_82479_, attacker.m_20182_().f_82480_, vecPos.f_82481_));
		
		// Holds the target 4 blocks out from the attacker horizontally.
		vec = vec.m_82490_(4);
		
		// Rises 0.5 per tick and stops 8 above the attacker, which is 16 ticks times 0.5.
		if(attacked.m_20186_() < attacker.m_20186_() + 8) {
			attacked.m_6021_(attacker.m_20185_() + vec.f_82479_,
							 attacked.m_20186_() + 0.5f, 
							 attacker.m_20189_() + vec.f_82481_);
		}

		if (firstPhase < firstPhaseMax) {
			firstPhase++;
			return true;
		} else {
			// Runs on every second-phase tick, pinning the target at 6 above the attacker after
			// any rise above.
			attacked.m_6021_(attacker.m_20185_() + vec.f_82479_,
							 attacker.m_20186_() + 6, 
							 attacker.m_20189_() + vec.f_82481_);
		}
		return false;
	}
}

/*
 * Runs a laser-eye attack for the cyclops. m_8036_ admits it on a random roll when the entity from
 * m_5448_() lies in a distance band. m_8056_ then locks that entity's position once, and every
 * m_8037_ call faces this fixed point. The first ten m_8037_ calls only count rotationTimer up and
 * switch the laser eye on; after that ANIMATION_TIMER advances, and on values 7 through 10 a laser
 * fires from a rising start point to a hit point that sweeps along the look direction. m_8045_
 * ends the run when ANIMATION_TIMER reaches 17, and m_8041_ switches the laser eye off.
 */
package com.evravan.nmcmobs.entities.goals.cyclops;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.helpers.laser.LaserParticlesData;
import com.evravan.nmcmobs.entities.helpers.laser.RayTraceHelper;
import com.evravan.nmcmobs.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CyclopsLaserEyeGoal extends Goal {
	
	private SkeletonCyclopsEntity cyclops;
	private Level world;
	private Random rand;
	
	private int ANIMATION_KEY1 = 7;
	private int ANIMATION_KEY2 = 10;
	private int ANIMATION_TIME = 17;
	private int ANIMATION_TIMER = 0;
	private Vec3 target;
	private int rotationTimer = 0;
	private int attackRange = 30;
	/**
	 * Particle settings built once per goal instance and passed to every fireLaser call.
	 */
	private LaserParticlesData data = new LaserParticlesData(2, 15, LaserParticlesData.LASER_SIZE.NORMAL);
	
	public CyclopsLaserEyeGoal(SkeletonCyclopsEntity cyclops) {
		this.cyclops = cyclops;
		this.world = cyclops.f_19853_;
		this.rand = world.f_46441_;
		
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity target = cyclops.m_5448_();
		if (target != null && !cyclops.isAttacking()) {
			// The roll passes with chance 1 in nbOfAttack*4 (for example 1 in 12 when nbOfAttack
			// is 3); nbOfAttack must be positive because nextInt rejects a bound of zero or less.
			if (rand.nextInt(cyclops.nbOfAttack * 4) == 0) {
				double dist = cyclops.m_20280_(target);
				// Passes only when dist is strictly between 100 and attackRange*attackRange, which
				// is 900 with the default range of 30.
				if (dist > 100.0D && dist < attackRange*attackRange) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void m_8056_() {
		this.rotationTimer = 0;
		this.ANIMATION_TIMER = 0;
		this.cyclops.m_21573_().m_26573_();
		// The position is read once here and m_8037_ never refreshes it, so the beam aims where
		// the target stood at start; m_5448_() is expected non-null because m_8036_ required it.
		this.target = cyclops.m_5448_().m_20182_();
		EntityHelper.faceVec(cyclops, target, 36000.0F, 36000.0F);
		cyclops.m_5496_(SoundInit.soundMap.get("cyclops_lasereye"), 1.5f, NMCUtility.getRandomPitch());
	}

	@Override
	public void m_8041_() {
		this.cyclops.setLaserEye(false);
	}

	@Override
	public void m_8037_() {
		cyclops.m_21573_().m_26573_();
		EntityHelper.faceVec(cyclops, target, 36000.0F, 36000.0F);
		
		// Wind-up: ten calls pass before setLaserEye(true), and ANIMATION_TIMER stays at 0 during
		// them.
		if (rotationTimer < 10) {
			rotationTimer++;
			if (rotationTimer == 10) {
				this.cyclops.setLaserEye(true);
			}
		}
		else {
			ANIMATION_TIMER++;
			// With ANIMATION_KEY1 7 and ANIMATION_KEY2 10, four calls fire (timer 7, 8, 9, 10);
			// timer values 11 to 16 only run out the animation.
			if (ANIMATION_TIMER >= ANIMATION_KEY1 && ANIMATION_TIMER <= ANIMATION_KEY2) { //Fire laser for key1 to key2
				
				Vec3 start = getLaserPos();
				Vec3 end = getHitPos();
				
				// Skin type 0 gets colour (0, 0.5, 1); any other skin type gets (1, 0, 0).
				Vec3 color = (cyclops.getTypeSkin() == 0) ? new Vec3(0, 0.5, 1) : new Vec3(1, 0, 0);
				
				RayTraceHelper.fireLaser(cyclops, start, end,
					15.0, false, 11.0, true, 1, data, color, (hitEntity) -> true);
			}
		}	
	}
	
	/**
	 * The start is 4.2 above the cyclops, shifted horizontally by the look vector scaled by 2.7,
	 * then raised by 1.5*percent with percent = (timer-7)/3: timer 7 adds 0, timer 8 adds 0.5,
	 * timer 10 adds 1.5.
	 */
	private Vec3 getLaserPos() {
		Vec3 look = this.cyclops.m_20154_().m_82490_(2.7);
		Vec3 startingPos = cyclops.m_20182_().m_82520_(0, 4.2D, 0).m_82520_(look.f_82479_, 0, look.f_82481_);
		double distToTravel = 1.5;
		double time = (ANIMATION_TIMER - ANIMATION_KEY1);
		double maxTime = (ANIMATION_KEY2 - ANIMATION_KEY1);
		double percent = time / maxTime;
		
		return startingPos.m_82520_(0, distToTravel*percent, 0);
	}
	
	/**
	 * The hit point is the locked target plus the look vector scaled by attackRange*percent, so
	 * the factor runs 0, 10, 20, 30 over timers 7 to 10, starting at the target itself.
	 */
	private Vec3 getHitPos() {
		double time = (ANIMATION_TIMER - ANIMATION_KEY1);
		double maxTime = (ANIMATION_KEY2 - ANIMATION_KEY1);
		double percent = time / maxTime;
		
		Vec3 look = this.cyclops.m_20154_().m_82490_(attackRange*percent);
		return this.target.m_82549_(look);
	}
	
	@Override
	public boolean m_8045_() {
		return ANIMATION_TIMER < ANIMATION_TIME;
	}
}

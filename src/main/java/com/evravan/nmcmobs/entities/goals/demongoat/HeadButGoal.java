/*
 * A head-butt lunge for the demon goat. m_8036_ needs delay (100) to have passed on m_46467_()
 * since the last attack, a target with m_20280_ under 625, and an unblocked ray from the goat's
 * mid-height to the target at m_20192_ height. m_8056_ stores the target's position and restarts
 * the cooldown. Each m_8037_ call stops pathing, faces that stored point and sets the goat's
 * motion toward it, clearing shouldContinue on contact, arrival, collision flags, target loss or
 * m_6084_() false. m_8041_ resets the m_146926_ value that m_8037_ sets to -15.
 */
package com.evravan.nmcmobs.entities.goals.demongoat;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.helpers.laser.RayTraceHelper;
import com.evravan.nmcmobs.entities.hostile.DemonGoatEntity;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class HeadButGoal extends Goal {
	
	protected DemonGoatEntity goat;
	protected Level world;
	protected Random rand;
	
	/**
	 * Set true by m_8056_ and cleared by m_8037_; m_8045_ returns it directly.
	 */
	private boolean shouldContinue = true;
	private Vec3 targetPos = null;
	/**
	 * Set to the current m_46467_() in the constructor, so a new goal also waits delay before its
	 * first use.
	 */
	private long lastAttack = 0;
	private int delay = 100;
	
	private boolean isBlockTarget = false;
	
	public HeadButGoal(DemonGoatEntity goat) {
		this.goat = goat;
		this.world = goat.f_19853_;
		this.rand = this.world.f_46441_;
		
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
		lastAttack = this.world.m_46467_();
	}
	
	/**
	 * This variant marks isBlockTarget so m_8037_ keeps going without a living target, yet m_8056_
	 * still replaces targetPos with the current target's position.
	 */
	public HeadButGoal(DemonGoatEntity goat, Vec3 blockTarget) {
		this(goat);
		
		this.targetPos = blockTarget;
		this.isBlockTarget = true;
	}
	
	@Override
	public boolean m_8036_() {
		if (world.m_46467_() - lastAttack < delay) {
			return false;
		}
		
		LivingEntity target = goat.m_5448_();
		if (target == null) {
			return false;
		}
		
		List<Vec3> ray = RayTraceHelper.getRayTracePoints(world, goat.m_20182_().m_82520_(0,goat.m_20206_()/2f,0), target.m_20182_().m_82520_(0,target.m_20192_(),0), 15, false);
		if (RayTraceHelper.isBlockBlocking(world, ray)) {
			return false;
		}
		
		if (target.m_20280_(goat) < 25 * 25) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public void m_8056_() {
		LivingEntity target = goat.m_5448_();
		// The lunge aims at this position, taken once here; m_8037_ never refreshes it while the
		// target moves.
		this.targetPos = target.m_20182_().m_82520_(0, 0, 0);
		
		shouldContinue = true;
		lastAttack = world.m_46467_();
	}
	
	@Override
	public void m_8041_() {
		goat.m_146926_(0);
	}
	
	@Override
	public void m_8037_() {
		LivingEntity target = goat.m_5448_();

		goat.m_21573_().m_26573_();
		
		EntityHelper.faceVec(goat, targetPos, 360 * 10000, 360 * 10000);
		
		// The motion is set, not added, each call from normalizeDist between the goat's mid-height
		// and targetPos.
		Vec3 motion = EntityHelper.normalizeDist(goat.m_20182_().m_82520_(0,goat.m_20206_()/2f,0), targetPos);
		
		goat.m_20256_(motion);
		
		// Contact compares m_20280_ with twice the square of m_20205_; for example, width 1.5
		// gives a threshold of 4.5.
		if (target != null && target.m_20280_(goat) < goat.m_20205_() * goat.m_20205_() * 2) {
			shouldContinue = false;
		}
		
		// Arrival means m_82554_ to targetPos is below one m_20205_. f_19862_, f_19863_, a missing
		// target without isBlockTarget, or m_6084_() false also end the lunge.
		if (targetPos.m_82554_(goat.m_20182_()) < goat.m_20205_() ||
			goat.f_19862_ || goat.f_19863_ || (!isBlockTarget && target == null) || !goat.m_6084_()) {
			shouldContinue = false;
		}
		
		// Set on every call; m_8041_ puts it back to 0.
		goat.m_146926_(-15);
	}
	
	@Override
	public boolean m_8045_() {
		return shouldContinue;
	}
}

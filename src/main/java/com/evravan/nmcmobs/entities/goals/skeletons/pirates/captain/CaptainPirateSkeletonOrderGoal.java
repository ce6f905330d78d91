/*
 * Lets the captain issue an order. m_8036_ needs a target more than 4 units away, a captain that
 * is not attacking, and canOrder. m_8056_ zeroes timer, sets the order flag and calls m_26573_.
 * Each m_8037_ call sets boost on every PirateSkeletonBaseEntity in a box around the captain, for
 * 40 calls. After that, m_8041_ clears the order flag.
 */
package com.evravan.nmcmobs.entities.goals.skeletons.pirates.captain;

import com.evravan.nmcmobs.entities.hostile.pirateskeletons.CaptainPirateSkeletonEntity;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class CaptainPirateSkeletonOrderGoal extends Goal{
	private CaptainPirateSkeletonEntity skeleton;
	private Level world;
	private int timer = 0, maxTimer = 40, radius = 10;

	public CaptainPirateSkeletonOrderGoal(CaptainPirateSkeletonEntity skeleton) {
		this.skeleton = skeleton;		
		world = skeleton.f_19853_;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {	
		if(skeleton.m_5448_() == null || skeleton.isAttacking() || !skeleton.canOrder())
			return false;
		LivingEntity target = skeleton.m_5448_();
		return skeleton.m_20270_(target) > 4f;
	}

	@Override
	public void m_8056_() {
		this.timer = 0;
		this.skeleton.setOrder(true);
		this.skeleton.m_21573_().m_26573_();
	}

	@Override
	public void m_8041_() {
		this.skeleton.setOrder(false);
	}

	@Override
	public void m_8037_() {
		timer++;

		// The vertical half-extent uses integer division: radius / 2 is 5 for a radius of 10, so
		// the box is 20 by 10 by 20 around m_142538_.
		AABB box = new AABB(skeleton.m_142538_().m_142082_(-radius, -radius / 2, -radius), skeleton.m_142538_().m_142082_(radius, radius / 2, radius));
		List<PirateSkeletonBaseEntity> pirates = world.m_45976_(PirateSkeletonBaseEntity.class, box);
		
		for(PirateSkeletonBaseEntity pirate : pirates) {
			// Boost is set again on every call, so pirates that enter the box mid-order are
			// boosted too. Nothing in this goal clears it.
			pirate.setBoost(true);
		}
	}

	@Override
	public boolean m_8045_() {
		return this.timer < this.maxTimer;
	}	
}

/*
 * Keeps a pirate skeleton near the nearest captain. m_8036_ finds the closest
 * CaptainPirateSkeletonEntity within radius. If the skeleton is not attacking and is 8 or more
 * units from that captain, it asks m_21573_().m_26519_ for a path to a point near the captain at
 * speed 1.1. The result of that call is the result of m_8036_.
 */
package com.evravan.nmcmobs.entities.goals.skeletons.pirates;

import com.evravan.nmcmobs.entities.hostile.pirateskeletons.CaptainPirateSkeletonEntity;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class PirateSkeletonStayCloseGoal extends Goal {
	protected PirateSkeletonBaseEntity entity;
	private int radius = 15;
	private Level world;
	private Random rand;

	public PirateSkeletonStayCloseGoal(PirateSkeletonBaseEntity entity) {
		this.entity = entity;
		world = entity.f_19853_;
		rand = world.f_46441_;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		CaptainPirateSkeletonEntity captain = findCaptain();
		if(entity.isAttacking() || captain == null)
			return false;
		if(entity.m_20270_(captain) < 8.0f)
			return false;
		// nextInt(5) - 2 gives an offset from -2 to 2 on x and z. For example, draws of 0 and 4
		// give -2 and +2.
		Vec3 vec = captain.m_20182_().m_82520_(rand.nextInt(5) - 2, 0d, rand.nextInt(5) - 2);
		return entity.m_21573_().m_26519_(vec.f_82479_, vec.f_82480_, vec.f_82481_, 1.1f);	
	}

	private CaptainPirateSkeletonEntity findCaptain() {			
		// The box reaches radius on every side, so with radius 15 it spans 30 on each axis.
		AABB box = new AABB(entity.m_20182_().m_82520_(-radius,-radius,-radius), entity.m_20182_().m_82520_(radius,radius,radius));

		List<CaptainPirateSkeletonEntity> captains = world.m_45976_(CaptainPirateSkeletonEntity.class, box);
		// A linear scan keeps the smallest distance. It returns null when the box holds no
		// captain, and on a tie the first captain in list order wins.
		double maxDist = Double.MAX_VALUE;
		CaptainPirateSkeletonEntity closest = null;
		for(CaptainPirateSkeletonEntity entity : captains) {
			double d = this.entity.m_20270_(entity);
			if(d < maxDist) {
				closest = entity;
				maxDist = d;
			}
		}		
		return closest;
	}	
}

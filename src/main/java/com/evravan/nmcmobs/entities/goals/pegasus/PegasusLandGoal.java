/*
 * Goal that brings a flying pegasus down. m_8036_ picks a random spot each time it is evaluated
 * and succeeds only while m_142592_ and shouldLand are true and navigation accepts a path there.
 * m_8037_ switches flying off once m_20275_ to that spot is below 10, and the goal continues until
 * m_26571_ on the navigation is true.
 */
package com.evravan.nmcmobs.entities.goals.pegasus;

import com.evravan.nmcmobs.entities.passive.PegasusEntity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class PegasusLandGoal extends Goal {

	private PegasusEntity mob;
	private Level world;
	private Random random;
	private BlockPos toLand;

	public PegasusLandGoal(PegasusEntity entity) {
		this.mob = entity;
		this.world = entity.f_19853_;
		this.random = world.f_46441_;
	}

	@Override
	public boolean m_8036_() {
		this.toLand = null;
		// toLand is computed before the flying and shouldLand checks, so a spot is searched for on
		// every evaluation, even when the goal cannot start.
		this.toLand = this.getLandingSpot();
		if (this.mob.m_142592_() && this.mob.shouldLand() && this.mob.m_21573_()
				.m_26519_(this.toLand.m_123341_(), this.toLand.m_123342_(), this.toLand.m_123343_(), 1D)) {
			return true;
		}
		return false;
	}

	@Override
	public void m_8037_() {
		if (this.mob.m_20275_(this.toLand.m_123341_(), this.toLand.m_123342_(), this.toLand.m_123343_()) < 10)
			this.mob.setFlying(false);
	}

	@Override
	public boolean m_8045_() {
		return !this.mob.m_21573_().m_26571_();
	}

	protected BlockPos getLandingSpot() {
		// Math.max with 10 makes each horizontal offset 10..24, so the spot always lies in the
		// positive x and z direction from the mob. For example, a roll of 3 gives 3 - 25 = -22,
		// which is raised to 10.
		int x = (int) (this.mob.m_20185_() + Math.max(this.random.nextInt(50) - 25, 10));
		int z = (int) (this.mob.m_20189_() + Math.max(this.random.nextInt(50) - 25, 10));

		int y = 0;
		// The loop scans down from the mob's height for the first block whose state passes
		// m_60815_ and aims 3 above it. If none is found down to y 1, y stays 0.
		for (int i = (int) this.mob.m_20186_(); i > 0; --i) {
			final BlockPos bPos = new BlockPos(x, i, z);
			if (this.world.m_8055_(bPos).m_60815_()) {
				y = i + 3;
				break;
			}
		}
		return new BlockPos(x, y, z);
	}
}

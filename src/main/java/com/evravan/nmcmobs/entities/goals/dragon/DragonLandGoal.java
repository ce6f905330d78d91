/*
 * Brings a flying dragon down when shouldLand() is true. m_8036_ takes a spot from getSurfaceLevel
 * at a getRandomPos point around the dragon with FLYING_RADIUS, offset by m_6630_(6), and stores
 * it in currentFlightTarget. Each m_8037_ calls setFlying(false) once close to that spot or when
 * f_19862_ or f_19863_ is set, and the goal lasts while isEntityFlying().
 */
package com.evravan.nmcmobs.entities.goals.dragon;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.AbstractDragonEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class DragonLandGoal extends Goal {

	private AbstractDragonEntity dragon;
	private Level world;
	private Random random;
	private BlockPos toLand;

	public DragonLandGoal(AbstractDragonEntity entity) {
		this.dragon = entity;
		this.world = this.dragon.f_19853_;
		this.random = this.world.f_46441_;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	public boolean m_8036_() {
		toLand = null;
		// Picked before the flying checks, so a new spot is drawn on every m_8036_ call, even one
		// that returns false.
		toLand = this.getLandingSpot();

		if (!this.dragon.isEntityFlying() || !this.dragon.shouldLand())
			return false;

		this.dragon.currentFlightTarget = toLand;
		return true;
	}

	@Override
	public void m_8037_() {
		// The threshold scales with m_20205_: 4 * m_20205_ squared, so a value of 3 gives 36.
		if (this.dragon.m_20275_(toLand.m_123341_(), toLand.m_123342_(), toLand.m_123343_()) < this.dragon.m_20205_() * this.dragon.m_20205_() * 4.0F
		|| this.dragon.f_19862_ || this.dragon.f_19863_) {
			this.dragon.setFlying(false);
		}
	}

	@Override
	public boolean m_8045_() {
		return this.dragon.isEntityFlying();
	}

	protected BlockPos getLandingSpot() {
		return EntityHelper.getSurfaceLevel(world, EntityHelper.getRandomPos(world, random, this.dragon.m_142538_(), this.dragon.FLYING_RADIUS, this.dragon.m_142538_().m_123342_())).m_6630_(6);
	}
}

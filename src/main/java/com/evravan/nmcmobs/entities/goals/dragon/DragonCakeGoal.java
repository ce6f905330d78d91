/*
 * Leads an untamed dragon whose canCake() is true to the block in its cake field. A flying dragon
 * is first asked to land; otherwise m_8036_ returns m_26519_ on m_21573_ with the block's center.
 * m_8056_ sets shouldContinue, and each m_8037_ faces the cake and, once closer than dist, calls
 * m_26573_ and clears shouldContinue, which m_8045_ returns; a null cake clears it too.
 */
package com.evravan.nmcmobs.entities.goals.dragon;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.AbstractDragonEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.state.BlockState;

public class DragonCakeGoal extends Goal {
	protected AbstractDragonEntity dragon;
	/**
	 * Set by m_8056_, cleared by m_8037_, and returned by m_8045_.
	 */
	private boolean shouldContinue = false;
	private int dist;

	public DragonCakeGoal(AbstractDragonEntity entity, int radius, int distSqToCake, BlockState cake) {
		this.dragon = entity;
		this.dist = distSqToCake;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	public boolean m_8036_() {
		if (this.dragon.isTamed() || !dragon.canCake())
			return false;
		
		if(dragon.cake == null)
			return false;
		
		// Already this close means no approach is needed; dist / 2 is integer division, so a dist
		// of 9 gives 4.
		if (this.dragon.m_20275_(dragon.cake.m_123341_(), dragon.cake.m_123342_(), dragon.cake.m_123343_()) < dist / 2)
			return false;
		
		if (this.dragon.isEntityFlying()) {
			// A flying dragon is told to land and m_8036_ returns false this time; a later check
			// can start once it is down.
			this.dragon.setLanding();
			return false;
		}

		return this.dragon.m_21573_().m_26519_(dragon.cake.m_123341_() + 0.5F, dragon.cake.m_123342_() + 0.5F, dragon.cake.m_123343_() + 0.5F, 1D);
	}

	public void m_8056_() {
		this.shouldContinue = true;
	}

	public void m_8037_() {
		if(this.dragon.cake == null) {
			this.shouldContinue = false;
			return;
		}

		EntityHelper.faceBlock(dragon, dragon.cake, 30f, 30f);
		// Measured to the block's center, unlike the corner used in m_8036_.
		if (this.dragon.m_20275_(dragon.cake.m_123341_() + 0.5D, dragon.cake.m_123342_() + 0.5D, dragon.cake.m_123343_() + 0.5D) < dist) {
			this.dragon.m_21573_().m_26573_();
			this.shouldContinue = false;
		}
	}

	@Override
	public boolean m_8045_() {
		return this.shouldContinue;
	}

	protected BlockPos getLandingSpot() {
		return null;
	}
}

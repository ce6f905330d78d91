/*
 * Base for a dragon dive attack. A flying dragon with a target, no cake, no landing due and
 * nothing else in progress dives when the target is more than 20 away, at least 7 higher or lower,
 * and within 90 degrees of its facing. m_8056_ stores the target's block position in dragon.dive
 * and sets the dive flag; m_8037_ calls onImpact while the target is closer than 8, and the goal
 * lasts while isDiving() holds.
 */
package com.evravan.nmcmobs.entities.goals.dragon;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.AbstractDragonEntity;

import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public abstract class DragonDiveAttackGoal extends Goal {

	protected AbstractDragonEntity dragon;

	private Level world;
	private Random random;

	private int chance;

	public DragonDiveAttackGoal(AbstractDragonEntity dragon) {
		this.dragon = dragon;
		this.world = this.dragon.f_19853_;
		this.random = world.f_46441_;
	}

	public boolean m_8036_() {
		LivingEntity target = this.dragon.m_5448_();
		if (target == null || this.dragon.cake != null || this.dragon.shouldLand())
			return false;

		// Example: a dragon at y 80 and a target at y 75 differ by 5, so no dive.
		if (Math.abs(this.dragon.m_20186_() - target.m_20186_()) < 7.0D)
			return false;

		if (!this.dragon.isEntityFlying() || this.dragon.m_20270_(target) <= 20.0F || this.dragon.isDoingStuff())
			return false;

		return EntityHelper.isFacingEntity(this.dragon, target, 90.0F);
	}

	@Override
	public void m_8056_() {
		// Set position where to dive
		this.dragon.dive = this.dragon.m_5448_().m_142538_();
		this.dragon.setDive(true);
	}

	@Override
	public void m_8037_() {
		// Close enough to the target counts as a hit
		LivingEntity target = this.dragon.m_5448_();
		// onImpact runs on each call while closer than 8, not once per dive, so subclasses can be
		// hit repeatedly.
		if (target != null && this.dragon.m_20270_(target) < 8.0F)
			this.onImpact(target);

		super.m_8037_();
	}

	protected abstract void onImpact(LivingEntity target);

	@Override
	public boolean m_8045_() {
		return this.dragon.isDiving();
	}
}

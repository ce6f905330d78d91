/*
 * Handles the rhyno's close approach to attacker.m_5448_(). m_8056_ sets shouldContinue and fills
 * the countdown, and m_8045_ just reports that flag. Each m_8037_ call keeps re-pathing and clears
 * the flag when the target is lost, when it is more than 7 away, or when it is within 2.25. In
 * that last case the rhyno faces the target and setAttacking(true) is called.
 */
package com.evravan.nmcmobs.entities.goals.rhyno;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.RhynosEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class RhynoAttackGoal extends Goal {
	protected RhynosEntity attacker;
	protected double speed;
	protected boolean shouldContinue;
	private int resetTimer = 0;
	/**
	 * The number of m_8037_ calls between forced path rebuilds. updateResetTimer takes one off per
	 * call.
	 */
	private int resetTimerDuration = 100;

	public RhynoAttackGoal(RhynosEntity creature, double speedIn) {
		attacker = creature;
		speed = speedIn;
	}

	public boolean m_8036_() {
		if (!attacker.isDoingStuff() && attacker.m_5448_() != null)
			return attacker.m_21573_().m_5624_(attacker.m_5448_(), speed);
		return false;
	}

	@Override
	public void m_8056_() {
		shouldContinue = true;
		resetTimer();
	}

	@Override
	public void m_8037_() {
		LivingEntity target = attacker.m_5448_();
		updateResetTimer(target);
		if (target != null) {
			if (!attacker.m_21573_().m_26572_()) {
				if (!attacker.m_21573_().m_5624_(target, speed))
					shouldContinue = false;
			}

			double dist = attacker.m_20270_(target);
			// The goal drops out above 7. RhynoChargeGoal only starts at 7 or more, so the two
			// ranges meet there.
			if (dist > 7D) {
				shouldContinue = false;
			} else if (dist < 2.25D) {
				shouldContinue = false;
				EntityHelper.faceEntity(attacker, target, 180, 180);
				attacker.setAttacking(true);
			}
		} else {
			shouldContinue = false;
		}
	}

	@Override
	public void m_8041_() {
		attacker.m_21573_().m_26573_();
	}

	@Override
	public boolean m_8045_() {
		return shouldContinue;
	}

	private void resetTimer() {
		resetTimer = resetTimerDuration;
	}

	private void updateResetTimer(LivingEntity target) {
		resetTimer--;
		if (resetTimer <= 0) {
			if (target == null) {
				shouldContinue = false;
			} else {
				resetTimer();
				// The current path is stopped before m_5624_ asks for a new one. With the default
				// of 100, a rebuild happens on every hundredth call.
				attacker.m_21573_().m_26573_();
				if (!attacker.m_21573_().m_5624_(target, speed))
					shouldContinue = false;
			}
		}
	}
}

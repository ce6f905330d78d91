/*
 * Narrows GoCloseGoal for the demon goat: it starts only when m_21573_().m_26572_() is false, a
 * target from m_5448_() exists and isDoingStuff() is false, and only then defers to the parent's
 * checks.
 */
package com.evravan.nmcmobs.entities.goals.demongoat;

import com.evravan.nmcmobs.entities.goals.global.GoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.DemonGoatEntity;

public class GoatGoCloseGoal extends GoCloseGoal {

	protected DemonGoatEntity creature;

	public GoatGoCloseGoal(DemonGoatEntity creature, double speedIn) {
		super(creature, speedIn);
		this.creature = creature;
	}
	
	@Override
	public boolean m_8036_() {
		if (creature.m_21573_().m_26572_()) {
			return false;
		}
		
		if (creature.m_5448_() == null || creature.isDoingStuff()) {
			return false;
		}
		
		return super.m_8036_();
	}
}

/*
 * Limits the shared GoCloseGoal to a tiger that has a target and is not attacking. It refuses
 * outright while m_21573_().m_26572_() is true, and the super check runs only after both tests
 * pass.
 */
package com.evravan.nmcmobs.entities.goals.sabertiger;

import com.evravan.nmcmobs.entities.goals.global.GoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.SabertoothTigerEntity;

public class TigerGoCloseGoal extends GoCloseGoal {
	protected SabertoothTigerEntity creature;

	public TigerGoCloseGoal(SabertoothTigerEntity tiger, double speed) {
		super(tiger, speed);
		this.creature = tiger;
	}

	@Override
	public boolean m_8036_() {
		if (creature.m_21573_().m_26572_()) {
			return false;
		}

		if (creature.m_5448_() != null && !creature.isAttacking()) {
			return super.m_8036_();
		}

		return false;
	}
}

/*
 * Narrows the inherited approach check so that m_8036_ refuses while m_21573_().m_26572_() is
 * true, when there is no m_5448_() target, or while the spider is biting or holding a grab, and
 * otherwise defers to GoCloseGoal.
 */
package com.evravan.nmcmobs.entities.goals.giantspider;

import com.evravan.nmcmobs.entities.goals.global.GoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.GiantSpiderEntity;

public class GiantSpiderGoCloseGoal extends GoCloseGoal {

	protected GiantSpiderEntity creature;

	public GiantSpiderGoCloseGoal(GiantSpiderEntity spider, double speed) {
		super(spider, speed);
		this.creature = spider;
	}
	
	@Override
	public boolean m_8036_() {
		if (creature.m_21573_().m_26572_())
		{
			return false;
		}
		
		if (creature.m_5448_() == null || creature.isBiting() || creature.hasGrapped())
		{
			return false;
		}
		return super.m_8036_();
	}

}

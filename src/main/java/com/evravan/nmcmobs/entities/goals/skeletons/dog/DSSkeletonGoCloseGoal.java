/*
 * Gates the shared GoCloseGoal for dog skeletons: m_8036_ returns false while
 * m_21573_().m_26572_() is true, and otherwise defers to GoCloseGoal only when m_5448_ is non-null
 * and isAttacking is false.
 */
package com.evravan.nmcmobs.entities.goals.skeletons.dog;

import com.evravan.nmcmobs.entities.goals.global.GoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.skeletons.BaseDogSkeletonEntity;

public class DSSkeletonGoCloseGoal extends GoCloseGoal {
	
	protected BaseDogSkeletonEntity creature;
	
	public DSSkeletonGoCloseGoal(BaseDogSkeletonEntity skeleton, double speed) {
		super(skeleton, speed);
		this.creature = skeleton;
	}
	
	@Override
	public boolean m_8036_() {
		if(creature.m_21573_().m_26572_()) {
			return false;			
		} else {
			if(creature.m_5448_() != null && !creature.isAttacking())
				return super.m_8036_();	
		}
		
		return false;
	}	
}

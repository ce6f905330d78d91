/*
 * Gates the shared close-in goal for tall skeletons. The parent's m_8036_ is consulted only when
 * m_26572_ on the navigation is false, a target exists and the skeleton is not attacking;
 * otherwise the answer is false.
 */
package com.evravan.nmcmobs.entities.goals.skeletons.tall;

import com.evravan.nmcmobs.entities.goals.global.GoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.skeletons.BaseTallSkeletonEntity;

public class TSSkeletonGoCloseGoal extends GoCloseGoal {

    protected BaseTallSkeletonEntity creature;
    
    public TSSkeletonGoCloseGoal(BaseTallSkeletonEntity tall, double speed) {
        super(tall, speed);
        this.creature = tall;
    }

    @Override
    public boolean m_8036_() {
        if(creature.m_21573_().m_26572_()) {
            return false;
        }
        if(creature.m_5448_() != null && !creature.isAttacking()){
            return super.m_8036_();
        }
        return false;
    }
}

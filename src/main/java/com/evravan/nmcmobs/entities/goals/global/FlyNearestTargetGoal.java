/*
 * Subclass of the library NearestAttackableTargetGoal whose only change is m_7255_, which builds
 * its box from f_26135_.m_142469_() passing targetDistance for all three axes.
 */
package com.evravan.nmcmobs.entities.goals.global;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.phys.AABB;

public class FlyNearestTargetGoal extends NearestAttackableTargetGoal {

  public FlyNearestTargetGoal(Mob goalOwnerIn, Class targetClassIn, boolean checkSight) {
    super(goalOwnerIn, targetClassIn, checkSight);
  }

  @Override
  protected AABB m_7255_(double targetDistance) {
    return this.f_26135_.m_142469_().m_82377_(targetDistance, targetDistance, targetDistance);
  }
}

package com.evravan.nmcmobs.entities.goals.global;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;

public class BetterRandomLookAroundGoal extends RandomLookAroundGoal {

  private Mob mob;

  /**
   * RandomLookAroundGoal that only starts rarely and only while the mob has no attack target
   */
  public BetterRandomLookAroundGoal(Mob pMob) {
    super(pMob);
    mob = pMob;
  }

  /**
   * Returns whether execution should begin. You can also read and cache any state necessary for
   * execution in this method as well.
   */
  public boolean m_8036_() {
    // The 2% roll is evaluated first. Both conditions are rechecked on every start attempt, so the
    // goal cannot start while m_5448_() is non-null.
    return mob.m_21187_().nextFloat() < 0.02F && mob.m_5448_() == null;
  }
}

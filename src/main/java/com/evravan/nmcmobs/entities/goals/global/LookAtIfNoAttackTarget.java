package com.evravan.nmcmobs.entities.goals.global;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;

public class LookAtIfNoAttackTarget extends LookAtPlayerGoal {

  public LookAtIfNoAttackTarget(Mob entityIn, Class<? extends LivingEntity> watchTargetClass, float maxDistance) {
    // Unchecked cast, so a subclass of LivingEntity can be passed where the parent takes
    // Class<LivingEntity>.
    super(entityIn, (Class<LivingEntity>) watchTargetClass, maxDistance);
  }

  public LookAtIfNoAttackTarget(Mob entityIn, Class<? extends LivingEntity> watchTargetClass, float maxDistance, float chanceIn) {
    super(entityIn, (Class<LivingEntity>) watchTargetClass, maxDistance, chanceIn);
  }

  /**
   * Returns whether execution should begin. You can also read and cache any state necessary for
   * execution in this method as well.
   */
  public boolean m_8036_() {
    // The null check runs first, so super.m_8036_() is skipped while f_25512_.m_5448_() is
    // non-null.
    return f_25512_.m_5448_() == null && super.m_8036_();
  }
}

package com.evravan.nmcmobs.entities.goals.global;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * A goal that makes the mob leap toward an attack target
 */
public class GenericLeapToTargetGoal extends Goal {

  private final Mob leaper;
  private LivingEntity leapTarget;
  private final float minDistance;
  private final float maxDistance;

  /**
   * @param leapingEntity The entity that is leaping
   * @param min           The minimum distance at which the entity will start the leap
   * @param max           The maximum distance at which the entity will start the leap
   */
  public GenericLeapToTargetGoal(Mob leapingEntity, float min, float max) {
    this.leaper = leapingEntity;
    this.minDistance = min;
    this.maxDistance = max;
    this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
  }

  /**
   * Returns whether execution should begin. You can also read and cache any state necessary for
   * execution in this method as well.
   */
  public boolean m_8036_() {
    // No leap while m_20160_() is true.
    if (this.leaper.m_20160_()) {
      return false;
    } else {
      this.leapTarget = this.leaper.m_5448_();
      if (this.leapTarget == null) {
        return false;
      } else {
        double distance = this.leaper.m_20270_(this.leapTarget);
        // Both distance bounds are exclusive. The leap also requires m_20096_() to be true.
        if (distance < this.maxDistance && distance > this.minDistance) {
          return this.leaper.m_20096_();
        } else {
          return false;
        }
      }
    }
  }

  /**
   * Returns whether an in-progress EntityAIBase should continue executing
   */
  public boolean m_8045_() {
    // Returns false, so the leap is a single impulse applied in m_8056_.
    return false;
  }

  /**
   * Execute a one shot task or start executing a continuous task
   */
  public void m_8056_() {
    // The horizontal push is normalizeDist's result scaled by 2. Its Y component is replaced by a
    // fixed 0.4.
    Vec3 motion = EntityHelper.normalizeDist(this.leaper.m_20182_(), this.leapTarget.m_20182_())
          .m_82490_(2);
    this.leaper.m_20334_(motion.f_82479_, 0.4, motion.f_82481_);
    EntityHelper.faceEntity(this.leaper, this.leapTarget, 360.0F, 360.0F);
    this.leaper.m_21573_().m_26573_();
  }
}

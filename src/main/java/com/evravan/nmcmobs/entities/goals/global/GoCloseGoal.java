/*
 * Sends the mob toward whatever m_5448_ returns once it is farther than getMinimumDistanceToMove:
 * m_8056_ paths to that entity's m_142538_() at speed, m_8037_ calls m_21569_().m_24901_() while
 * f_19862_ is set, and m_8041_ calls m_26573_ on the navigation.
 */
package com.evravan.nmcmobs.entities.goals.global;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class GoCloseGoal extends Goal {

  protected Mob creature;
  protected Level world;
  protected Random random;
  protected int tick = 0;
  protected double speed = 0;

  public GoCloseGoal(Mob creature, double speed) {
    this.creature = creature;
    this.world = creature.f_19853_;
    this.random = world.f_46441_;
    this.speed = speed;
    this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
  }

  @Override
  public boolean m_8036_() {
    return isFarEnough(creature.m_5448_());
  }

  @Override
  public void m_8056_() {
    LivingEntity target = creature.m_5448_();
    if (target != null) {
      creature.m_21573_().m_26536_(creature.m_21573_().m_7864_(target.m_142538_(), 1), speed);
    }
  }

  @Override
  public void m_8041_() {
    creature.m_21573_().m_26573_();
  }

  public final boolean isFarEnough(LivingEntity target) {
    if (target == null) {
      return false;
    }
    // The threshold is squared before comparing with m_20280_; with the default 2 the value must
    // exceed 4, and a null entity gives false.
    double dist = Math.pow(getMinimumDistanceToMove(), 2);
    return target.m_20280_(creature) > dist;
  }

  public double getMinimumDistanceToMove() {
    return 2;
  }

  @Override
  public void m_8037_() {
    if (creature.f_19862_) {
      creature.m_21569_().m_24901_();
    }
  }

  @Override
  public boolean m_8045_() {
    // Needs m_26572_ from the navigation and a fresh isFarEnough result, so it returns false once
    // m_5448_ gives null or the entity comes within range.
    return creature.m_21573_().m_26572_() && m_8036_();
  }

}

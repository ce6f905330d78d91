/*
 * Picks one entity of a given class inside a cube around the mob and passes it to m_6710_,
 * choosing the smallest or largest m_20280_ value according to PRIORITY. m_8036_ returns true only
 * while m_5448_ returns null, m_8056_ does the whole search in one call, and m_8045_ always
 * returns false.
 */
package com.evravan.nmcmobs.entities.goals.global;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class BetterTargetGoal<T extends LivingEntity> extends Goal {

  private Mob mob;
  private Level world;
  private Class<T> targetClass;
  private PRIORITY priority;

  public BetterTargetGoal(Mob entity, Class<T> targetClass) {
    mob = entity;
    world = entity.f_19853_;
    this.targetClass = targetClass;
    this.priority = PRIORITY.CLOSE;
  }

  public BetterTargetGoal(Mob entity, Class<T> targetClass, PRIORITY priority) {
    mob = entity;
    world = entity.f_19853_;
    this.targetClass = targetClass;
    this.priority = priority;
  }

  /**
   * Returns whether execution should begin. You can also read and cache any state necessary for
   * execution in this method as well.
   */
  public boolean m_8036_() {
    LivingEntity target = mob.m_5448_();

    if (target == null) {
      return true;
    } else if (!target.m_6084_()) {
      // A non-null entity whose m_6084_ is false is cleared here, but this call still returns
      // false; the next call sees null and returns true.
      mob.m_6710_(null);
    }

    return false;
  }

  @Override
  public void m_8056_() {
    // The cube's half-width is the mob's value for attribute f_22277_, e.g. 16 gives a box from
    // -16 to +16 on each axis around m_142538_().
    double radius = mob.m_21133_(Attributes.f_22277_);
    AABB box = new AABB(mob.m_142538_().m_142022_(-radius, -radius, -radius),
        mob.m_142538_().m_142022_(radius, radius, radius));
    List<T> targets = world.m_45976_(targetClass, box);
    // Either helper returns null for an empty list or when every entry is skipped, and that null
    // is then passed to m_6710_.
    T target = priority == PRIORITY.CLOSE ? getClosest(targets) : getFar(targets);
    mob.m_6710_(target);
  }

  private T getClosest(List<T> targets) {
    double minDist = Double.MAX_VALUE;
    T target = null;

    for (T entity : targets) {
      // Players for which m_7500_ returns true are never chosen, in either helper.
      if (entity instanceof Player && ((Player) entity).m_7500_()) {
        continue;
      }
      double dist = mob.m_20280_(entity);
      if (dist < minDist) {
        target = entity;
        minDist = dist;
      }
    }

    return target;
  }

  private T getFar(List<T> targets) {
    double maxDist = Double.MIN_VALUE;
    T target = null;

    for (T entity : targets) {
      if (entity instanceof Player && ((Player) entity).m_7500_()) {
        continue;
      }
      double dist = mob.m_20280_(entity);
      if (dist > maxDist) {
        target = entity;
        maxDist = dist;
      }
    }

    return target;
  }

  /**
   * Returns whether an in-progress EntityAIBase should continue executing
   */
  public boolean m_8045_() {
    return false;
  }

  public enum PRIORITY {
    CLOSE, FAR
  }
}

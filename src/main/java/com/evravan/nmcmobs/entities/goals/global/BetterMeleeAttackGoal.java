package com.evravan.nmcmobs.entities.goals.global;

import com.evravan.nmcmobs.entities.IHasAttackAnimated;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

/**
 * Melee goal with a per-tick attack cooldown (attackInterval) and a path re-plan delay that grows
 * when the target is far away or pathing fails.
 */
public class BetterMeleeAttackGoal extends Goal {
  protected final PathfinderMob attacker;
  private final double speedTowardsTarget;
  private final boolean longMemory;
  private Path path;
  private double targetX;
  private double targetY;
  private double targetZ;
  private int delayCounter;
  /**
   * An amount of time that must pass between attacks. The time unit is "entity ticks" - 20 ticks per
   * second.
   */
  protected int meleeAttackCooldown;
  /**
   * In ticks - 20 means one second. This is the time between attacking.
   */
  protected int attackInterval;
  private long lastCheckTime;
  private int failedPathFindingPenalty = 0;
  private boolean canPenalize = false;
  private Random rand;
  /**
   * Holds 1.44, the square of 1.2. getAttackReachSqr squares it again, so by default an attack
   * fires at a squared distance of at most 2.0736, i.e. within 1.44.
   */
  protected double attackReach = (1.2D * 1.2D);

  /**
   * getAttackReachSqr squares attackReach, so pass the plain reach here, not its square.
   */
  public BetterMeleeAttackGoal(PathfinderMob creature,
                               double speedIn,
                               int speed,
                               boolean useLongMemory,
                               double attackReach) {
    this(creature, speedIn, speed, useLongMemory);
    this.attackReach = attackReach;
  }

  public BetterMeleeAttackGoal(PathfinderMob creature, double speedIn, int speed, boolean useLongMemory) {
    attacker = creature;
    rand = creature.f_19853_.m_5822_();
    speedTowardsTarget = speedIn;
    longMemory = useLongMemory;
    m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    // speed is the attack interval in ticks. The movement speed is speedIn.
    attackInterval = speed;
  }

  /**
   * Returns whether execution should begin. You can also read and cache any state necessary for
   * execution in this method as well.
   */
  public boolean m_8036_() {

    // While an animated attacker reports an attack in progress, the goal does not start.
    if (attacker instanceof IHasAttackAnimated && ((IHasAttackAnimated) attacker).doesIsAttacking()) {
      return false;
    }

    long gameTime = attacker.f_19853_.m_46467_();
    // Start checks run at most once per 20 ticks of game time. lastCheckTime starts at 0, so no
    // check passes before game time 20.
    if (gameTime - lastCheckTime < 20L) {
      return false;
    }
    this.lastCheckTime = gameTime;
    LivingEntity target = attacker.m_5448_();
    if (target == null) {
      return false;
    } else if (!target.m_6084_()) {
      return false;
    } else if (canPenalize) {
      if (--this.delayCounter <= 0) {
        this.path = this.attacker.m_21573_().m_6570_(target, 0);
        this.delayCounter = 4 + this.attacker.m_21187_().nextInt(7);
        return this.path != null;
      } else {
        return true;
      }
    } else {
      this.path = this.attacker.m_21573_().m_6570_(target, 0);
      if (this.path != null) {
        return true;
      } else {
        // Even without a path, the goal starts if the target is already within attack reach.
        return this.getAttackReachSqr(target) >= this.attacker
            .m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
      }
    }
  }

  /**
   * Returns whether an in-progress EntityAIBase should continue executing
   */
  public boolean m_8045_() {
    LivingEntity target = this.attacker.m_5448_();
    if (target == null) {
      return false;
    } else if (!target.m_6084_()) {
      return false;
    } else if (!this.longMemory) {
      return !this.attacker.m_21573_().m_26571_();
    } else if (!this.attacker.m_21444_(target.m_142538_())) {
      return false;
    } else {
      return !(target instanceof Player) || !target.m_5833_() && !((Player) target)
          .m_7500_();
    }
  }

  /**
   * Execute a one shot task or start executing a continuous task
   */
  public void m_8056_() {
    // Uses the path cached by m_8036_. Both counters are zeroed, so the first tick may re-path and
    // attack at once.
    this.attacker.m_21573_().m_26536_(this.path, this.speedTowardsTarget);
    this.attacker.m_21561_(true);
    this.delayCounter = 0;
    this.meleeAttackCooldown = 0;
  }

  /**
   * Reset the task's internal state. Called when this task is interrupted by another one
   */
  public void m_8041_() {
    LivingEntity target = this.attacker.m_5448_();
    if (!EntitySelector.f_20406_.test(target)) {
      this.attacker.m_6710_(null);
    }

    this.attacker.m_21561_(false);
    this.attacker.m_21573_().m_26573_();
  }

  /**
   * Keep ticking a continuous task that has already been started
   */
  public void m_8037_() {
    LivingEntity target = this.attacker.m_5448_();
    this.attacker.m_21563_().m_24960_(target, 30.0F, 30.0F);
    double distSqr = this.attacker.m_20275_(target.m_20185_(), target.m_20186_(),
        target.m_20189_());
    // delayCounter never drops below 0.
    this.delayCounter = Math.max(this.delayCounter - 1, 0);
    // Re-path once the delay has run out and one of these holds: no position has been stored yet
    // (all three zero), the target has moved a squared distance of at least 1, or a 5% roll
    // succeeds. Without long memory, the m_21574_().m_148306_ check must also pass.
    if ((this.longMemory || this.attacker.m_21574_().m_148306_(target)) && this.delayCounter <= 0 && (
        this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D || target
            .m_20275_(this.targetX, this.targetY, this.targetZ) >= 1.0D
            || this.attacker.m_21187_().nextFloat() < 0.05F)) {
      this.targetX = target.m_20185_();
      this.targetY = target.m_20186_();
      this.targetZ = target.m_20189_();
      // Base delay is 4 to 10 ticks, since nextInt(7) gives 0 to 6.
      this.delayCounter = 4 + this.attacker.m_21187_().nextInt(7);
      if (this.canPenalize) {
        this.delayCounter += this.failedPathFindingPenalty;
        if (this.attacker.m_21573_().m_26570_() != null) {
          Node finalPathPoint = this.attacker.m_21573_().m_26570_().m_77395_();
          if (finalPathPoint != null
                && target.m_20275_(finalPathPoint.f_77271_, finalPathPoint.f_77272_,
                finalPathPoint.f_77273_) < 1) {
            failedPathFindingPenalty = 0;
          } else {
            failedPathFindingPenalty += 10;
          }
        } else {
          failedPathFindingPenalty += 10;
        }
      }

      // These are squared distances: over 1024 means farther than 32, and over 256 means farther
      // than 16. Far targets are re-pathed less often.
      if (distSqr > 1024.0D) {
        this.delayCounter += 10;
      } else if (distSqr > 256.0D) {
        this.delayCounter += 5;
      }

      // If m_5624_ returns false, wait 15 more ticks before trying again.
      if (!this.attacker.m_21573_().m_5624_(target, this.speedTowardsTarget)) {
        this.delayCounter += 15;
      }
    }

    // The cooldown drops by one each tick and is floored at 0 before the check. An attackInterval
    // of 20 therefore allows one attack every 20 ticks.
    this.meleeAttackCooldown = Math.max(this.meleeAttackCooldown - 1, 0);
    this.checkAndPerformAttack(target, distSqr);
  }

  protected void checkAndPerformAttack(LivingEntity enemy, double distToEnemySqr) {
    // Attacks only within reach and with the cooldown at 0. The cooldown is reset before the
    // swing.
    if (distToEnemySqr <= getAttackReachSqr(enemy) && meleeAttackCooldown <= 0) {
      this.resetCooldown();
      this.attacker.m_6674_(InteractionHand.MAIN_HAND);
      this.attacker.m_7327_(enemy);

      if (this.attacker instanceof IHasAttackAnimated) {
        ((IHasAttackAnimated) this.attacker).setAttacking(true);
        ((IHasAttackAnimated) this.attacker).setHand(rand.nextInt(2));
        ((IHasAttackAnimated) this.attacker).resetTimer();
      }
    }
  }

  /**
   * Resets the cooldown after an attack.
   */
  protected void resetCooldown() {
    meleeAttackCooldown = this.attackInterval;
  }

  /**
   * @return Whether enough time has passed since the last attack has occurred. If this returns true,
   * we can attack again.
   */
  protected boolean isOnCooldown() {
    return meleeAttackCooldown <= 0;
  }

  /**
   * Returns the number of ticks left until the next attack is allowed.
   */
  protected int getCooldown() {
    return meleeAttackCooldown;
  }

  /**
   * @return Returns the max time between attacks.
   */
  protected int getAttackInterval() {
    return attackInterval;
  }

  /**
   * Returns the attack reach squared (distance to target^2)
   */
  protected double getAttackReachSqr(LivingEntity attackTarget) {
    return this.attackReach * this.attackReach;
  }
}

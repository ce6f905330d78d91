/*
 * Drives a PathfinderMob at its m_5448_() target and bites it. Beyond the 2.0 distance threshold,
 * the mob's m_20256_ gets a vector built from both m_20182_ positions and speedTowardsTarget,
 * which is a tenth of the given speed; within the threshold the target becomes bitTarget. On later
 * ticks where bitTarget's m_20069_() holds, the mob's m_6034_ gets bitTarget's coordinates with
 * yShift added to the second one, m_20256_ gets Vec3.f_82478_, and the mob attacks once
 * attackCooldown has run down. Starting and continuing share one validity check, and a failed
 * check also clears the target and bitTarget.
 */
package com.evravan.nmcmobs.entities.goals.pirhana;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class PiranhaAttackGoal extends Goal {
    protected final PathfinderMob attacker;
    private final double speedTowardsTarget;
    private int attackCooldown;
    private int attackInterval;
    private LivingEntity bitTarget;
    /**
     * One of 0, 0.2, ... 1.8: nextInt(10) divided by 5, so a roll of 7 gives 1.4; it is set once,
     * in the constructor.
     */
    private double yShift;

    public PiranhaAttackGoal(PathfinderMob creature, double speedIn) {
        this.attacker = creature;
        this.speedTowardsTarget = speedIn / 10.0D;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        this.bitTarget = null;
        yShift = new Random().nextInt(10) / 5.f;
        // With the default of 10, a bite sets attackCooldown to 10 and the next bite comes ten
        // ticks later, because each tick decrements before the check.
        attackInterval = 10;
    }

    public PiranhaAttackGoal(PathfinderMob attacker, double speedIn, int attackInterval) {
        this(attacker, speedIn);
        this.attackInterval = attackInterval;
    }

    @Override
    public boolean m_8036_() {
        return this.m_8045_();
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.attacker.m_5448_();
        boolean untargetablePlayer = false;
        if (target instanceof Player) {
            // A player for whom m_5833_ or m_7500_ is true counts as invalid, so the goal drops it
            // as a target.
            untargetablePlayer = ((Player) target).m_5833_() || ((Player) target).m_7500_();
        }
        boolean validTarget = target != null && target.m_6084_() && target.m_20069_() && !untargetablePlayer;
        if (!validTarget) {
            this.attacker.m_6710_(null);
            this.bitTarget = null;
        }
        return validTarget;

    }

    @Override
    public void m_8056_() {
        this.attacker.m_21561_(true);
        this.attackCooldown = 0;
        this.attacker.m_21573_().m_26573_();
    }

    @Override
    public void m_8041_() {
        LivingEntity target = this.attacker.m_5448_();
        if (!EntitySelector.f_20406_.test(target)) {
            this.attacker.m_6710_(null);
        }

        this.attacker.m_21561_(false);
        this.bitTarget = null;
    }

    @Override
    public void m_8037_() {
        this.attackCooldown = Math.max(this.attackCooldown - 1, 0);

        // This runs before the distance check, so the tick that first comes within range only
        // records bitTarget, and the first bite comes on the following tick.
        if (this.bitTarget != null && this.bitTarget.m_20069_()) {
            this.attacker.m_6034_(this.bitTarget.m_20185_(), this.bitTarget.m_20186_() + yShift, this.bitTarget.m_20189_());
            this.attacker.m_20256_(Vec3.f_82478_);
            this.checkAndPerformAttack(this.bitTarget);
        }

        LivingEntity target = this.attacker.m_5448_();
        double distSq = this.attacker.m_20280_(target);
        if (distSq <= 2.0D) {
            this.bitTarget = target;
        } else {
            Vec3 diretion = target.m_20182_().m_82546_(this.attacker.m_20182_()).m_82541_();
            this.attacker.m_20256_(diretion.m_82490_(this.speedTowardsTarget));
        }

        this.attacker.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_20299_(0.0F));
    }

    protected void checkAndPerformAttack(LivingEntity enemy) {
        if (this.attackCooldown <= 0) {
            this.resetAttackCooldown();
            this.attacker.m_6674_(InteractionHand.MAIN_HAND);
            this.attacker.m_7327_(enemy);
        }
    }

    protected void resetAttackCooldown() {
        this.attackCooldown = this.attackInterval;
    }
}

/*
 * Drives a PathfinderMob toward the living target it reports, limiting how often a start check can
 * run and recomputing the path after a randomized tick delay. m_8036_ computes a path and stores
 * it in the path field, and m_8056_ hands that stored path to navigation, so m_8056_ depends on
 * m_8036_ having just run. m_8037_ remembers the coordinates it last pathed to and repaths when
 * the target has moved at least one block from them, on the first run, or on a 5% random roll.
 * m_8041_ stops navigation and clears the target when EntitySelector.f_20406_ rejects it.
 */
package com.evravan.nmcmobs.entities.goals.global;

import java.util.EnumSet;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;

public class MoveToTargetGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected final boolean followingTargetEvenIfNotSeen;
    private Path path;
    private double pathedTargetX;
    private double pathedTargetY;
    private double pathedTargetZ;
    protected long lastCanUseCheck;
    protected int ticksUntilNextPathRecalculation;
    protected final long canUseCheckCooldown;
    /**
     * Compared in squared form against the target's distance: with 3.0 the target must be more
     * than 9.0 squared distance away.
     */
    private double minimumDistance;

    public MoveToTargetGoal(PathfinderMob pMob, double pSpeedModifier, long pCanUseCheckCooldown, boolean pFollowingTargetEvenIfNotSeen, double minimumDist) {
        mob = pMob;
        speedModifier = pSpeedModifier;
        canUseCheckCooldown = pCanUseCheckCooldown;
        followingTargetEvenIfNotSeen = pFollowingTargetEvenIfNotSeen;
        minimumDistance = minimumDist;

        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public MoveToTargetGoal(PathfinderMob pMob, double pSpeedModifier, double minimumDist) {
        // Checks at most once every 5 units of the m_46467_ time value and does not follow an
        // unseen target.
        this(pMob, pSpeedModifier, 5L, false, minimumDist);
    }

    public boolean m_8036_() {
        long i = mob.f_19853_.m_46467_();
        // With a cooldown of 5 and a last check at 100, calls at 101–104 return false and 105
        // proceeds; lastCanUseCheck changes only after this gate passes.
        if (i - lastCanUseCheck < canUseCheckCooldown) return false;

        lastCanUseCheck = i;
        LivingEntity target = mob.m_5448_();
        if (target == null || !target.m_6084_()) return false;

        // The path is kept in a field for m_8056_ to follow.
        path = mob.m_21573_().m_6570_(target, 1);

        if (path != null) return true;
        else {
            // Even without a path the goal may start when the target is beyond the minimum
            // distance, and path stays null in that case.
            double distanceToTarget = Math.pow(getMinimumDistanceToMove(), 2);
            return target.m_20280_(mob) > distanceToTarget;
        }

    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) return false;
        else if (!target.m_6084_()) return false;
        else if (!followingTargetEvenIfNotSeen) return !mob.m_21573_().m_26571_();
        else if (!mob.m_21444_(target.m_142538_())) return false;

        double distanceToTarget = Math.pow(getMinimumDistanceToMove(), 2);
        boolean isFarEnough = target.m_20280_(mob) > distanceToTarget;
        // && binds tighter than ||, so a non-player target must be far enough away, while a player
        // keeps the goal running whenever m_5833_ and m_7500_ are both false, at any distance.
        return isFarEnough && !(target instanceof Player) || target instanceof Player && !target.m_5833_() && !((Player) target).m_7500_();
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_26536_(path, speedModifier);
        // Zero lets the first m_8037_ call repath at once.
        ticksUntilNextPathRecalculation = 0;
    }

    @Override
    public void m_8041_() {
        LivingEntity target = mob.m_5448_();
        if (!EntitySelector.f_20406_.test(target)) mob.m_6710_(null);

        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {

        LivingEntity target = mob.m_5448_();
        if (target != null) {
            mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            double distanceSquared = mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            ticksUntilNextPathRecalculation = Math.max(ticksUntilNextPathRecalculation - 1, 0);
            // Repaths only when unseen following is on or m_21574_ reports the target, the
            // countdown is at zero, and one of three holds: nothing has been recorded yet (all
            // coordinates still 0.0), the target is at least 1.0 squared distance from the
            // recorded spot, or a 5% roll hits.
            if ((followingTargetEvenIfNotSeen || mob.m_21574_().m_148306_(target)) && ticksUntilNextPathRecalculation <= 0 && (pathedTargetX == 0.0D && pathedTargetY == 0.0D && pathedTargetZ == 0.0D || target.m_20275_(pathedTargetX, pathedTargetY, pathedTargetZ) >= 1.0D || mob.m_21187_().nextFloat() < 0.05F)) {
                pathedTargetX = target.m_20185_();
                pathedTargetY = target.m_20186_();
                pathedTargetZ = target.m_20189_();
                // The base delay is 4–10. A roll of 3 at squared distance 300 gives 4+3+5 = 12,
                // plus 15 if m_5624_ fails, before m_183277_ adjusts it.
                ticksUntilNextPathRecalculation = 4 + mob.m_21187_().nextInt(7);

                // Both thresholds are squared: 1024 is 32 blocks and 256 is 16 blocks.
                if (distanceSquared > 1024.0D) ticksUntilNextPathRecalculation += 10;
                else if (distanceSquared > 256.0D) ticksUntilNextPathRecalculation += 5;

                if (!mob.m_21573_().m_5624_(target, speedModifier)) ticksUntilNextPathRecalculation += 15;
                ticksUntilNextPathRecalculation = m_183277_(ticksUntilNextPathRecalculation);
            }
        }
    }

    public boolean m_183429_() {
        return true;
    }


    public double getMinimumDistanceToMove() {
        return minimumDistance;
    }

}

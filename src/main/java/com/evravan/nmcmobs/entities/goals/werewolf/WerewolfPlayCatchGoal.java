/*
 * Runs a catch game between two werewolves using a nearby sheep; `thrower` records whose turn it
 * is. On the thrower's turn, the goal waits out a look-for count and then picks the closest sheep,
 * walking to it if needed. Once the sheep is within range it is attached to the wolf and held;
 * partway through the hold the claw animation starts, and at the end of the hold the sheep is
 * detached, given a velocity and the turn is handed over. passTurn writes the new thrower both
 * here and into every WerewolfPlayCatchGoal of the other wolf.
 */
package com.evravan.nmcmobs.entities.goals.werewolf;

import com.evravan.nmcmobs.entities.attachment.AttachController;
import com.evravan.nmcmobs.entities.hostile.WereWolfEntity;

import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.animal.Sheep;

public class WerewolfPlayCatchGoal extends Goal {
    /**
     * The start test increments lookForTime before comparing, so with the counter at 0 the 41st
     * evaluation is the first that can find a sheep.
     */
    private final static int LOOK_FOR_TICKS = 40;
    private static final int WAIT_TICKS = 30;
    /**
     * Example hold: heldTime reaches 24 and the claw starts with animationTime 21. At heldTime 31,
     * the first value above WAIT_TICKS, the sheep is thrown, about 7 ticks into the animation.
     */
    private static final int ATTACK_TICK = 24;
    private final static int THROW_ANGLE = 40;
    private final static double THROW_FORCE = 2.0D;
    private static final int ANIMATION_TICKS = 21;
    private static final float MOVE_AMOUNT = 0.01f;
    private final WereWolfEntity wereWolf;
    private final WereWolfEntity otherWereWolf;
    /**
     * Not final, because passTurn, both here and from the other wolf's goal, reassigns it.
     */
    private WereWolfEntity thrower;
    private Sheep throwingSheep = null;
    private int lookForTime = 0;
    private int heldTime = 0;
    private int animationTime = 0;

    public WerewolfPlayCatchGoal(WereWolfEntity wereWolf, WereWolfEntity otherWereWolf, WereWolfEntity thrower) {
        this.wereWolf = wereWolf;
        this.otherWereWolf = otherWereWolf;
        this.thrower = thrower;
    }

    @Override
    public boolean m_8036_() {
        // lookForTime only advances when this wolf is the thrower, because && short-circuits.
        // findSheep runs only after the wait and may itself hand the turn over.
        return (thrower == wereWolf) && lookForTime++ >= LOOK_FOR_TICKS && findSheep();
    }

    @Override
    public void m_8041_() {
        // Whenever the goal stops with a sheep still chosen, the sheep is released so it is not
        // left attached.
        if (throwingSheep != null) {
            AttachController.detach(throwingSheep);
        }

        // Clears the claw flag only if an animation was still counting down.
        if (animationTime > 0) {
            wereWolf.setClaw(false);
        }
    }

    @Override
    public void m_8037_() {
        if (animationTime > 0) {
            --animationTime;

            // The claw flag is cleared on the tick the countdown reaches zero. It keeps running
            // even after the sheep is thrown.
            if (animationTime <= 0) {
                wereWolf.setClaw(false);
            }
        }

        // After a throw the sheep is null, so the next tick calls passTurn again. This is harmless
        // because it writes the same thrower.
        if (throwingSheep == null) {
            passTurn();
            return;
        }

        boolean areAttached = AttachController.areAttached(throwingSheep, wereWolf);

        // 4.0 matches the navigation threshold in findSheep. A sheep chosen farther away is
        // attached only once walking brings the m_20280_ value down to 4.0.
        if (!areAttached && throwingSheep.m_20280_(wereWolf) <= 4.0D) {
            AttachController.attach(throwingSheep, wereWolf);
            throwingSheep.m_7618_(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES, otherWereWolf.m_20299_(0));
            wereWolf.m_7618_(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES, otherWereWolf.m_20299_(0));
        } else if (areAttached) {
            ++heldTime;
            if (heldTime == ATTACK_TICK) {
                wereWolf.setClaw(true);
                animationTime = ANIMATION_TICKS;
            }

            if (heldTime > WAIT_TICKS) {
                heldTime = 0;
                AttachController.detach(throwingSheep);

                // Temporarily offset the WereWolf's yaw while throwing the sheep
                wereWolf.f_20884_ -= THROW_ANGLE;
                throwingSheep.m_20256_(wereWolf.m_20154_().m_82490_(THROW_FORCE + (wereWolf.m_21187_().nextGaussian() * 0.1D)));
                wereWolf.f_20884_ += THROW_ANGLE;

                passTurn();
                throwingSheep = null;
                // Resetting lookForTime means this wolf again waits the full 41 evaluations on its
                // next turn.
                lookForTime = 0;
            }
        }
    }

    /**
     * Hands the turn to otherWereWolf, both here and in the other wolf's own catch goal.
     */
    private void passTurn() {
        thrower = otherWereWolf;
        otherWereWolf.f_21345_.m_148105_().stream().map(WrappedGoal::m_26015_).filter(WerewolfPlayCatchGoal.class::isInstance)
                .forEach(goal -> ((WerewolfPlayCatchGoal) goal).thrower = otherWereWolf);
    }

    /**
     * Attempts to find a sheep to play catch with. Specifically, it looks for one
     * within 4 blocks. If one is not found, then the thrower gets assigned to be
     * the other wolf instead.
     *
     * @return True if a sheep was found within 4 blocks.
     */
    private boolean findSheep() {
        List<Sheep> list = wereWolf.m_183503_().m_45976_(Sheep.class, wereWolf.m_142469_().m_82400_(4.0D));

        if (list.isEmpty()) {
            passTurn();
            return false;
        }

        Sheep closestSheep = list.get(0);
        // Acts as an upper bound. If every sheep measures 10000 or more, list.get(0) is kept and
        // closestDist stays 10000, which still triggers navigation below.
        double closestDist = 10000;

        for (Sheep entity : list) {
            double dist = entity.m_20280_(wereWolf);
            if (dist < closestDist) {
                closestSheep = entity;
                closestDist = dist;
            }
        }

        throwingSheep = closestSheep;
        // Sends the wolf toward the sheep at its m_6113_ value. Below 4.0 the sheep is attached on
        // the next tick without moving.
        if (closestDist >= 4.0D) {
            wereWolf.m_21573_().m_26519_(throwingSheep.m_146903_(), throwingSheep.m_146904_(), throwingSheep.m_146907_(), wereWolf.m_6113_());
        }
        wereWolf.m_7618_(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES, otherWereWolf.m_20299_(0));
        return true;
    }
}

/*
 * Drives the worm through a two-leg jump at a distant target. It is admitted when the worm has a
 * target, is not doingThings, isInGround holds and the m_20270_ value exceeds 28; the admission
 * itself also calls m_6862_(true). The start step sets a first destination from the target's block
 * position. Each tick it moves to the second leg, or ends, once the controller reports no
 * destination. During the jump it applies 10000 damage to non-IWorm entities in a box ahead of the
 * worm and opens the jaw when the target is under 15 away. The stop step undoes m_6862_, clears
 * the destination and closes the jaw.
 */
package com.evravan.nmcmobs.entities.goals.worm;

import com.evravan.nmcmobs.entities.hostile.worm.IWorm;
import com.evravan.nmcmobs.entities.hostile.worm.WormEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class JumpOnTargetWormGoal extends Goal {
    private enum PHASE {
        MOTION_UP,
        MOTION_DOWN;
    }

    private WormEntity worm;
    private Level world;
    private Random rand;
    private BlockPos path[] = new BlockPos[3];
    private PHASE phase;
    /**
     * Cleared in the tick once the second leg finishes, and the continuation check reads it.
     */
    private boolean shouldContinue;
    private int radius = 28;

    public JumpOnTargetWormGoal(WormEntity worm) {
        this.worm = worm;
        world = worm.f_19853_;
        rand = world.f_46441_;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // The m_6862_(true) call happens inside the admission test, so its effect begins as soon
        // as the test passes. The stop step is what reverts it.
        if(worm.m_5448_() != null && !worm.doingThings() && worm.isInGround() && worm.m_20270_(worm.m_5448_()) > radius) {
            worm.m_6862_(true);
            return true;
        }
        return false;
    }

    @Override
    public void m_8056_() {
        LivingEntity target = worm.m_5448_();
        phase = PHASE.MOTION_UP;
        shouldContinue = true;
        // The first destination is taken from the target's position at start and is not updated if
        // the target moves.
        path[0] = target.m_142538_().m_6630_(11);
        worm.getController().setDestination(path[0]);

    }

    @Override
    public void m_8041_() {
        worm.m_6862_(false);
        worm.getController().setDestination(null);
        worm.setCloseJaw(true);
        worm.setOpeningJaw(false);
    }

    @Override
    public void m_8037_() {
        // Phase change: the first time the controller has no destination, the worm is in MOTION_UP
        // and gets a second destination. The next time, it is in MOTION_DOWN and the goal ends.
        if(!worm.getController().hasDestination()) {
            if(phase == PHASE.MOTION_UP) {
                phase = PHASE.MOTION_DOWN;
                Vec3 vec = Vec3.m_82498_(worm.m_146909_(), worm.m_146908_()).m_82490_(15.0D);
                // Example: a look vector scaled to (15, y, 0) puts path[1] 15 from path[0] in the
                // first coordinate, 0 in the third, and -20 in the middle. The y part of the
                // vector is ignored.
                path[1] = path[0].m_142022_(vec.f_82479_, -20.0D, vec.f_82481_);
                worm.getController().setDestination(path[1]);
            } else {
                shouldContinue = false;
            }
        }

        float radius = 2.0f;
        Vec3 vec = worm.m_20154_();
        // The box spans -2 to +2 in the first and third coordinates and 0 to 4 in the middle,
        // shifted by the look vector's first and third parts.
        Vec3 pos1 = worm.m_20182_().m_82520_(-radius, 0, -radius).m_82520_(vec.f_82479_, 0, vec.f_82481_);
        Vec3 pos2 = worm.m_20182_().m_82520_(radius, radius * 2.0f, radius).m_82520_(vec.f_82479_, 0, vec.f_82481_);
        AABB box = new AABB(pos1, pos2);
        for(LivingEntity e2 : world.m_45976_(LivingEntity.class, box)) {
            if(!(e2 instanceof IWorm)) {
                e2.m_6469_(DamageSource.m_19370_(worm), 10000.0f);
            }
        }
        LivingEntity target = worm.m_5448_();
        // Only opens the jaw. Closing is left to the stop step.
        if(target != null && worm.m_20270_(worm.m_5448_()) < 15.0f) {
            worm.setCloseJaw(false);
            worm.setOpeningJaw(true);
        }
    }

    @Override
    public boolean m_8045_() {
        return shouldContinue;
    }
}

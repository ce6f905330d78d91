/*
 * Sends the worm rushing at a target whose m_20270_ value exceeds 30, while the worm is in ground
 * and not doingThings. The start step sets the rushing flag, a destination from the target's block
 * position and an acceleration of 1.2. Each tick it may end the rush, updates the jaw from
 * distance and facing, and applies 200000 damage to non-IWorm entities in a box ahead. The stop
 * step restores acceleration 1.0, clears rushing and closes the jaw.
 */
package com.evravan.nmcmobs.entities.goals.worm;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.worm.IWorm;
import com.evravan.nmcmobs.entities.hostile.worm.WormEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class RushOnTargetWormGoal extends Goal {
    private WormEntity worm;
    private Level world;
    private Random rand;
    private boolean shouldContinue = false;

    public RushOnTargetWormGoal(WormEntity worm) {
        this.worm = worm;
        world = worm.f_19853_;
        rand = world.f_46441_;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if(worm.m_5448_() != null && !worm.doingThings() && worm.isInGround()) {
            return worm.m_20270_(worm.m_5448_()) > 30;
        }
        return false;
    }

    @Override
    public void m_8056_() {
        worm.setRushing(true);
        // The destination is fixed at start, from the target's block position with m_7494_
        // applied. Later target movement does not change it.
        worm.getController().setDestination(worm.m_5448_().m_142538_().m_7494_());
        shouldContinue = true;
        worm.getController().setAcceleration(1.2f);
    }

    @Override
    public void m_8041_() {
        worm.setRushing(false);
        worm.getController().setAcceleration(1.0f);
        worm.setCloseJaw(true);
    }

    @Override
    public void m_8037_() {
        // Only clears the flag; the rest of this tick, including the damage box, still runs.
        if(worm.m_5448_() == null || !worm.m_5448_().m_6084_()) {
            shouldContinue = false;
        }

        if(!worm.getController().hasDestination()) shouldContinue = false;

        LivingEntity e = worm.m_5448_();
        if(e != null) {
            // Three jaw cases. Closed when the m_20280_ value is below the target's m_20205_
            // squared (width 0.6 gives 0.36). Open when the worm faces the target within 25.0 and
            // the value is under 400. Closed otherwise.
            if (e.m_20280_(worm) < e.m_20205_() * e.m_20205_()) {
                worm.setOpeningJaw(false);
                worm.setCloseJaw(true);
            } else if (EntityHelper.isFacingEntity(worm, e, 25.0f) && e.m_20280_(worm) < 20 * 20) {
                worm.setOpeningJaw(true);
                worm.setCloseJaw(false);
            } else {
                worm.setOpeningJaw(false);
                worm.setCloseJaw(true);
            }
        }

        float radius = 2.5f;
        // Scaling the look vector by 1.25 pushes the box further forward than in the jump goal.
        Vec3 vec = worm.m_20154_().m_82490_(1.25D);
        Vec3 pos1 = worm.m_20182_().m_82520_(-radius, 0, -radius).m_82520_(vec.f_82479_, 0, vec.f_82481_);
        // Example: the box runs from -2.5 to +2.5 in the first and third coordinates and 0 to 5 in
        // the middle, offset by the scaled look vector.
        Vec3 pos2 = worm.m_20182_().m_82520_(radius, radius * 2.0f, radius).m_82520_(vec.f_82479_, 0, vec.f_82481_);
        AABB box = new AABB(pos1, pos2);
        for(LivingEntity e2 : world.m_45976_(LivingEntity.class, box)) {
            if(!(e2 instanceof IWorm)) {
                e2.m_6469_(DamageSource.m_19370_(worm), 200000.0f);
            }
        }
    }

    @Override
    public boolean m_8045_() {
        return shouldContinue;
    }
}

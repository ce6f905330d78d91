/*
 * Makes a CentaurEntity run from the entity returned by m_142581_. m_8036_ picks a flight point 30
 * blocks away from that entity, turned by a random angle. m_8056_ sets the running flag and paths
 * there at speed 3.4. The goal continues until m_142581_ returns null or navigation reports done.
 * The stop branch of m_8045_ and m_8041_ both stop navigation and clear the flag.
 */
package com.evravan.nmcmobs.entities.goals.centaur;

import com.evravan.nmcmobs.entities.passive.CentaurEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class CentaurRunGoal extends Goal {
    protected final CentaurEntity centaur;
    protected Vec3 runTo;

    public CentaurRunGoal(CentaurEntity centaur) {
        this.centaur = centaur;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity revengeTarget = centaur.m_142581_();
        if (revengeTarget == null) {
            return false;
        } else {
            // The centaur's position minus the attacker's is normalised and turned by a random
            // factor in -0.85 to 0.85 radians. It is then scaled to 30 and added back. Example: an
            // attacker due west gives a point about 30 blocks east, give or take the turn.
            this.runTo = centaur.m_20182_().m_82546_(revengeTarget.m_20182_()).m_82541_()
                    .m_82524_((centaur.m_21187_().nextFloat() * 2.0f - 1.0f) * 0.85f).m_82490_(30).m_82549_(centaur.m_20182_());
            return true;
        }
    }

    @Override
    public void m_8056_() {
        centaur.setRunning(true);
        centaur.m_21573_().m_26519_(runTo.f_82479_, runTo.f_82480_, runTo.f_82481_, 3.4f);
    }

    @Override
    public boolean m_8045_() {
        if (centaur.m_142581_() != null && !centaur.m_21573_().m_26571_()) {
            return true;
        } else {
            centaur.m_21573_().m_26573_();
            centaur.setRunning(false);

            return false;
        }
    }

    @Override
    public void m_8041_() {
        super.m_8041_();

        centaur.m_21573_().m_26573_();
        centaur.setRunning(false);
    }
}

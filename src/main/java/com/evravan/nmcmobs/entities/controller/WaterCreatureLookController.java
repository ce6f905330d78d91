/*
 * Turns a water mob's head towards its look target with fixed offsets, or back to the body when
 * there is no target. It then drags the body 4 degrees per call whenever the head strays past
 * maxYRotFromCenter.
 */
package com.evravan.nmcmobs.entities.controller;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.LookControl;

public class WaterCreatureLookController extends LookControl
{
    /** How far the head may turn from the body in either direction before the body turns after it */
    private final int maxYRotFromCenter;

    public WaterCreatureLookController(Mob entitylivingIn, int maxYRot)
    {
        super(entitylivingIn);
        this.maxYRotFromCenter = maxYRot;
    }

    @Override
    public void m_8128_()
    {
        if (this.m_186069_())
        {
            this.f_186068_ = 0;
            // Target angles are offset by +20 yaw and +10 pitch before easing towards them.
            this.m_180896_().ifPresent(yaw -> this.f_24937_.f_20885_ = this.m_24956_(this.f_24937_.f_20885_, yaw + 20.0F, this.f_24938_));
            this.m_180897_().ifPresent(pitch -> this.f_24937_.m_146926_(this.m_24956_(this.f_24937_.m_146909_(), pitch + 10.0F, this.f_24939_)));
        }
        else
        {
            if (this.f_24937_.m_21573_().m_26571_())
            {
                // Once navigation is done, the pitch eases back to 0 by at most 5 degrees per
                // call.
                this.f_24937_.m_146926_(this.m_24956_(this.f_24937_.m_146909_(), 0.0F, 5.0F));
            }

            this.f_24937_.f_20885_ = this.m_24956_(this.f_24937_.f_20885_, this.f_24937_.f_20883_, this.f_24938_);
        }

        float yawDiff = Mth.m_14177_(this.f_24937_.f_20885_ - this.f_24937_.f_20883_);

        // With a limit of 30 and the head 50 degrees ahead of the body, the body moves 4 degrees
        // towards it.
        if (yawDiff < (float) -this.maxYRotFromCenter)
        {
            this.f_24937_.f_20883_ -= 4.0F;
        }
        else if (yawDiff > (float) this.maxYRotFromCenter)
        {
            this.f_24937_.f_20883_ += 4.0F;
        }
    }
}

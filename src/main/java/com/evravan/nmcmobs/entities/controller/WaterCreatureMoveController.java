/*
 * Moves a water mob towards its wanted position. It turns the yaw and sets speed from the
 * movement-speed attribute, and in water it also tilts the pitch and splits speed into forward and
 * vertical parts. With no move-to order or a finished path, all movement inputs are zeroed.
 */
package com.evravan.nmcmobs.entities.controller;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.animal.WaterAnimal;

public class WaterCreatureMoveController extends MoveControl
{
    private final WaterAnimal watermob;

    public WaterCreatureMoveController(WaterAnimal mobEntity)
    {
        super(mobEntity);
        this.watermob = mobEntity;
    }

    @Override
    public void m_8126_()
    {
        if (this.watermob.m_20069_())
        {
            // Adds 0.005 of upward velocity on each call while in water.
            this.watermob.m_20256_(this.watermob.m_20184_().m_82520_(0.0D, 0.005D, 0.0D));
        }

        if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.watermob.m_21573_().m_26571_())
        {
            double dx = this.f_24975_ - this.watermob.m_20185_();
            double dy = this.f_24976_ - this.watermob.m_20186_();
            double dz = this.f_24977_ - this.watermob.m_20189_();
            double distSq = dx * dx + dy * dy + dz * dz;

            // If the mob is already at the target, within about 0.0005 blocks, forward input
            // stops.
            if (distSq < 2.500000277905201E-7D)
            {
                this.f_24974_.m_21564_(0.0F);
            }
            else
            {
                // Converts atan2 to degrees and shifts it by 90 to the yaw convention. Yaw turns
                // at most 10 degrees per call, and body and head snap to it.
                float yaw = (float) (Mth.m_14136_(dz, dx) * 57.2957763671875D) - 90.0F;
                this.watermob.m_146922_(this.m_24991_(this.watermob.m_146908_(), yaw, 10.0F));
                this.watermob.f_20883_ = this.watermob.m_146908_();
                this.watermob.f_20885_ = this.watermob.m_146908_();
                float speed = (float) (this.f_24978_ * this.watermob.m_21133_(Attributes.f_22279_));

                if (this.watermob.m_20069_())
                {
                    // In water, speed is scaled by 0.02; out of water, by 0.1.
                    this.watermob.m_7910_(speed * 0.02F);
                    float pitch = -(float) (Mth.m_14136_(dy, Mth.m_14116_((float) (dx * dx + dz * dz))) * 57.2957763671875D);
                    // Pitch is clamped to ±85 and eased by at most 5 degrees per call.
                    pitch = Mth.m_14036_(Mth.m_14177_(pitch), -85.0F, 85.0F);
                    this.watermob.m_146926_(this.m_24991_(this.watermob.m_146909_(), pitch, 5.0F));
                    float forwardShare = Mth.m_14089_(this.watermob.m_146909_() * 0.017453292F);
                    float upShare = Mth.m_14031_(this.watermob.m_146909_() * 0.017453292F);
                    // A pitch of -30 gives 0.866 of speed forward and 0.5 in the vertical input.
                    this.watermob.f_20902_ = forwardShare * speed;
                    this.watermob.f_20901_ = -upShare * speed;
                }
                else
                {
                    this.watermob.m_7910_(speed * 0.1F);
                }
            }
        }
        else
        {
            this.watermob.m_7910_(0.0F);
            this.watermob.m_21570_(0.0F);
            this.watermob.m_21567_(0.0F);
            this.watermob.m_21564_(0.0F);
        }
    }
}

package com.evravan.nmcmobs.entities.controller;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.Vec3;

/**
 * Three-dimensional move control for flying mobs (paired with FlyingPathNavigation). It pushes the
 * mob's motion straight toward the wanted position, so it needs no flying-speed attribute and
 * works with or without gravity, and turns the mob toward where it is heading.
 */
public class FlightMoveController extends MoveControl
{
    /**
     * Fraction of speed modifier × movement speed added to the motion each tick.
     */
    private static final double ACCELERATION = 0.1D;
    private static final float MAX_TURN = 30.0F;

    public FlightMoveController(Mob mob)
    {
        super(mob);
    }

    @Override
    public void m_8126_()
    {
        if (this.f_24981_ == MoveControl.Operation.MOVE_TO)
        {
            Vec3 toTarget = new Vec3(this.f_24975_ - this.f_24974_.m_20185_(), this.f_24976_ - this.f_24974_.m_20186_(), this.f_24977_ - this.f_24974_.m_20189_());
            double distance = toTarget.m_82553_();

            if (distance < this.f_24974_.m_20205_() * 0.5D || distance < 0.5D)
            {
                // Arrived: wait there and brake.
                this.f_24981_ = MoveControl.Operation.WAIT;
                this.f_24974_.m_20256_(this.f_24974_.m_20184_().m_82490_(0.5D));
            }
            else
            {
                double speed = this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_);
                this.f_24974_.m_20256_(this.f_24974_.m_20184_().m_82549_(toTarget.m_82490_(speed * ACCELERATION / distance)));

                float yaw = (float) (Mth.m_14136_(toTarget.f_82481_, toTarget.f_82479_) * (180D / Math.PI)) - 90.0F;
                this.f_24974_.m_146922_(this.m_24991_(this.f_24974_.m_146908_(), yaw, MAX_TURN));
                this.f_24974_.f_20883_ = this.f_24974_.m_146908_();

                double horizontal = Math.sqrt(toTarget.f_82479_ * toTarget.f_82479_ + toTarget.f_82481_ * toTarget.f_82481_);
                float pitch = (float) (-(Mth.m_14136_(toTarget.f_82480_, horizontal) * (180D / Math.PI)));
                this.f_24974_.m_146926_(this.m_24991_(this.f_24974_.m_146909_(), Mth.m_14036_(pitch, -85.0F, 85.0F), MAX_TURN));
                // Motion alone carries the mob; a forward input would add to it.
                this.f_24974_.m_7910_(0.0F);
            }
        }
        else
        {
            this.f_24974_.m_7910_(0.0F);
            this.f_24974_.m_21567_(0.0F);
            this.f_24974_.m_21564_(0.0F);
        }
    }
}

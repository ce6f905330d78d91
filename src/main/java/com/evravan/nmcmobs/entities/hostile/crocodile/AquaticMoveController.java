/*
 * Steers a pathfinding mob toward its move target by turning it up to 3 degrees per tick, setting
 * its forward speed and nudging its vertical velocity toward the target height. The controller
 * keeps its own reference to the mob and a speed multiplier fixed at construction. A crocodile is
 * always held at zero speed instead.
 */
package com.evravan.nmcmobs.entities.hostile.crocodile;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;

public class AquaticMoveController extends MoveControl {
    private final PathfinderMob entity;
    private float speedMulti;

    public AquaticMoveController(PathfinderMob entity, float speedMulti) {
        super(entity);
        this.entity = entity;
        this.speedMulti = speedMulti;
    }

    @Override
    public void m_8126_() {
        // Crocodiles are stopped here on every call and are never steered by this controller.
        if (this.entity instanceof CrocodileEntity) {
            this.entity.m_7910_(0);
            return;
        }
        if (this.f_24981_ == Operation.MOVE_TO && !this.entity.m_21573_().m_26571_()) {
            double xDist = this.f_24975_ - this.entity.m_20185_();
            double yDist = this.f_24976_ - this.entity.m_20186_();
            double zDist = this.f_24977_ - this.entity.m_20189_();
            double dist = Mth.m_14116_((float) (xDist * xDist + yDist * yDist + zDist * zDist));
            // yDist becomes the vertical share of the distance; for a target 3 up and 4 across it
            // is 0.6, so 0.36 times the speed is added upward.
            yDist /= dist;
            float yaw = (float) (Mth.m_14136_(zDist, xDist) * (double) (180F / (float) Math.PI)) - 90.0F;
            this.entity.m_146922_(this.m_24991_(this.entity.m_146908_(), yaw, 3.0F));
            this.entity.f_20883_ = this.entity.m_146908_();
            // The requested modifier is multiplied by the speed attribute and by speedMulti, and
            // only 40% of the result is applied.
            float speed = (float) (f_24978_ * this.entity.m_21133_(Attributes.f_22279_) * speedMulti);
            this.entity.m_7910_(speed * 0.40F);
            this.entity.m_20256_(this.entity.m_20184_().m_82520_(0.0D, this.entity.m_6113_() * yDist * 0.6D, 0.0D));
        } else {
            this.entity.m_7910_(0.0F);
        }
    }
}

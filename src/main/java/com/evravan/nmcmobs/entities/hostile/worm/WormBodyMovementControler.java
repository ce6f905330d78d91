/*
 * Pulls one worm segment after its parent. Each update turns the segment toward the parent. Only
 * when the squared distance exceeds the squared sum of both offsets does it set the segment's
 * motion from its facing, with a vertical part that closes the height gap.
 */
package com.evravan.nmcmobs.entities.hostile.worm;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;

import net.minecraft.world.phys.Vec3;

public class WormBodyMovementControler
{
    private WormBodyEntity body;
    private float acceleration = 1F;

    public WormBodyMovementControler(WormBodyEntity body)
    {
        this.body = body;
    }

    public void update()
    {
        if (body.getParent() != null)
        {
            IWorm attachedTo = this.body.getParent();
            EntityHelper.faceEntity(this.body, attachedTo.getBody(), 20, 20, this.body.m_20206_() * 0.8F);
            // Speed is acceleration plus 0.015 plus 0.001 per one-based part: at acceleration 1,
            // part 0 moves at 1.016 and part 11 at 1.027.
            Vec3 vec = Vec3.m_82498_(this.body.m_146909_(), this.body.m_146908_()).m_82490_(1.0F * this.acceleration + 0.015F + 0.001d * body.getBodyPart());

            double dist = body.m_20280_(attachedTo.getBody());
            double maxDist = (attachedTo.getOffset() + body.getOffset()) *
                    ((attachedTo.getOffset() + body.getOffset()));

            double motionY = (attachedTo.getBody().m_20186_() - body.m_20186_()) / (Math.sqrt(dist) * 1.2F);

            if(dist > maxDist) {
                body.m_20334_(vec.f_82479_, motionY, vec.f_82481_);
            }
        }
    }

    public void setAcceleration(float acceleration)
    {
        this.acceleration = acceleration;
    }
}

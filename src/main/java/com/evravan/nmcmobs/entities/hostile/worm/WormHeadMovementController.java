/*
 * Steers the worm head on each update. While doingThings is false it roams, picking random points
 * around spawnPos and heading to each in turn. Otherwise it heads for whatever destination
 * setDestination gave it. Coming within the arrival radius clears the destination. setAcceleration
 * scales both speed and arrival radius and is passed on to every segment's follower.
 */
package com.evravan.nmcmobs.entities.hostile.worm;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class WormHeadMovementController
{
    protected WormEntity worm;

    private Level world;
    private Random random;

    private int radius = 48;

    private BlockPos toGo;

    private float acceleration = 1.0F;

    public WormHeadMovementController(WormEntity worm, int minAngle, int maxAngle, int angleIncreass)
    {
        this.worm = worm;
        this.world = worm.f_19853_;
        this.random = world.f_46441_;
    }

    public void update()
    {
        if (!this.worm.doingThings()) {
            this.moveUnderGround();
        } else {
            this.moveTowardTarget();
        }
    }

    private void moveUnderGround()
    {
        if (this.worm.getSpawnPos() == null) {
            this.worm.setSpawnPos(this.worm.m_142538_());
        }

        if (this.toGo == null) {
            // nextInt(96) - 48 gives an offset of -48 to 47 blocks from spawnPos on each axis.
            double dx = this.worm.getSpawnPos().m_123341_() + (int) (this.random.nextInt(radius * 2) - radius);
            double dz = this.worm.getSpawnPos().m_123343_() + (int) (this.random.nextInt(radius * 2) - radius);

            // The surface is sought from 20 above the head's height, then offset by 5 to 24
            // through m_6625_. Picking a point uses up the whole update, so movement starts on the
            // next one.
            this.toGo = EntityHelper.getSurfaceLevel(this.world, new BlockPos(dx, this.worm.m_20186_() + 20, dz)).m_6625_(this.random.nextInt(20) + 5);
        } else {
            this.moveTowardTarget();
        }
    }

    private void moveTowardTarget()
    {
        if (this.toGo == null) { return; }

        // Arrival radius is 4 while chasing and 14 while roaming, scaled by acceleration and
        // compared squared. At acceleration 1, roaming ends within a squared distance of 196.
        double radius = this.worm.doingThings() ? 4 : 14;

        if (this.worm.m_20275_(this.toGo.m_123341_() + 0.5F, this.toGo.m_123342_() + 0.5F, this.toGo.m_123343_() + 0.5F) <
                radius * radius * acceleration * acceleration)
        {
            this.toGo = null;
        }
        else
        {
            EntityHelper.faceBlock(this.worm, this.toGo, 5, 30);
            // Speed is acceleration minus 0.03, e.g. 0.97 at acceleration 1.
            Vec3 vec = Vec3.m_82498_(this.worm.m_146909_(), this.worm.m_146908_()).m_82490_(1.0F * this.acceleration - 0.03F);

            if (this.worm.getRushing())
            {
                if (this.worm.m_20068_()) {
                    this.worm.m_20242_(false);
                }

                if (this.worm.isInGround()) {
                    this.worm.m_20334_(vec.f_82479_, vec.f_82480_, vec.f_82481_);
                } else {
                    // While rushing outside the ground, the existing vertical motion is kept, so
                    // only x and z follow the facing.
                    this.worm.m_20334_(vec.f_82479_, this.worm.m_20184_().f_82480_, vec.f_82481_);
                }

            } else
            {
                if (!this.worm.m_20068_()) {
                    this.worm.m_20242_(true);
                }

                this.worm.m_20334_(vec.f_82479_, vec.f_82480_, vec.f_82481_);
            }
        }
    }

    public void setDestination(BlockPos pos)
    {
        this.toGo = pos;
    }

    public boolean hasDestination()
    {
        return this.toGo != null;
    }

    public void setAcceleration(float acceleration)
    {
        this.acceleration = acceleration;

        // Every slot of getBodyParts() must already be filled by summonBody.
        for (WormBodyEntity wormbody : this.worm.getBodyParts()) {
            wormbody.getMovementController().setAcceleration(acceleration);
        }
    }
}

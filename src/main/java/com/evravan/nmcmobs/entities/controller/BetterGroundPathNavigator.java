/*
 * Advances a ground mob along its path using a reach tolerance sized to the mob's width. A node
 * counts as passed when the mob is close to it, or when checkSomething finds the mob already
 * beyond it and heading towards the next node.
 */
package com.evravan.nmcmobs.entities.controller;

import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BetterGroundPathNavigator extends GroundPathNavigation
{
    public BetterGroundPathNavigator(Mob entitylivingIn, Level worldIn)
    {
        super(entitylivingIn, worldIn);
    }

    @Override
    protected void m_7636_()
    {
        Vec3 currentPos = m_7475_();
        // Wide mobs get half their width and narrow ones get 0.75 minus half their width, so width
        // 0.6 gives 0.45 and width 2.0 gives 1.0.
        this.f_26505_ = this.f_26494_.m_20205_() > 0.75F ?
                this.f_26494_.m_20205_() / 2.0F : 0.75F - this.f_26494_.m_20205_() / 2.0F;
        Vec3i destinationPos = this.f_26496_.m_77400_();
        // Despite the names, hDistance is measured along x and vDistance along z. Each is taken to
        // the node corner plus (width + 1) / 2, which is 0.8 for width 0.6.
        double hDistance = Math.abs(this.f_26494_.m_20185_() - (destinationPos.m_123341_() + (this.f_26494_.m_20205_() + 1) / 2.0));
        double altitudeDiff = Math.abs(this.f_26494_.m_20186_() - destinationPos.m_123342_());
        double vDistance = Math.abs(this.f_26494_.m_20189_() - (destinationPos.m_123343_() + (this.f_26494_.m_20205_() + 1) / 2.0));
        boolean isHorizontallyReached = hDistance <= f_26505_ && vDistance <= f_26505_;
        boolean isVerticallyReached = altitudeDiff < 1;
        boolean isCloseEnough = isHorizontallyReached && isVerticallyReached;
        // && binds tighter than ||, so being close enough is sufficient on its own.
        if (isCloseEnough || this.f_26494_.m_21481_(this.f_26496_.m_77401_().f_77282_) && checkSomething(currentPos))
        {
            this.f_26496_.m_77374_();
        }

        this.m_6481_(currentPos);
    }

    // True when the mob is near the current node and already on the side facing the next node
    private boolean checkSomething(Vec3 currentPosition)
    {
        if (this.f_26496_.m_77399_() + 1 >= this.f_26496_.m_77398_())
        {
            return false;
        }
        Vec3 currentDestinationCenter = Vec3.m_82539_(this.f_26496_.m_77400_());
        // Only applies within 2 blocks of the current node's center.
        if (!currentPosition.m_82509_(currentDestinationCenter, 2))
        {
            return false;
        }
        Vec3 nextDestinationCenter = Vec3.m_82539_(this.f_26496_.m_77396_(this.f_26496_.m_77399_() + 1));
        Vec3 nextOffset = nextDestinationCenter.m_82546_(currentDestinationCenter);
        Vec3 currentOffset = currentPosition.m_82546_(currentDestinationCenter);
        return nextOffset.m_82526_(currentOffset) > 0.0;
    }
}

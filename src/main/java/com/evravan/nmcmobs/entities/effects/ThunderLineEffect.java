/*
 * Walks a point across the ground in steps of motion and calls summonThunder at each step. The
 * constructor starts the point at the middle of the start block's x and z. update counts calls up
 * to maxTime, and every (delay + 1)-th call it adds motion's x and z to the point, asks
 * EntityHelper.getSurfaceLevel for a position starting from height 128, and spawns a LightningBolt
 * there after m_20874_(false). update returns true while running and false once maxTime calls have
 * passed.
 */
package com.evravan.nmcmobs.entities.effects;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ThunderLineEffect {

    private Vec3 motion;
    private Level world;

    private int delay;
    private int timer = 0;

    private int maxTime;
    private int totalTimer = 0;

    private double X;
    private double Y;
    private double Z;

    public ThunderLineEffect(Level world, BlockPos start, Vec3 motion, int delay, int maxTime) {
        this.motion = motion;
        this.world = world;
        this.delay = delay;
        this.X = start.m_123341_() + 0.5d;
        this.Y = start.m_123342_();
        this.Z = start.m_123343_() + 0.5d;
        this.maxTime = maxTime;
    }

    public boolean update() {
        if (totalTimer < maxTime) {
            totalTimer++;
            // timer climbs from 0 to delay, then the next call takes a step. With delay 2, steps
            // land on calls 3, 6, 9, so the first bolt is already one motion step from start.
            if (timer < delay) {
                timer++;
            } else {
                timer = 0;
                X += motion.f_82479_;
                // The y part of motion is not used; the bolt's height comes from the surface
                // lookup.
                Z += motion.f_82481_;
                
                summonThunder(EntityHelper.getSurfaceLevel(world, new BlockPos(X, 128d, Z)));
            }
            return true;
        }
        return false;
    }

    private void summonThunder(BlockPos pos) {
        LightningBolt thunder = EntityType.f_20465_.m_20615_(world);
        thunder.m_6027_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        thunder.m_20874_(false);
        world.m_7967_(thunder);
    }
}

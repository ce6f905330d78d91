/*
 * Emits particles at four points on a circle around start that rotate as update is called. Each
 * call advances angle by speed radians and makes four m_7106_ calls at cos and sin times radius,
 * mirrored across the x and z axes, all at start's height with upward motion motionY. setStart
 * must be called before update, since start has no initial value; radius and motionY begin at 1
 * and 0.35.
 */
package com.evravan.nmcmobs.entities.effects;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ParticleCircleEffect {

    private Level world;

    private ParticleOptions type;

    private Vec3 start;
    private float speed = 0;

    private float angle = 0;
    private float radius = 1;

    private float motionY = 0.35f;

    public ParticleCircleEffect(Level world, ParticleOptions type, float speed) {
        this.world = world;
        this.type = type;
        this.speed = speed;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setStart(Vec3 start) {
        this.start = start;
    }

    public void setMotion(float motion) {
        this.motionY = motion;
    }

    public void update() {
        // With speed 0.1 the points turn 0.1 rad per call, about 63 calls per full turn. angle is
        // never wrapped, so it keeps growing as a float.
        angle += speed;

        float posX = ((float) Math.cos(angle)) * radius;
        float posZ = ((float) Math.sin(angle)) * radius;

        world.m_7106_(type,
                // start from the center and move X blocks away.
                posX + start.f_82479_, start.f_82480_, posZ + start.f_82481_,

                // motion
                0, this.motionY, 0
        );

        // The four points are (x,z), (-x,-z), (-x,z) and (x,-z), symmetric about both axes. At
        // angle 0 with radius 1 they fall into two pairs at (1,0) and (-1,0).
        world.m_7106_(type,
                -posX + start.f_82479_, start.f_82480_, -posZ + start.f_82481_,

                // motion
                0, this.motionY, 0
        );

        world.m_7106_(type,
                -posX + start.f_82479_, start.f_82480_, posZ + start.f_82481_,

                // motion
                0, this.motionY, 0
        );

        world.m_7106_(type,
                posX + start.f_82479_, start.f_82480_, -posZ + start.f_82481_,

                // motion
                0, this.motionY, 0
        );
    }
}

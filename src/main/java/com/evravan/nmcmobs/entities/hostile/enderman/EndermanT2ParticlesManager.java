/*
 * Produces client-side effects for EnderManT2Entity: each update first calls the entity's own
 * updateParticles, then emits either a falling disc of AOE particles or a hug stream. AOE wins
 * when both of the entity's particle flags are set.
 */
package com.evravan.nmcmobs.entities.hostile.enderman;

import com.evravan.nmcmobs.setup.init.ModParticleTypes;

import java.util.Random;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EndermanT2ParticlesManager {

    protected EnderManT2Entity enderman;
    protected Level world;
    protected Random random;

    /**
     * Radius of the AOE disc in blocks, measured horizontally from the entity.
     */
    protected int radius = 10;

    public EndermanT2ParticlesManager(EnderManT2Entity enderman) {
        this.enderman = enderman;
        this.world = enderman.f_19853_;
        // The level and its random are captured once, when the entity creates this manager.
        this.random = this.world.f_46441_;
    }

    public void update() {
        this.enderman.updateParticles();

        if (this.enderman.isAOE()) {
            updateAOE();
        } else if (this.enderman.isHUG()) {
            updateHUG();
        }
    }

    private void updateHUG() {
        // The look direction is scaled to length 3; only its x and z parts are used below, so the
        // stream stays horizontal apart from jitter.
        Vec3 vec = Vec3.m_82498_(this.enderman.m_146909_(), this.enderman.m_146908_()).m_82490_(3.0D);

        for (int i = 0; i < 30; i++) {
            double dx = (this.random.nextFloat() - 0.5F);
            double dy = (this.random.nextFloat() - 0.5F);
            double dz = (this.random.nextFloat() - 0.5F);

            // Velocity jitter is (nextFloat - 0.5) / 2, giving a range of -0.25 up to 0.25 on each
            // axis.
            double vx = (this.random.nextFloat() - 0.5F) / 2.0D;
            double vy = (this.random.nextFloat() - 0.5F) / 2.0D;
            double vz = (this.random.nextFloat() - 0.5F) / 2.0D;


            // Thirty particles spawn inside a one-block cube centred 7 blocks above the entity.
            this.world.m_7106_((ParticleOptions) ModParticleTypes.AOEBLAST.get(), this.enderman.m_20185_() + dx, this.enderman.m_20186_() + 7.0D + dy, this.enderman.m_20189_() + dz, vec.f_82479_ + vx, vy,
                    vec.f_82481_ + vz);
        }
    }

    private void updateAOE() {
        for (int i = 0; i < 100; i++) {
            // nextInt(20) - 10 plus jitter of up to half a block gives x and z from -10.5 up to
            // 9.5.
            double x = this.random.nextInt(this.radius * 2) - this.radius + (this.random.nextDouble() - 0.5D);
            double z = this.random.nextInt(this.radius * 2) - this.radius + (this.random.nextDouble() - 0.5D);

            // Candidates are kept only inside the circle, so x 8 and z 7 (113 ≥ 100) is dropped
            // and fewer than 100 particles usually appear.
            if (x * x + z * z < (this.radius * this.radius)) {
                double y = this.enderman.m_20186_() + 14.5D;

                // Particles start 14.5 above the entity and fall at a speed between 0.5 and 1.5.
                double vy = this.random.nextDouble() + 0.5D;

                this.world.m_7106_((ParticleOptions) ModParticleTypes.AOEBLAST.get(), this.enderman.m_20185_() + x, y, this.enderman.m_20189_() + z, 0.0D, -vy, 0.0D);

            }
        }
    }
}

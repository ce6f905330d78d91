/*
 * Adds calamity particles to the shared dragon particle effects. Each update runs the parent's
 * effects first; only while the dragon reports calamity can it then scatter a burst of particles
 * at a random surface spot near the dragon.
 */
package com.evravan.nmcmobs.entities.hostile.dragon.firedragon;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.DragonParticlesManager;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;

public class FireDragonParticlesManager extends DragonParticlesManager {
    /**
     * Typed reference, so isCalamity and m_142538_ can be called without a cast.
     */
    protected FireDragonEntity dragon;

    public FireDragonParticlesManager(FireDragonEntity dragon) {
        super(dragon);
        this.dragon = dragon;
    }

    @Override
    public void update() {
        super.update();
        if (dragon.isCalamity()) {
            updateCalamityParticles();
        }
    }

    private void updateCalamityParticles() {
        // The world's random boolean gates the whole burst, so about half of the calls spawn
        // nothing.
        if (world.f_46441_.nextBoolean()) {
            // One random surface position found with 32 as the range argument around the dragon's
            // m_142538_ position; all 50 particles share this block column.
            BlockPos start = EntityHelper.getRandomPosSurface(world, random, dragon.m_142538_(), 32);
            for (int i = 0; i < 50; i++) {
                // Adding nextDouble, which lies in [0,1), spreads the particles over the block's
                // square; for example, start x 10 gives x from 10 up to just under 11.
                double x = start.m_123341_() + random.nextDouble();
                double z = start.m_123343_() + random.nextDouble();
                // Every particle spawns at the block's y with zero horizontal speed and a vertical
                // speed from 1.0 up to just under 2.0.
                world.m_7106_(ParticleTypes.f_123744_, x, start.m_123342_(), z, 0.0f, 1.0f + random.nextDouble(), 0.0f);
            }
        }
    }
}

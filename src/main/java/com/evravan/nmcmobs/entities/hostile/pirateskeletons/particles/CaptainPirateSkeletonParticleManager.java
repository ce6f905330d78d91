/*
 * Draws particles around a captain pirate skeleton: heal particles on the captain while it heals,
 * otherwise order particles on each PirateSkeletonBaseEntity found in a box around it while it
 * orders. The level and random source are taken from the captain once in the constructor and
 * reused on every call.
 */
package com.evravan.nmcmobs.entities.hostile.pirateskeletons.particles;

import com.evravan.nmcmobs.entities.hostile.pirateskeletons.CaptainPirateSkeletonEntity;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;

import java.util.List;
import java.util.Random;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class CaptainPirateSkeletonParticleManager {
    private CaptainPirateSkeletonEntity captain;
    private Level world;
    private Random rand;
    /**
     * Half-width of the order box in blocks; the vertical half-height radius / 2 is 5 by integer
     * division.
     */
    private int radius = 10;

    public CaptainPirateSkeletonParticleManager(CaptainPirateSkeletonEntity captain) {
        this.captain = captain;
        this.world = captain.f_19853_;
        this.rand = world.f_46441_;
    }

    public void update() {
        // Healing is checked first, so with both flags set only heal particles spawn.
        if (captain.isHealing()) {
            updateHeal();
        } else if (captain.isOrdering()) {
            updateOrder();
        }
    }

    private void updateHeal() {
        spawnRandomParticle(ParticleTypes.f_123777_, captain);
    }

    private void updateOrder() {
        AABB box = new AABB(captain.m_142538_().m_142082_(-radius, -radius / 2, -radius),
                captain.m_142538_().m_142082_(radius, radius / 2, radius));
        List<PirateSkeletonBaseEntity> pirates = world.m_45976_(PirateSkeletonBaseEntity.class, box);

        for (PirateSkeletonBaseEntity pirate : pirates) {
            spawnRandomParticle(ParticleTypes.f_123744_, pirate);
        }
    }

    private void spawnRandomParticle(ParticleOptions data, PirateSkeletonBaseEntity entity) {
        // Keeps the roughly 310 grid points, 0.1 apart, that lie inside the unit circle and gives
        // each a 1 in 200 chance, so about 1.5 particles appear per call, each with y velocity
        // 0.1.
        for (float i = -1; i < 1; i += 0.1f)
            for (float j = -1; j < 1; j += 0.1f) {
                if (i * i + j * j <= 1 && rand.nextInt(200) == 0) {
                    world.m_7106_(data, entity.m_20185_() + i, entity.m_20186_() + rand.nextFloat() * entity.m_20206_(),
                            entity.m_20189_() + j, 0, 0.1, 0);
                }
            }
    }
}

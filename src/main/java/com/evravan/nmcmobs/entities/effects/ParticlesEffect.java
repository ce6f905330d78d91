/*
 * Static helpers that scatter particles through world.m_7106_ using a Random supplied by the
 * caller. starIn places each particle at a random point in a cube around (x, y, z) and gives it a
 * velocity built from the direction back toward the center and v. starOut emits every particle
 * from the center itself, with velocity built from the direction toward a random point of that
 * cube. aroundEntity scatters particles through the entity's box scaled by inflate, all with the
 * same given velocity.
 */
package com.evravan.nmcmobs.entities.effects;

import java.util.Random;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ParticlesEffect {
    public static void starIn(Level world, Random rand, ParticleOptions particle, double x, double y, double z, double v,
            int amount, double radius) {
        for (int i = 0; i < amount; i++) {
            // Each coordinate is uniform in [-radius, radius) around the center, so points fill a
            // cube, not a sphere. For example, nextDouble 0.75 with radius 2 gives an offset of
            // +1.
            double px = (rand.nextDouble() * 2 - 1) * radius + x;
            double py = (rand.nextDouble() * 2 - 1) * radius + y;
            double pz = (rand.nextDouble() * 2 - 1) * radius + z;

            Vec3 velocity = new Vec3(x - px, y - py, z - pz).m_82541_().m_82490_(v);

            world.m_7106_(particle, px, py, pz, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
        }
    }

    public static void starOut(Level world, Random rand, ParticleOptions particle, double x, double y, double z, double v,
            int amount, double radius) {
        for (int i = 0; i < amount; i++) {
            double px = (rand.nextDouble() * 2 - 1) * radius + x;
            double py = (rand.nextDouble() * 2 - 1) * radius + y;
            double pz = (rand.nextDouble() * 2 - 1) * radius + z;

            Vec3 velocity = new Vec3(px - x, py - y, pz - z).m_82541_().m_82490_(v);

            // Unlike starIn, the spawn position is always the center; the random point only sets
            // the direction.
            world.m_7106_(particle, x, y, z, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
        }
    }

    public static void aroundEntity(Level world, Random rand, ParticleOptions particle, LivingEntity entity, double vx, double vy,
            double vz, int amount, double inflate) {
        AABB box = entity.m_142469_();
        // sx, sy and sz are the box extents times inflate, so inflate 1 keeps the box size and 2
        // doubles it.
        double sx = (box.f_82291_ - box.f_82288_) * inflate;
        double sy = (box.f_82292_ - box.f_82289_) * inflate;
        double sz = (box.f_82293_ - box.f_82290_) * inflate;

        for (int i = 0; i < amount; i++) {
            // Offsets span [-s/2, s/2) on each axis around the entity's m_20185_, m_20186_ and
            // m_20189_ coordinates.
            double x = entity.m_20185_() + rand.nextDouble() * sx - sx / 2d;
            double y = entity.m_20186_() + rand.nextDouble() * sy - sy / 2d;
            double z = entity.m_20189_() + rand.nextDouble() * sz - sz / 2d;

            world.m_7106_(particle, x, y, z, vx, vy, vz);
        }
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.util;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomPos {
    @Nullable
    static Vec3 offset(PathfinderMob mob, int radius, int yRange, int yOffset, @Nullable Vec3 direction, double maxAngle) {
        Random random = mob.m_21187_();
        double dx;
        double dz;
        if (direction == null) {
            dx = random.nextInt(2 * radius + 1) - radius;
            dz = random.nextInt(2 * radius + 1) - radius;
        } else {
            double angle = Math.atan2(direction.f_82481_, direction.f_82479_) - Math.PI / 2.0D + (2.0D * random.nextDouble() - 1.0D) * maxAngle;
            double dist = Math.sqrt(random.nextDouble()) * Math.sqrt(2.0D) * radius;
            dx = -dist * Math.sin(angle);
            dz = dist * Math.cos(angle);
            if (Math.abs(dx) > radius || Math.abs(dz) > radius) {
                return null;
            }
        }
        double dy = random.nextInt(2 * yRange + 1) - yRange + yOffset;
        return new Vec3(Math.floor(mob.m_20185_() + dx) + 0.5D, Math.floor(mob.m_20186_() + dy), Math.floor(mob.m_20189_() + dz) + 0.5D);
    }

    /** Up to ten tries; a stable position is one the mob's navigation can stop at (for a walking mob, one it can stand on). */
    @Nullable
    static Vec3 tries(PathfinderMob mob, int radius, int yRange, int yOffset, @Nullable Vec3 direction, double maxAngle, boolean stable) {
        for (int i = 0; i < 10; ++i) {
            Vec3 pos = offset(mob, radius, yRange, yOffset, direction, maxAngle);
            if (pos != null && (!stable || mob.m_21573_().m_6342_(new BlockPos(pos)))) {
                return pos;
            }
        }
        return null;
    }
}

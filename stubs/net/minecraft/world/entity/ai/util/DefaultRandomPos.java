// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike Minecraft, spots outside the home area or with a path malus are never rejected.
 */
public class DefaultRandomPos {
    @Nullable
    public static Vec3 m_148403_(PathfinderMob mob, int radius, int yRange) {
        return RandomPos.tries(mob, radius, yRange, 0, null, Math.PI, true);
    }

    @Nullable
    public static Vec3 m_148412_(PathfinderMob mob, int radius, int yRange, Vec3 target, double maxAngle) {
        Vec3 direction = target.m_82492_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_());
        return RandomPos.tries(mob, radius, yRange, 0, direction, maxAngle, true);
    }

    @Nullable
    public static Vec3 m_148407_(PathfinderMob mob, int radius, int yRange, Vec3 avoid) {
        Vec3 direction = mob.m_20182_().m_82546_(avoid);
        return RandomPos.tries(mob, radius, yRange, 0, direction, Math.PI / 2.0D, true);
    }
}

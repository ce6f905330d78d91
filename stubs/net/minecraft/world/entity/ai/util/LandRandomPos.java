// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos {
    @Nullable
    public static Vec3 m_148488_(PathfinderMob mob, int radius, int yRange) {
        return RandomPos.tries(mob, radius, yRange, 0, null, Math.PI, true);
    }

    @Nullable
    public static Vec3 m_148492_(PathfinderMob mob, int radius, int yRange, Vec3 target) {
        Vec3 direction = target.m_82492_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_());
        return RandomPos.tries(mob, radius, yRange, 0, direction, Math.PI / 2.0D, true);
    }
}

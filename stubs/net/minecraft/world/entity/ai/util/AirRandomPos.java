// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class AirRandomPos {
    @Nullable
    public static Vec3 m_148387_(PathfinderMob mob, int radius, int yRange, int yOffset, Vec3 direction, double maxAngle) {
        return RandomPos.tries(mob, radius, yRange, yOffset, direction, maxAngle, false);
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.entity;

import java.util.UUID;
import net.minecraft.world.phys.AABB;

public interface EntityAccess {
    int m_142049_();

    UUID m_142081_();

    AABB m_142469_();
}

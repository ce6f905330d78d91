// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel m_6018_();

    default void m_47205_(Entity entity) {
        this.m_7967_(entity);
        for (Entity passenger : entity.m_20197_()) {
            this.m_47205_(passenger);
        }
    }
}

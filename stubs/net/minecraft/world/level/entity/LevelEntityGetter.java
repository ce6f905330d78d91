// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.entity;

import java.util.UUID;

public interface LevelEntityGetter<T> {
    T m_142597_(int id);

    T m_142694_(UUID uuid);

    Iterable<T> m_142273_();
}

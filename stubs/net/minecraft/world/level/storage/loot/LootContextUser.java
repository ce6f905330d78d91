// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot;

import com.google.common.collect.ImmutableSet;
import java.util.Set;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public interface LootContextUser {
    default Set<LootContextParam<?>> m_6231_() {
        return ImmutableSet.of();
    }

    default void m_6169_(ValidationContext context) {
        context.m_79353_(this);
    }
}

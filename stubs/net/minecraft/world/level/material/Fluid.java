// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.material;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelReader;

public abstract class Fluid {
    public final Set<TagKey<Fluid>> tags = new HashSet<>();
    private final FluidState defaultFluidState;

    protected Fluid(boolean source, int amount) {
        this.defaultFluidState = new FluidState(this, source, amount, false);
    }

    public final FluidState m_76145_() {
        return this.defaultFluidState;
    }

    public int m_6718_(LevelReader level) {
        return 0;
    }

    public boolean m_205067_(TagKey<Fluid> tag) {
        return this.tags.contains(tag);
    }
}

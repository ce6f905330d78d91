// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature;

public class StructureFeatures {
    public static final Holder<ConfiguredStructureFeature<?, ?>> f_127248_ = Holder.m_205709_(new ConfiguredStructureFeature<>("swamp_hut"));
}

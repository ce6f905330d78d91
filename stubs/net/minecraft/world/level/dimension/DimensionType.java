// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.dimension;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DimensionType {
    public static final ResourceKey<DimensionType> f_63845_ = ResourceKey.m_135785_(Registry.f_122818_, new ResourceLocation("overworld"));
    private final boolean hasSkyLight;
    private final boolean hasCeiling;
    private final int minY;
    private final int height;

    public DimensionType(boolean hasSkyLight, boolean hasCeiling, int minY, int height) {
        this.hasSkyLight = hasSkyLight;
        this.hasCeiling = hasCeiling;
        this.minY = minY;
        this.height = height;
    }
}

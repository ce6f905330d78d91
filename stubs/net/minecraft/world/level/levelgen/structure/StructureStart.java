// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature;
import net.minecraft.world.phys.AABB;

public class StructureStart {
    public static final StructureStart f_73561_ = new StructureStart(null, null);
    private final ConfiguredStructureFeature<?, ?> feature;
    private final AABB box;

    public StructureStart(ConfiguredStructureFeature<?, ?> feature, AABB box) {
        this.feature = feature;
        this.box = box;
    }

    public boolean m_73603_() {
        return this.feature != null && this.box != null;
    }

    public ConfiguredStructureFeature<?, ?> m_210077_() {
        return this.feature;
    }

    public AABB box() {
        return this.box;
    }
}

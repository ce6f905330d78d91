// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.phys.Vec3;

public class StructureFeatureManager {
    private final List<StructureStart> starts = new ArrayList<>();

    public StructureStart m_207785_(BlockPos pos, ConfiguredStructureFeature<?, ?> feature) {
        Vec3 p = new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
        for (StructureStart start : this.starts) {
            if (start.m_210077_() == feature && start.box().m_82390_(p)) {
                return start;
            }
        }
        return StructureStart.f_73561_;
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.Mth;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter, CollisionGetter {
    boolean m_5776_();

    int m_5736_();

    int m_6924_(Heightmap.Types type, int x, int z);

    Holder<Biome> m_204166_(BlockPos pos);

    ChunkAccess m_6522_(int x, int z, ChunkStatus status, boolean load);

    default boolean m_46859_(BlockPos pos) {
        return this.m_8055_(pos).m_60795_();
    }

    default boolean m_46861_(BlockPos pos) {
        return pos.m_123342_() >= this.m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_());
    }

    /**
     * Always true, as is the ranged check below, unlike Minecraft, which reports whether the
     * chunks are loaded.
     */
    default boolean m_46805_(BlockPos pos) {
        return true;
    }

    default boolean m_46832_(BlockPos from, BlockPos to) {
        return true;
    }

    default boolean m_46855_(AABB box) {
        int minX = Mth.m_14107_(box.f_82288_);
        int maxX = Mth.m_14165_(box.f_82291_);
        int minY = Mth.m_14107_(box.f_82289_);
        int maxY = Mth.m_14165_(box.f_82292_);
        int minZ = Mth.m_14107_(box.f_82290_);
        int maxZ = Mth.m_14165_(box.f_82293_);
        for (int x = minX; x < maxX; x++) {
            for (int y = minY; y < maxY; y++) {
                for (int z = minZ; z < maxZ; z++) {
                    if (!this.m_8055_(new BlockPos(x, y, z)).m_60819_().m_76178_()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

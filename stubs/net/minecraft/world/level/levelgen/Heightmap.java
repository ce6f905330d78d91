// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Only the column predicates are kept, while the real Heightmap also stores the heights for a
 * chunk.
 */
public class Heightmap {
    public static final Predicate<BlockState> f_64230_ = state -> !state.m_60795_();
    public static final Predicate<BlockState> f_64231_ = state -> state.m_60767_().m_76334_() || !state.m_60819_().m_76178_();

    public enum Types {
        WORLD_SURFACE_WG(f_64230_),
        WORLD_SURFACE(f_64230_),
        OCEAN_FLOOR_WG(state -> state.m_60767_().m_76334_()),
        OCEAN_FLOOR(state -> state.m_60767_().m_76334_()),
        MOTION_BLOCKING(f_64231_),
        MOTION_BLOCKING_NO_LEAVES(state -> (state.m_60767_().m_76334_() || !state.m_60819_().m_76178_()) && !(state.m_60734_() instanceof LeavesBlock));

        private final Predicate<BlockState> isOpaque;

        Types(Predicate<BlockState> isOpaque) {
            this.isOpaque = isOpaque;
        }

        public Predicate<BlockState> m_64299_() {
            return this.isOpaque;
        }
    }
}

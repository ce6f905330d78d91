// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

/**
 * Every read goes to the Level, whereas a real chunk reads its own stored sections.
 */
public class ChunkAccess implements BlockGetter {
    protected final ChunkPos f_187604_;
    private final Level level;

    public ChunkAccess(ChunkPos pos, Level level) {
        this.f_187604_ = pos;
        this.level = level;
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return this.level.m_7702_(pos);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return this.level.m_8055_(pos);
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return this.level.m_6425_(pos);
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader, EntityGetter {
    Difficulty m_46791_();

    DifficultyInstance m_6436_(BlockPos pos);

    Random m_5822_();

    boolean m_7967_(Entity entity);

    boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft);

    default boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return this.m_6933_(pos, state, flags, 512);
    }

    boolean m_7471_(BlockPos pos, boolean isMoving);

    boolean m_7740_(BlockPos pos, boolean drop, Entity entity, int recursionLeft);

    void m_6289_(BlockPos pos, Block block);

    void m_186460_(BlockPos pos, Block block, int delay);

    void m_186469_(BlockPos pos, Fluid fluid, int delay);

    void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    void m_5898_(Player player, int type, BlockPos pos, int data);

    void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd);

    default boolean m_46961_(BlockPos pos, boolean drop) {
        return this.m_7740_(pos, drop, null, 512);
    }

    default boolean m_46953_(BlockPos pos, boolean drop, Entity entity) {
        return this.m_7740_(pos, drop, entity, 512);
    }

    default boolean m_46597_(BlockPos pos, BlockState state) {
        return this.m_7731_(pos, state, 3);
    }
}

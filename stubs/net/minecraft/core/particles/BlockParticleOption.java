// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    public static final ParticleOptions.Deserializer<BlockParticleOption> f_123624_ = (type, buf) -> {
        Block block = Registry.f_122824_.m_7745_(buf.m_130281_());
        return new BlockParticleOption(type, block == null ? null : block.m_49966_());
    };
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    @Override
    public ParticleType<BlockParticleOption> m_6012_() {
        return type;
    }

    @Override
    public void m_7711_(FriendlyByteBuf buf) {
        // Sends only the block's registry id, so the reader rebuilds its default state; vanilla
        // sends the full state's numeric id and keeps its properties.
        ResourceLocation id = state == null ? null : Registry.f_122824_.m_7981_(state.m_60734_());
        buf.m_130085_(id == null ? new ResourceLocation("air") : id);
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class FlowingFluid extends Fluid {
    private final int tickDelay;
    private FlowingFluid flowing;
    private FlowingFluid source;
    private final FluidState fallingSource;

    protected FlowingFluid(boolean source, int tickDelay) {
        super(source, source ? 8 : 7);
        this.tickDelay = tickDelay;
        this.fallingSource = new FluidState(this, source, 8, true);
    }

    static void link(FlowingFluid source, FlowingFluid flowing) {
        source.source = source;
        source.flowing = flowing;
        flowing.source = source;
        flowing.flowing = flowing;
    }

    public FlowingFluid m_76069_() {
        return this.flowing;
    }

    public FluidState m_76068_(boolean falling) {
        return falling ? this.source.fallingSource : this.source.m_76145_();
    }

    /**
     * The level is ignored here, but real lava waits 10 ticks instead of 30 in an ultra-warm
     * dimension.
     */
    @Override
    public int m_6718_(LevelReader level) {
        return this.tickDelay;
    }
}

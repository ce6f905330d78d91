// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

/**
 * The real FluidState is a StateHolder with level and falling properties, while this one fixes its
 * fields when built.
 */
public final class FluidState {
    private final Fluid fluid;
    private final boolean source;
    private final int amount;
    private final boolean falling;

    FluidState(Fluid fluid, boolean source, int amount, boolean falling) {
        this.fluid = fluid;
        this.source = source;
        this.amount = amount;
        this.falling = falling;
    }

    public Fluid m_76152_() {
        return this.fluid;
    }

    public boolean m_76170_() {
        return this.source;
    }

    public boolean m_76178_() {
        return this.fluid == Fluids.f_76191_;
    }

    public boolean m_205070_(TagKey<Fluid> tag) {
        return this.fluid.m_205067_(tag);
    }

    @Override
    public String toString() {
        return "FluidState{" + this.fluid + (this.source ? ",source" : ",flowing") + "}";
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.core.particles;

import net.minecraft.network.FriendlyByteBuf;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private static final ParticleOptions.Deserializer<SimpleParticleType> DESERIALIZER = (type, buf) -> (SimpleParticleType) type;

    public SimpleParticleType(boolean overrideLimiter) {
        super(overrideLimiter, DESERIALIZER);
    }

    @Override
    public SimpleParticleType m_6012_() {
        return this;
    }

    @Override
    public void m_7711_(FriendlyByteBuf buf) {
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.core.particles;

import net.minecraft.network.FriendlyByteBuf;

public interface ParticleOptions {
    ParticleType<?> m_6012_();

    void m_7711_(FriendlyByteBuf buf);

    interface Deserializer<T extends ParticleOptions> {
        T m_6507_(ParticleType<T> type, FriendlyByteBuf buf);
    }
}

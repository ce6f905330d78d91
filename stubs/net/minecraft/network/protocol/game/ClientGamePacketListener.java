// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

public interface ClientGamePacketListener extends PacketListener {
    default void m_142456_(ClientboundSetActionBarTextPacket packet) {
    }

    default void m_6476_(ClientboundRemoveMobEffectPacket packet) {
    }
}

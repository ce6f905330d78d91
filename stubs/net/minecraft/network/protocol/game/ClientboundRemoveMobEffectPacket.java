// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.effect.MobEffect;

public class ClientboundRemoveMobEffectPacket implements Packet<ClientGamePacketListener> {
    private final int entityId;
    private final MobEffect effect;

    public ClientboundRemoveMobEffectPacket(int entityId, MobEffect effect) {
        this.entityId = entityId;
        this.effect = effect;
    }

    /** Stand-in accessor: the effect this packet tells the client to remove. */
    public MobEffect effect() {
        return effect;
    }

    @Override
    public void m_5797_(ClientGamePacketListener listener) {
        listener.m_6476_(this);
    }
}

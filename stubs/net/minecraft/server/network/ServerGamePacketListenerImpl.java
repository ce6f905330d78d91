// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final MinecraftServer server;
    public ServerPlayer f_9743_;
    private final List<Packet<?>> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.f_9743_ = player;
        player.f_8906_ = this;
    }

    public void m_9774_(double x, double y, double z, float yRot, float xRot) {
        this.f_9743_.m_7678_(x, y, z, yRot, xRot);
    }

    /**
     * Only records the packet in a list for sentPackets to return; in Minecraft this method sends
     * the packet to the player's client connection.
     */
    public void m_141995_(Packet<?> packet) {
        this.sent.add(packet);
    }

    public List<Packet<?>> sentPackets() {
        return this.sent;
    }
}

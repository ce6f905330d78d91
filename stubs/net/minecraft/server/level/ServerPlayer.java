// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public ServerGamePacketListenerImpl f_8906_;
    private final List<Component> receivedMessages = new ArrayList<>();
    private boolean creative;
    private boolean spectator;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, net.minecraft.core.BlockPos.f_121853_, 0.0F, name);
        this.f_8924_ = server;
    }

    public ServerLevel m_183503_() {
        return (ServerLevel) this.f_19853_;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
        this.m_150110_().f_35937_ = creative;
        this.m_150110_().f_35934_ = creative;
        this.m_150110_().f_35936_ = creative;
    }

    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    @Override
    public boolean m_7500_() {
        return this.creative;
    }

    @Override
    public boolean m_5833_() {
        return this.spectator;
    }

    public List<Component> receivedMessages() {
        return this.receivedMessages;
    }

    @Override
    public void m_6352_(Component message, UUID sender) {
        this.receivedMessages.add(message);
    }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.m_8127_();
        if (level != this.f_19853_) {
            this.f_19853_ = level;
        }
        this.m_7678_(x, y, z, yRot, xRot);
        if (this.f_8906_ != null) {
            this.f_8906_.m_9774_(x, y, z, yRot, xRot);
        }
    }

    public void m_6145_(boolean wakeImmediately, boolean updateLevelForSleepingPlayers) {
    }
}

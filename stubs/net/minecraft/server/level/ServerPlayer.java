// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Server player whose creative flag and received chat messages are held in fields that tests can
 * set and read.
 */
public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public ServerGamePacketListenerImpl f_8906_;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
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
        this.notifyListener("message", message);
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

    /**
     * Empty in this stub, unlike Minecraft, which wakes the player from its bed; here the player's
     * sleep state stays as it was.
     */
    public void m_6145_(boolean wakeImmediately, boolean updateLevelForSleepingPlayers) {
    }

    /** Drops one item of the selected stack, or all of it (the Q key): the stack leaves the inventory, then Forge's toss. */
    public boolean m_182294_(boolean dropAll) {
        ItemStack selected = this.m_150109_().m_36056_();
        if (selected.m_41619_()) {
            return false;
        }
        ItemStack tossed = dropAll ? selected : selected.m_41620_(1);
        if (dropAll) {
            this.m_150109_().f_35974_.set(this.m_150109_().f_35977_, ItemStack.f_41583_);
        }
        return net.minecraftforge.common.ForgeHooks.onPlayerTossEvent(this, tossed, true) != null;
    }

    @Override
    public void m_8119_() {
        if (this.f_19802_ > 0) {
            --this.f_19802_;
        }
        super.m_8119_();
    }

    @Override
    protected void m_7285_(net.minecraft.world.effect.MobEffectInstance effect) {
        super.m_7285_(effect);
        if (this.f_8906_ != null) {
            this.f_8906_.m_141995_(new net.minecraft.network.protocol.game.ClientboundRemoveMobEffectPacket(this.m_142049_(), effect.m_19544_()));
        }
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.network.protocol.game;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.Packet;

public class ClientboundSetActionBarTextPacket implements Packet<ClientGamePacketListener> {
    private final Component text;

    public ClientboundSetActionBarTextPacket(Component text) {
        this.text = text;
    }

    public ClientboundSetActionBarTextPacket(FriendlyByteBuf buf) {
        this.text = new TextComponent(buf.m_130136_(262144));
    }

    @Override
    public void m_5797_(ClientGamePacketListener listener) {
        listener.m_142456_(this);
    }

    @Override
    public String toString() {
        return "ClientboundSetActionBarTextPacket[" + text.getString() + "]";
    }
}

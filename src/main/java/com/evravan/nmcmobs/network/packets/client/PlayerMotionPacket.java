/*
 * Lets the server push a motion vector to one player on the client. The player is found by UUID in
 * the client level, and if no such player is loaded the packet does nothing.
 */
package com.evravan.nmcmobs.network.packets.client;

import com.evravan.nmcmobs.network.SimplePacket;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class PlayerMotionPacket implements SimplePacket {

    private UUID entityID;
    private double x, y, z;

    public PlayerMotionPacket() {
    }

    public PlayerMotionPacket(UUID id, double x, double y, double z) {
        this.entityID = id;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public void encode(FriendlyByteBuf buf) {
        buf.m_130077_(entityID).writeDouble(x).writeDouble(y).writeDouble(z);
    }

    @Override
    public void decode(FriendlyByteBuf buf) {
        this.entityID = buf.m_130259_();
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ClientLevel world = Minecraft.m_91087_().f_91073_;
            Player player = world.m_46003_(entityID);
            if (player != null) {
                // For upward motion the player is first repositioned with y counted twice on its
                // current height; y 0.5 lifts it by 1 before the motion is applied.
                if (y > 0) {
                    player.m_6027_(player.m_20185_(), player.m_20186_() + y * 2, player.m_20189_());
                }
                // The motion and the field and method updates after it apply for any y, including
                // zero or negative.
                player.m_20334_(x, y, z);
                player.f_19864_ = true;
                player.f_19789_ = 0;
                player.m_6853_(false);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}

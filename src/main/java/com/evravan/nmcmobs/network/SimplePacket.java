/*
 * Packets must implement consume; encode and decode default to doing nothing, so a packet with no
 * payload overrides only consume.
 */
package com.evravan.nmcmobs.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public interface SimplePacket {
    default void encode(FriendlyByteBuf buffer) {}

    default void decode(FriendlyByteBuf buffer) {}

    void consume(Supplier<NetworkEvent.Context> ctx);
}

/*
 * Tells the client to stop the sound that a play packet started with the same UUID, handing the id
 * to SoundUtil.
 */
package com.evravan.nmcmobs.network.packets.client;

import com.evravan.nmcmobs.network.SimplePacket;
import com.evravan.nmcmobs.util.SoundUtil;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Stops a sound on the client
 */
public class S2CStopStoppableSound implements SimplePacket {

	private UUID id;

	public S2CStopStoppableSound() {}

	public S2CStopStoppableSound(UUID id) {
		this.id = id;
	}

	@Override
	public void encode(FriendlyByteBuf buffer) {
		buffer.m_130077_(this.id);
	}

	@Override
	public void decode(FriendlyByteBuf buffer) {
		this.id = buffer.m_130259_();
	}

	@Override
	public void consume(Supplier<NetworkEvent.Context> context) {
		// The stop runs as queued work on the main thread, not on the network thread.
		context.get().enqueueWork(() -> SoundUtil.stopSound(this.id));
		context.get().setPacketHandled(true);
	}
}

/*
 * Carries a sound request from server to client and plays it there, keyed by a UUID so a later
 * stop packet can find it. The constructor fills the fields, encode writes them, and the client's
 * decode reads them back in the same order. consume then hands the packet to the client-only
 * Handler on the main thread. Music-category requests go to the game's music manager through one
 * shared static Music, and every other category goes to SoundUtil with the position, repeat and
 * fade flags.
 */
package com.evravan.nmcmobs.network.packets.client;

import com.evravan.nmcmobs.network.SimplePacket;
import com.evravan.nmcmobs.util.SoundUtil;

import java.util.UUID;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Plays a sound on the client
 */
public class S2CPlayStoppableSound implements SimplePacket {

	/**
	 * Shared by all packets; each music request replaces it with a Music built from the latest
	 * sound name.
	 */
	private static Music musicSelector = null;

	private UUID id;

	private double x, y, z;
	private ResourceLocation name;

	private String category;
	private float volume, pitch;
	private boolean repeat = false;
	private boolean fade = false;

	public S2CPlayStoppableSound() {}

	/**
	 * Convenience form that neither repeats nor fades.
	 */
	public S2CPlayStoppableSound(UUID id, BlockPos pos, ResourceLocation name, String category, float volume, float pitch) {
		this(id, pos, name, category, volume, pitch, false, false);
	}

	public S2CPlayStoppableSound(@Nullable UUID id, @Nullable BlockPos pos, ResourceLocation name, String category,
	                             float volume, float pitch, boolean repeat, boolean fade) {
		this.id = id;
		// Without a position, x, y and z keep their default of 0.
		if (pos != null) {
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		this.name = name;
		this.category = category;
		this.volume = volume;
		this.pitch = pitch;
		this.repeat = repeat;
		this.fade = fade;
	}

	@Override
	public void encode(FriendlyByteBuf buffer) {
		// A null id is sent as a UUID built from two zero longs, so decode always has a value to
		// read.
		buffer.m_130077_(this.id != null ? this.id : new UUID(0L, 0L));
		buffer.writeDouble(this.x);
		buffer.writeDouble(this.y);
		buffer.writeDouble(this.z);
		buffer.m_130085_(this.name);
		// The 100-character limit here must match the limit used by the read in decode.
		buffer.m_130072_(this.category, 100);
		buffer.writeFloat(this.volume);
		buffer.writeFloat(this.pitch);
		buffer.writeBoolean(this.repeat);
		buffer.writeBoolean(this.fade);
	}

	@Override
	public void decode(FriendlyByteBuf buffer) {
		this.id = buffer.m_130259_();
		this.x = buffer.readDouble();
		this.y = buffer.readDouble();
		this.z = buffer.readDouble();
		this.name = buffer.m_130281_();
		this.category = buffer.m_130136_(100);
		this.volume = buffer.readFloat();
		this.pitch = buffer.readFloat();
		this.repeat = buffer.readBoolean();
		this.fade = buffer.readBoolean();
	}

	@Override
	public void consume(Supplier<NetworkEvent.Context> context) {
		// The work runs on the main thread, and DistExecutor only builds the client-only Handler
		// when running on the client.
		context.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> new Handler(this)));
		context.get().setPacketHandled(true);
	}

	@OnlyIn(Dist.CLIENT)
	private static class Handler extends ClientHandler<S2CPlayStoppableSound> {
		public Handler(S2CPlayStoppableSound packet) {
			super(packet);
		}

		@Override
		public void handle(S2CPlayStoppableSound packet) {
			// The category string must exactly match a SoundSource constant name, or valueOf
			// throws.
			SoundSource thisCategory = SoundSource.valueOf(packet.category);
			if (thisCategory == SoundSource.MUSIC) {
				Minecraft mc = Minecraft.m_91087_();
				MusicManager musicTicker = mc.m_91397_();
				// An empty sound path means calling m_120186_ and starting nothing new.
				if (packet.name.m_135815_().length() == 0) {
					musicTicker.m_120186_();
					return;
				}

				try {
					musicSelector = new Music(new SoundEvent(packet.name), 0, 0, true);

					// If this check passes and the held sound has the same name, the request is
					// ignored, so sending it again does not restart the track.
					if (musicTicker.m_120187_(musicSelector)
							&& musicTicker.f_120179_.m_7904_().equals(packet.name)) {
						return;
					}

					// Otherwise m_120186_ runs before the new Music is passed to m_120184_.
					musicTicker.m_120186_();
					musicTicker.m_120184_(musicSelector);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				SoundUtil.playSound(packet.id, packet.x, packet.y, packet.z, new SoundEvent(packet.name), thisCategory,
						packet.volume, packet.pitch, packet.repeat, packet.fade);
			}
		}
	}
}

/*
 * Spawns a burst of particles on the client around a point. The sender supplies a particle, a
 * centre position and a motion, a spread for each, and a count. encode sends the particle type as
 * its registry int id, then twelve doubles, then the count, and finally the particle's own data.
 * On receipt, each particle in the count gets a position and a motion jittered uniformly within
 * the given spread.
 */
package com.evravan.nmcmobs.network.packets.client;

import com.evravan.nmcmobs.network.SimplePacket;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class SpawnParticlePacket implements SimplePacket {

	/**
	 * posOffset and motionOffset are the full widths of the spread on each axis, not radii.
	 */
	private Vec3 pos, motion, posOffset, motionOffset;
	private int number;
	private ParticleOptions particle;

	public SpawnParticlePacket() {}

	public SpawnParticlePacket(ParticleOptions particle, Vec3 pos, Vec3 motion, Vec3 posOffset, Vec3 motionOffset, int number) {
		this.particle = particle;
		this.pos = pos;
		this.motion = motion;
		this.posOffset = posOffset;
		this.motionOffset = motionOffset;
		this.number = number;
	}

	@Override
	public void encode(FriendlyByteBuf buf) {
		// The type travels as an int registry id, so both sides need the same registry ordering.
		buf.writeInt(Registry.f_122829_.m_7447_(this.particle.m_6012_()));
		buf.writeDouble(this.pos.f_82479_);
		buf.writeDouble(this.pos.f_82480_);
		buf.writeDouble(this.pos.f_82481_);
		buf.writeDouble(this.motion.f_82479_);
		buf.writeDouble(this.motion.f_82480_);
		buf.writeDouble(this.motion.f_82481_);
		buf.writeDouble(this.posOffset.f_82479_);
		buf.writeDouble(this.posOffset.f_82480_);
		buf.writeDouble(this.posOffset.f_82481_);
		buf.writeDouble(this.motionOffset.f_82479_);
		buf.writeDouble(this.motionOffset.f_82480_);
		buf.writeDouble(this.motionOffset.f_82481_);
		buf.writeInt(this.number);
		// The particle's own options go last because decode must know the type before it can read
		// them.
		this.particle.m_7711_(buf);
	}

	@Override
	public void decode(FriendlyByteBuf buf) {
		ParticleType<?> particle_type = Registry.f_122829_.m_7942_(buf.readInt());
		// An id missing from the registry falls back to a fixed ParticleTypes constant instead of
		// failing.
		if (particle_type == null) {
			particle_type = ParticleTypes.f_123810_;
		}
		double xPos = buf.readDouble();
		double yPos = buf.readDouble();
		double zPos = buf.readDouble();
		double xMot = buf.readDouble();
		double yMot = buf.readDouble();
		double zMot = buf.readDouble();
		double xPosOff = buf.readDouble();
		double yPosOff = buf.readDouble();
		double zPosOff = buf.readDouble();
		double xMotOff = buf.readDouble();
		double yMotOff = buf.readDouble();
		double zMotOff = buf.readDouble();
		this.number = buf.readInt();
		// Read after the count, matching the order used by encode.
		this.particle = this.readParticle(buf, particle_type);
		this.pos = new Vec3(xPos, yPos, zPos);
		this.motion = new Vec3(xMot, yMot, zMot);
		this.posOffset = new Vec3(xPosOff, yPosOff, zPosOff);
		this.motionOffset = new Vec3(xMotOff, yMotOff, zMotOff);
	}

	/**
	 * The type parameter ties the deserializer's result to the given type, so the result is a
	 * typed ParticleOptions without a cast.
	 */
	private <T extends ParticleOptions> T readParticle(FriendlyByteBuf packetBuffer, ParticleType<T> particleTypeIn) {
		return particleTypeIn.m_123743_().m_6507_(particleTypeIn, packetBuffer);
	}

	@Override
	public void consume(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			final Minecraft mc = Minecraft.m_91087_();
			final ClientLevel world = mc.f_91073_;
			Random rand = world.f_46441_;
			// A count of zero or less spawns nothing.
			for (int i = 0; i < this.number; i++) {
				// Each axis is base + r*offset - offset/2, with r from nextFloat in [0,1), so
				// values centre on the base: for pos.x 10 and offset 4, r 0.25 gives 10 + 1 - 2 =
				// 9, and the range runs from 8 to just under 12.
				double px = this.pos.f_82479_ + rand.nextFloat() * this.posOffset.f_82479_ - this.posOffset.f_82479_/2;
				double py = this.pos.f_82480_ + rand.nextFloat() * this.posOffset.f_82480_ - this.posOffset.f_82480_/2;
				double pz = this.pos.f_82481_ + rand.nextFloat() * this.posOffset.f_82481_ - this.posOffset.f_82481_/2;
				double mx = this.motion.f_82479_ + rand.nextFloat() * this.motionOffset.f_82479_ - this.motionOffset.f_82479_/2;
				double my = this.motion.f_82480_ + rand.nextFloat() * this.motionOffset.f_82480_ - this.motionOffset.f_82480_/2;
				double mz = this.motion.f_82481_ + rand.nextFloat() * this.motionOffset.f_82481_ - this.motionOffset.f_82481_/2;
				world.m_7106_(this.particle, px, py, pz, mx, my, mz);
			}
		});
		ctx.get().setPacketHandled(true);
	}
}

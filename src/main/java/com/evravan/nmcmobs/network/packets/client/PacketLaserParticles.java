/*
 * Sends a laser beam from server to client as two end points, a colour and spread settings, and
 * draws it there as particles. The client asks RayTraceHelper for points along the segment at the
 * given precision. It scatters amountParticles particles around each point and keeps only those
 * within 64 blocks of the local player. The walk ends after the first point whose block passes the
 * m_60767_().m_76334_() test, so the beam stops at that block.
 */
package com.evravan.nmcmobs.network.packets.client;

import com.evravan.nmcmobs.entities.helpers.laser.LaserParticlesData;
import com.evravan.nmcmobs.entities.helpers.laser.RayTraceHelper;
import com.evravan.nmcmobs.network.SimplePacket;
import com.evravan.nmcmobs.setup.init.ModParticleTypes;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class PacketLaserParticles implements SimplePacket {

    private double px1, py1, pz1;
    private double px2, py2, pz2;
    private double r, g, b;
    private int amountParticles;
    private int precision;
    private float spaceout;
    /**
     * Sent as its ordinal, so both sides need the same LASER_SIZE constant order.
     */
    private LaserParticlesData.LASER_SIZE size;

    public PacketLaserParticles() {
    }

    public PacketLaserParticles(Vec3 pos1, Vec3 pos2, Vec3 color, int pr, float spaceout, int amount, LaserParticlesData.LASER_SIZE size) {
        this.px1 = pos1.f_82479_;
        this.py1 = pos1.f_82480_;
        this.pz1 = pos1.f_82481_;
        this.px2 = pos2.f_82479_;
        this.py2 = pos2.f_82480_;
        this.pz2 = pos2.f_82481_;
        this.r = color.f_82479_;
        this.g = color.f_82480_;
        this.b = color.f_82481_;
        this.precision = pr;
        this.spaceout = spaceout;
        this.amountParticles = amount;
        this.size = size;
    }

    /**
     * Defaults are spread 2, 15 particles per point and NORMAL size; the three-vector form below
     * also uses precision 15.
     */
    public PacketLaserParticles(Vec3 pos1, Vec3 pos2, Vec3 color, int pr) {
        this(pos1, pos2, color, pr, 2F, 15, LaserParticlesData.LASER_SIZE.NORMAL);
    }

    public PacketLaserParticles(Vec3 pos1, Vec3 pos2, Vec3 color) {
        this(pos1, pos2, color, 15, 2F, 15, LaserParticlesData.LASER_SIZE.NORMAL);
    }

    @Override
    public void encode(FriendlyByteBuf buf) {
        // Field order here must match decode exactly, since the buffer carries no field names.
        buf.writeDouble(px1);
        buf.writeDouble(py1);
        buf.writeDouble(pz1);
        buf.writeDouble(px2);
        buf.writeDouble(py2);
        buf.writeDouble(pz2);
        buf.writeDouble(r);
        buf.writeDouble(g);
        buf.writeDouble(b);
        buf.writeInt(precision);
        buf.writeFloat(spaceout);
        buf.writeInt(amountParticles);
        buf.writeInt(size.ordinal());
    }

    @Override
    public void decode(FriendlyByteBuf buf) {
        this.px1 = buf.readDouble();
        this.py1 = buf.readDouble();
        this.pz1 = buf.readDouble();
        this.px2 = buf.readDouble();
        this.py2 = buf.readDouble();
        this.pz2 = buf.readDouble();
        this.r = buf.readDouble();
        this.g = buf.readDouble();
        this.b = buf.readDouble();
        this.precision = buf.readInt();
        this.spaceout = buf.readFloat();
        this.amountParticles = buf.readInt();
        this.size = LaserParticlesData.LASER_SIZE.values()[buf.readInt()];
    }

    @SuppressWarnings("deprecation")
    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            ClientLevel world = mc.f_91073_;
            LocalPlayer ply = mc.f_91074_;

            List<Vec3> pos = RayTraceHelper.getRayTracePoints(world, new Vec3(px1, py1, pz1), new Vec3(px2, py2, pz2), precision, false);
            for (int i = 0; i < pos.size(); i++) {
                Vec3 vec = pos.get(i);
                // With the defaults, each point gets 15 particle attempts, so a trace of 10 points
                // tries 150.
                int amount = amountParticles;
                for (int j = 0; j < amount; j++) {
                    // Each offset lies in [-0.5, 0.5) times spaceout/precision; with the defaults
                    // 2 and 15 that is about ±0.067 blocks per axis.
                    double rx = (world.f_46441_.nextFloat() - 0.5F) * spaceout / precision;
                    double ry = (world.f_46441_.nextFloat() - 0.5F) * spaceout / precision;
                    double rz = (world.f_46441_.nextFloat() - 0.5F) * spaceout / precision;
                    // NORMAL picks LASER; any other size picks BIGLASER.
                    SimpleParticleType laser = size == LaserParticlesData.LASER_SIZE.NORMAL ? ModParticleTypes.LASER.get() : ModParticleTypes.BIGLASER.get();
                    if (ply.m_20275_(vec.m_7096_() + rx, vec.m_7098_() + ry, vec.m_7094_() + rz) < 4096) { // only within 64 blocks of the player
                        world.m_6485_(laser, true, vec.m_7096_() + rx, vec.m_7098_() + ry, vec.m_7094_() + rz, r, g, b);
                    }
                }
                // This point's particles are already drawn before the check, so the point where
                // the beam stops still shows its cloud.
                BlockPos p = new BlockPos(vec);
                if (world.m_8055_(p).m_60767_().m_76334_()) {
                    break;
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }

}

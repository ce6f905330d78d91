/*
 * Sets up the mod's single network channel and registers each packet class on it. Every class goes
 * through reg. reg gives the class the next numeric id and wires in SimplePacket's encode and
 * consume, plus a decoder that builds a new instance and lets it fill its own fields.
 * registerMessages must run on both sides in the same order, since ids follow call order.
 */
package com.evravan.nmcmobs.network;

import com.evravan.nmcmobs.NMCMobs;
import com.evravan.nmcmobs.network.packets.client.C2SFlyControllingPacket;
import com.evravan.nmcmobs.network.packets.client.PacketLaserParticles;
import com.evravan.nmcmobs.network.packets.client.PlayerMotionPacket;
import com.evravan.nmcmobs.network.packets.client.S2CAttachEntityToEntityPacket;
import com.evravan.nmcmobs.network.packets.client.S2CPlayStoppableSound;
import com.evravan.nmcmobs.network.packets.client.S2CSetEntityBooleanPacket;
import com.evravan.nmcmobs.network.packets.client.S2CStopStoppableSound;
import com.evravan.nmcmobs.network.packets.client.SpawnParticlePacket;

import java.lang.reflect.InvocationTargetException;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {

    private static final String VERSION = "1.0";
    private static int NEXT_INDEX = 0;

    /**
     * Client and server accept each other only when both report exactly the string in VERSION.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("nmcmobs", "main"), () -> VERSION,
        (version) -> VERSION.equals(version), (version) -> VERSION.equals(version));
        
    /**
     * Ids start at 0 and rise by one per call, so inserting a class shifts every later id. Each
     * packet class needs an accessible no-argument constructor for the decoder.
     */
    private static <T extends SimplePacket> void reg(Class<T> packetClass) {
        INSTANCE.registerMessage(NEXT_INDEX++, packetClass, SimplePacket::encode, (buffer) -> {
            SimplePacket packet = null;
            try {
                packet = packetClass.getDeclaredConstructor().newInstance();
                // The blank instance reads its fields from the buffer in the same order its encode
                // wrote them.
                packet.decode(buffer);
            } catch (InstantiationException | IllegalAccessException e) {
                NMCMobs.LOGGER.error("Error instantiating packet " + packetClass.getName(), e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            return packetClass.cast(packet);
        }, SimplePacket::consume);
    }

    public static void registerMessages() {
        // ======= SERVERBOUND PACKETS

        /*
         * C2S
         * Sent by the player to the server to control a flying mount.
         */
        reg(C2SFlyControllingPacket.class);

        // ======= CLIENTBOUND PACKETS

        reg(PlayerMotionPacket.class);
        reg(S2CSetEntityBooleanPacket.class);
        reg(SpawnParticlePacket.class);
        reg(S2CAttachEntityToEntityPacket.class);
        reg(S2CPlayStoppableSound.class);
        reg(S2CPlayStoppableSound.class);
        reg(S2CStopStoppableSound.class);
        reg(PacketLaserParticles.class);
    }

    
}

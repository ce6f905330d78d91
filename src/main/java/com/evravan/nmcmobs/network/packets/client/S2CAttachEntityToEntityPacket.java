/*
 * Tells clients to attach one entity to another at an offset, or to detach it. Entities travel as
 * the int ids from m_142049_. The client resolves both through NMCUtility.getEntityByID before
 * calling AttachController.
 */
package com.evravan.nmcmobs.network.packets.client;

import com.evravan.nmcmobs.entities.attachment.AttachController;
import com.evravan.nmcmobs.network.SimplePacket;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class S2CAttachEntityToEntityPacket implements SimplePacket {

    int attachedEntityID = -1;
    /**
     * -1 means no target. It stays -1 when the constructor gets a null target, and consume then
     * detaches instead of attaching.
     */
    int attachedToEntityID = -1;
    double offsetX;
    double offsetY;
    double offsetZ;

    public S2CAttachEntityToEntityPacket() {
    }

    public S2CAttachEntityToEntityPacket(Entity attachedEntity, @Nullable Entity attachedToEntity, double offsetX,
            double offsetY, double offsetZ) {
        attachedEntityID = attachedEntity.m_142049_();
        if (attachedToEntity != null) {
            attachedToEntityID = attachedToEntity.m_142049_();
        }
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    /**
     * Attaches with zero offset, or detaches when the target is null.
     */
    public S2CAttachEntityToEntityPacket(Entity attachedEntity, @Nullable Entity attachedToEntity) {
        this(attachedEntity, attachedToEntity, 0, 0, 0);
    }

    @Override
    public void encode(FriendlyByteBuf buffer) {
        // Read back in decode in this same order: two ints, then three doubles.
        buffer.writeInt(attachedEntityID);
        buffer.writeInt(attachedToEntityID);
        buffer.writeDouble(offsetX);
        buffer.writeDouble(offsetY);
        buffer.writeDouble(offsetZ);
    }

    @Override
    public void decode(FriendlyByteBuf buffer) {
        attachedEntityID = buffer.readInt();
        attachedToEntityID = buffer.readInt();
        offsetX = buffer.readDouble();
        offsetY = buffer.readDouble();
        offsetZ = buffer.readDouble();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {

            // Any negative target id, not only -1, takes the detach branch.
            if (attachedToEntityID >= 0) {
                AttachController.attach(NMCUtility.getEntityByID(attachedEntityID), NMCUtility.getEntityByID(attachedToEntityID),
                        offsetX, offsetY, offsetZ);
            } else {
                AttachController.detach(NMCUtility.getEntityByID(attachedEntityID));
            }

        });
        ctx.get().setPacketHandled(true);
    }
}

/*
 * Tells the client to set one boolean flag on an entity identified by its network id, with Type
 * choosing which flag. The Type's int code, the id and the value are written and read in that
 * order, and consume applies the change on the main thread.
 */
package com.evravan.nmcmobs.network.packets.client;

import com.evravan.nmcmobs.entities.passive.mountables.UnicornEntity;
import com.evravan.nmcmobs.network.SimplePacket;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;

public class S2CSetEntityBooleanPacket implements SimplePacket {

	private Type type;
	private int id;
	private boolean value;

	public S2CSetEntityBooleanPacket() {}

	/**
	 * The last argument is the value for whichever flag type names, not only the dismounting flag.
	 */
	public S2CSetEntityBooleanPacket(Type type, int id, boolean dismountingPrevented) {
		this.type = type;
		this.id = id;
		this.value = dismountingPrevented;
	}

	@Override
	public void encode(FriendlyByteBuf buf) {
		buf.writeInt(this.type.i);
		buf.writeInt(this.id);
		buf.writeBoolean(this.value);
	}

	@Override
	public void decode(FriendlyByteBuf buffer) {
		this.type = Type.get(buffer.readInt());
		this.id = buffer.readInt();
		this.value = buffer.readBoolean();
	}

	@Override
	public void consume(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			Entity entity = NMCUtility.Client.getEntityByID(this.id);
			// An id with no entity on the client, or an entity of the wrong class for the chosen
			// flag, is silently ignored.
			if (entity != null) {
				switch (this.type) {
					case DISMOUNTING_PREVENTED:
						if (entity instanceof LivingEntity) {
							NMCUtility.setDismountingPrevented((LivingEntity)entity, this.value);
						}
						break;
					case ALWAYS_RENDER_AS_SADDLED:
						if (entity instanceof UnicornEntity) {
							((UnicornEntity) entity).setAlwaysRenderAsSaddled(this.value);
						}
						break;
				}
			}
		});
		ctx.get().setPacketHandled(true);
	}

	/**
	 * Only the int codes cross the wire, so they must stay unique and identical on both sides.
	 */
	public enum Type {

		DISMOUNTING_PREVENTED(0),
		ALWAYS_RENDER_AS_SADDLED(1);

		private final int i;

		Type(int i) {
			this.i = i;
		}

		private final static Map<Integer, Type> typeMap = new HashMap<>();
		static {
			for (Type type : Type.values()) {
				typeMap.put(type.i, type);
			}
		}

		/**
		 * Looks the code up in the map filled when the class loads; an unknown code gives null.
		 */
		public static Type get(int i) {
			return typeMap.get(i);
		}
	}
}

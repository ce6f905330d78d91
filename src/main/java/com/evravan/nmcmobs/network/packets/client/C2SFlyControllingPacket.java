/*
 * Carries a rider's flying-mount command from client to server. On receipt, queued work finds the
 * sender's vehicle via m_20202_ and checks that it implements IFlyControllable and passes its
 * canControl test. It also requires both the vehicle and the player to pass m_6084_ and the
 * vehicle to be tamed. act then applies the command as a flight flag and a vertical motion value.
 */
package com.evravan.nmcmobs.network.packets.client;

import com.evravan.nmcmobs.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class C2SFlyControllingPacket implements SimplePacket {
    private FlyAction action;

    public C2SFlyControllingPacket() {
    }

    public C2SFlyControllingPacket(FlyAction action) {
        this.action = action;
    }

    @Override
    public void encode(FriendlyByteBuf buf) {
        buf.m_130068_(action);
    }

    @Override
    public void decode(FriendlyByteBuf buffer) {
        action = buffer.m_130066_(FlyAction.class);
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                Entity ride = player.m_20202_();
                if (IFlyControllable.canControl(ride)) {
                    if (ride.m_6084_() && player.m_6084_() && ((IFlyControllable) ride).isEntityTamed()) {
                        act((IFlyControllable) ride, action);
                    }
                }
            }
        });
        // Marked handled at once; the queued work runs later on the main thread.
        ctx.get().setPacketHandled(true);
    }

    /**
     * Returns the action unchanged. LAUNCH always sets flying and motion 2. UP sets motion 2 only
     * if the mount is already flying and otherwise does nothing. DOWN sets -2 whether flying or
     * not.
     */
    public static FlyAction act(IFlyControllable ride, FlyAction action) {
        switch (action) {
            case LAUNCH:
                ride.setEntityFlying(true);
                ride.setVerticalMotion(2);
                break;
            case UP:
                if (ride.isEntityFlying()) {
                    ride.setVerticalMotion(2);
                }
                break;
            case DOWN:
                ride.setVerticalMotion(-2);
                break;
        }
        return action;
    }

    public enum FlyAction {
        LAUNCH,
        UP,
        DOWN,
    }

    public interface IFlyControllable {
        /**
         * False for null or for any entity not implementing this interface, so callers can pass
         * the vehicle unchecked.
         */
        static boolean canControl(final Entity entity) {
            return entity instanceof IFlyControllable && ((IFlyControllable) entity).canControl();
        }

        /**
         * Controls whether the player is able to control the mount; by default the entity must be tamed and
         * equipped with a saddle
         */
        default boolean canControl() {
            return isEntityTamed() && isEntitySaddled();
        }

        boolean isEntityFlying();

        boolean isEntityTamed();

        boolean isEntitySaddled();

        void setEntityFlying(boolean isEntityFlying);

        void setVerticalMotion(float vertical);
    }
}

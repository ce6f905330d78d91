/*
 * Reads the space and left-shift keys on each client tick while the local player rides a tamed
 * fly-controllable entity, and sends the resulting action to the server. Two space presses in
 * quick succession become LAUNCH and any other press becomes UP, while left shift gives DOWN.
 */
package com.evravan.nmcmobs.entities.controller;

import com.evravan.nmcmobs.network.PacketHandler;
import com.evravan.nmcmobs.network.packets.client.C2SFlyControllingPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 *
 * Only used in certain entities.  Make sure they implement the interface properly!
 *
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class FlyMovementControlClient {
    /**
     * Shared by every ride. It is set to 7 on each space press and counted down once per START
     * tick.
     */
    private static int DOUBLE_JUMP_TIMER = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        if (player != null) {
            Entity ride = player.m_20202_();
            // Skips the tick unless the ride is controllable, the player is alive, the client
            // check passes and no screen is open.
            if (!C2SFlyControllingPacket.IFlyControllable.canControl(ride)  ||  !player.m_6084_()  ||  !minecraft.m_91302_()  ||  minecraft.f_91080_ != null) {
                return;
            }
            if (event.phase == TickEvent.Phase.START) {
                Options settings = minecraft.f_91066_;
                // These are cleared before the tamed check, so this also happens on untamed rides.
                player.m_20260_(false);
                settings.f_92090_.m_7249_(false);
                final C2SFlyControllingPacket.IFlyControllable drag = (C2SFlyControllingPacket.IFlyControllable)ride;
                if (!drag.isEntityTamed()) {
                    return;
                }
                C2SFlyControllingPacket.FlyAction type = null;
                if(DOUBLE_JUMP_TIMER > 0){
                    DOUBLE_JUMP_TIMER--;
                }
                if(GLFW.glfwGetKey(minecraft.m_91268_().m_85439_(), GLFW.GLFW_KEY_SPACE) == 1) {
                    // The decrement happens first, so a press 2 to 6 ticks after the last one sees
                    // 5 to 1 and launches. Holding space sees 6 on every tick and stays UP.
                    type = C2SFlyControllingPacket.act(drag, (DOUBLE_JUMP_TIMER > 0 && DOUBLE_JUMP_TIMER < 6) ? C2SFlyControllingPacket.FlyAction.LAUNCH : C2SFlyControllingPacket.FlyAction.UP);
                    DOUBLE_JUMP_TIMER = 7;
                }
                // Checked after space, so shift wins when both keys are held.
                if(GLFW.glfwGetKey(minecraft.m_91268_().m_85439_(), GLFW.GLFW_KEY_LEFT_SHIFT) == 1) {
                    type = C2SFlyControllingPacket.act(drag, C2SFlyControllingPacket.FlyAction.DOWN);
                }

                if (type != null) {
                    PacketHandler.INSTANCE.sendToServer(new C2SFlyControllingPacket(type));
                }
            }
        }
    }
}

package com.evravan.nmcmobs.entities.controller;

import com.evravan.nmcmobs.entities.hostile.dragon.AbstractDragonEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Common Event Handler for movement of fly controllable entities
 *
 * Prevents players from dismounting a dragon while it is not on the ground.
 */
@Mod.EventBusSubscriber
public class FlyMovementControlCommon {

    @SubscribeEvent
    public static void onDismount(EntityMountEvent event) {
        Entity rider = event.getEntityMounting();
        Entity ride = event.getEntityBeingMounted();

        if (rider instanceof Player && ride instanceof AbstractDragonEntity) {
            // EntityMountEvent fires for both mounting and dismounting. Only a dismount is
            // cancelled, and only while m_20096_ is false.
            if (!ride.m_20096_() && event.isDismounting()) {
                event.setCanceled(true);
            }
        }
    }
}

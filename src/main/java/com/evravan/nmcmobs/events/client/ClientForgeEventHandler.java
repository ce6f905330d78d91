/*
 * Client-side listeners that block player input while IMMOBILITY matches or the player is frozen,
 * black out fog colour under INK_BLINDNESS, and pass fog rendering to InkBlindnessEffect.
 * cancelJump reads the frozen flag from the duck and clears it when worn items grant freeze
 * immunity. It then clears the input fields and finally runs the dismount check, which uses the
 * same adjusted flag.
 */
package com.evravan.nmcmobs.events.client;

import com.evravan.nmcmobs.api.IArmorFreezeImmunity;
import com.evravan.nmcmobs.ducks.EntityDuck;
import com.evravan.nmcmobs.ducks.LivingEntityDuck;
import com.evravan.nmcmobs.effects.InkBlindnessEffect;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.client.player.Input;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClientForgeEventHandler {


    @SubscribeEvent
    public static void cancelJump(final MovementInputUpdateEvent event) {
        Player player = event.getPlayer();
        Input in = event.getInput();

        LivingEntityDuck duck = (LivingEntityDuck) player;
        boolean isFrozen = duck.isFrozen();
        int armor = 0;
        // armor reaches 4 either at once, from any IArmorFreezeImmunity item whose requiresFullSet
        // is false, or by 1 for each full-set item. For example, three full-set items give 3,
        // which leaves isFrozen unchanged.
        for (ItemStack stack : player.m_6168_()) {
            Item item = stack.m_41720_();
            if (item instanceof IArmorFreezeImmunity i) {
                //check it does not require a full set
                if (!i.requiresFullSet()) {
                    //we just set it to pass the check
                    armor = 4;
                    break;
                } else {
                    //otherwise just increment and check below
                    armor += 1;

                }
            }
        }
        if (armor >= 4) {
            isFrozen = false;
        }
        // Every boolean input field is cleared and both float fields are set to 0. IMMOBILITY
        // still blocks input even when armour has cleared isFrozen.
        if (player.m_21023_(ModEffects.IMMOBILITY.get()) || (isFrozen)) {
            in.f_108569_ = false;
            in.f_108568_ = false;
            in.f_108572_ = false;
            in.f_108570_ = false;
            in.f_108571_ = false;
            in.f_108573_ = false;
            in.f_108567_ = 0.0F;
            in.f_108566_ = 0.0F;
        }
        if (player.m_20202_() != null) {
            final Entity mount = player.m_20202_();
            EntityDuck duck2 = NMCUtility.getDuck(mount);
            // isFrozen here is the armour-adjusted value, so an immune player keeps f_108573_
            // unless the mount's duck prevents dismounting.
            if (duck2.isDismountingPrevented() || (isFrozen)) {
                in.f_108573_ = false;
            }
        }
    }


    @SubscribeEvent
    public static void blackFog(EntityViewRenderEvent.FogColors event) {
        Entity cameraEntity = event.getCamera().m_90592_();
        if (cameraEntity instanceof LivingEntity) {
            MobEffectInstance effect = ((LivingEntity) cameraEntity).m_21124_(ModEffects.INK_BLINDNESS.get());
            if (effect != null) {
                // Any INK_BLINDNESS instance, whatever its amplifier, sets all three fog colour
                // channels to 0.
                event.setBlue(0.0F);
                event.setGreen(0.0F);
                event.setRed(0.0F);
            }
        }
    }

    @SubscribeEvent
    public static void denseFog(EntityViewRenderEvent.RenderFogEvent event) {
        InkBlindnessEffect.updateFog(event);
    }

    @SubscribeEvent
    public static void clientLoggedIn(ClientPlayerNetworkEvent.LoggedInEvent event) {
        event.getPlayer();
    }
}

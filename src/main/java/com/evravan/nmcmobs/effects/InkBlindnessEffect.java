/*
 * Gives ink blindness its visual through a fog handler. While the camera's entity is a player with
 * the INK_BLINDNESS effect, the handler overrides the near and far fog distances and cancels the
 * event so those values are used. As a CustomEffect it also gets the death hook.
 */
package com.evravan.nmcmobs.effects;

import com.evravan.nmcmobs.setup.init.ModEffects;

import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.material.FogType;
import net.minecraftforge.client.event.EntityViewRenderEvent;

public class InkBlindnessEffect extends CustomEffect
{
    public InkBlindnessEffect(int liquidColorIn)
    {
        super(liquidColorIn);
    }

    public static void updateFog(EntityViewRenderEvent.RenderFogEvent event) {
        // Only a player camera entity is affected; for any other the event is left untouched.
        if (event.getCamera().m_90592_() instanceof Player) {
            Player player = (Player) event.getCamera().m_90592_();
            MobEffectInstance effectInstance = player.m_21124_(ModEffects.INK_BLINDNESS.get());
            // Without the effect the event is not changed, so normal fog applies.
            if (effectInstance != null) {
                // fog closes in towards 4 blocks, fading out over the last second of the effect
                float start = 0f;
                // The remaining ticks divided by 20, capped at 1, is the weight: 60 ticks left
                // gives 1 and a far plane of 4, 10 ticks gives halfway to the renderer's own
                // distance, 0 gives that distance.
                float end = Mth.m_14179_(Math.min(1, effectInstance.m_19557_() / 20f), event.getRenderer().m_109152_(), 4f);

                // Sky fog keeps a near plane of 0 and pulls the far plane in by a further 20%, so
                // an end of 4 becomes 3.2.
                if (event.getMode() == FogRenderer.FogMode.FOG_SKY) {
                    end *= 0.8f;
                } else {
                    // For other fog a camera in water gets a fixed near plane of -4, anything else
                    // a quarter of the far plane, e.g. 1 when end is 4.
                    if (event.getCamera().m_167685_() == FogType.WATER) {
                        start = -4f;
                    } else {
                        start = end * 0.25f;
                    }
                }

                event.setNearPlaneDistance(start);
                event.setFarPlaneDistance(end);
                // Cancelling is what makes the near and far values set above take effect.
                event.setCanceled(true);
            }
        }
    }
}

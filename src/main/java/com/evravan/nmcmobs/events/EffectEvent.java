/*
 * Applies per-tick damage and movement changes for mod effects on every living update, but only
 * when the level's m_5776_ is false. livingTick passes the event's entity to updatesEffects, which
 * is public and holds all of the logic.
 */
package com.evravan.nmcmobs.events;

import com.evravan.nmcmobs.effects.AOEEffect;
import com.evravan.nmcmobs.effects.AOEElectricEffect;
import com.evravan.nmcmobs.effects.BleedingEffect;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.setup.init.ModEffects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EffectEvent {
    @SubscribeEvent
    public static void livingTick(LivingEvent.LivingUpdateEvent event) {
        LivingEntity living = event.getEntityLiving();
        updatesEffects(living);
    }

    public static void updatesEffects(LivingEntity living) {
        if (!living.f_19853_.m_5776_()) {
            if (living.m_21023_(ModEffects.AOE_BLAST.get())) {
                // Damage equals 3 times the AOE_BLAST amplifier and is dealt on every tick, so
                // amplifier 0 deals 0 and amplifier 2 deals 6.
                living.m_6469_(AOEEffect.DAMAGE_SOURCE, 3.0F * living.m_21124_(ModEffects.AOE_BLAST.get()).m_19564_());
            }
            if (living.m_21023_(ModEffects.IMMOBILITY.get())) {
                // When m_20069_ is true, the entity is put back at its own position and all motion
                // is zeroed; otherwise only the vertical component f_82480_ is kept.
                if (living.m_20069_()) {
                    living.m_6021_(living.m_20185_(), living.m_20186_(), living.m_20189_());
                    EntityHelper.setEntityMotion(living, 0, 0, 0);
                } else {
                    EntityHelper.setEntityMotion(living, 0, living.m_20184_().f_82480_, 0);
                }
            }
            // The AOE_ELECTRIC hit lands only when game time is divisible by 20, so once every 20
            // ticks, and deals damage equal to the amplifier.
            if (living.m_21023_(ModEffects.AOE_ELECTRIC.get()) && living.f_19853_.m_46467_() % 20 == 0L) {
                living.m_6469_(AOEElectricEffect.DAMAGE_SOURCE, 1.0F * living.m_21124_(ModEffects.AOE_ELECTRIC.get()).m_19564_());
            }
            if (living.m_21023_(ModEffects.BLEEDING.get())) {
                final int amplifier = living.m_21124_(ModEffects.BLEEDING.get()).m_19564_();
                // An amplifier of 7 or more deals a single 10 damage and then removes BLEEDING.
                // Below 7, damage comes whenever f_19797_ is a multiple of 60: 3 at amplifier 6
                // and 2 otherwise.
                if (amplifier >= 7) {
                    living.m_6469_(BleedingEffect.DAMAGE_SOURCE, 10);
                    living.m_21195_(ModEffects.BLEEDING.get());
                } else {
                    if (living.f_19797_ % 60 == 0) {
                        living.m_6469_(BleedingEffect.DAMAGE_SOURCE, amplifier == 6 ? 3.0F : 2.0F);
                    }
                }
            }
        }

    }
}

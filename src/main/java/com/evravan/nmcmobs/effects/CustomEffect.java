/*
 * Base class for effects that are neutral by default, offering empty initial, finish and
 * performCustomEffect hooks for subclasses to override. A static LivingDeathEvent handler walks
 * the dying entity's active effects and calls finish on each one backed by a CustomEffect.
 * Subclasses can choose another category through the protected constructor.
 */
package com.evravan.nmcmobs.effects;

import java.util.Collection;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CustomEffect extends MobEffect
{
    public CustomEffect(int liquidColorIn)
    {
        this(MobEffectCategory.NEUTRAL, liquidColorIn);
    }

    protected CustomEffect(MobEffectCategory type, int liquidColorIn)
    {
        super(type, liquidColorIn);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier)
    {
        // Answers true for every duration and amplifier, unlike the modulo schedules in the other
        // effects here.
        return true;
    }

    public void initial(LivingEntity entity) {}

    public void finish(LivingEntity entity) {}

    public void performCustomEffect(MobEffectInstance effectInstance, LivingEntity entity) {}

    @SubscribeEvent
    public static void finishEffectsOnDeath(LivingDeathEvent event)
    {
        LivingEntity entity = event.getEntityLiving();
        Collection<MobEffectInstance> effects = entity.m_21220_();
        // An entity with no active effects makes this a no-op, and instances of plain MobEffect
        // types are skipped.
        effects.forEach(effectInstance ->
        {
            // finish runs once per matching instance and receives only the entity, not the
            // instance.
            if(effectInstance.m_19544_() instanceof CustomEffect)
            {
                ((CustomEffect)effectInstance.m_19544_()).finish(entity);
            }
        });
    }
}

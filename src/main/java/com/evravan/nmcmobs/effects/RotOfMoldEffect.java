/*
 * Defines an effect whose constructor registers a modifier that multiplies one attribute's total
 * by zero, since MULTIPLY_TOTAL with -1 scales it by 1 + (-1). When m_6385_ runs it also strips
 * the entity's beneficial effects and sets its health to 1. m_6584_ sets the spacing, and no
 * curative items are offered.
 */
package com.evravan.nmcmobs.effects;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public class RotOfMoldEffect extends MobEffect
{
    public RotOfMoldEffect(MobEffectCategory typeIn, int liquidColorIn)
    {
        super(typeIn, liquidColorIn);

        //Reduce this attribute by 100% while inflicted
        this.m_19472_(Attributes.f_22284_, "da4fa07c-a645-41f2-88a5-d894b57e6da3", -1.00D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void m_6385_(LivingEntity entityLivingBaseIn, AttributeMap attributeMapIn, int amplifier)
    {
        // The base behaviour runs first; the stripping and health change follow it.
        super.m_6385_(entityLivingBaseIn, attributeMapIn, amplifier);
        //Remove all beneficial effects
        Set<MobEffectInstance> shields = entityLivingBaseIn.m_21220_().stream().filter(m ->
                m.m_19544_().m_19486_()).collect(Collectors.toSet());
        // Matching instances are first collected into a separate set and only then removed, so the
        // removal does not change the collection being streamed.
        shields.forEach(s ->
        {
            entityLivingBaseIn.m_21195_(s.m_19544_());
        });

        // Applies at any health: an entity above 1 drops to 1, and one between 0 and 1 is raised
        // to 1.
        entityLivingBaseIn.m_21153_(1.0f); //Leave a single health point
    }

    public static void turnShieldBackOn(LivingEntity entityLivingBaseIn)
    {
    }

    @Override
    public void m_6386_(LivingEntity entityLivingBaseIn, AttributeMap attributeMapIn, int amplifier)
    {
        // Only delegates to the base implementation; the effects removed earlier are not restored.
        super.m_6386_(entityLivingBaseIn, attributeMapIn, amplifier);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier)
    {
        // Spacing is 10 >> amplifier: 10, 5, 2, 1 for amplifiers 0 to 3, then 0 from 4, where true
        // is returned for every duration; Java uses only the low five bits of the shift count, so
        // amplifier 32 gives 10 again.
        int i = 10 >> amplifier;
        if (i > 0)
        {
            return duration % i == 0;
        }
        else
        {
            return true;
        }
    }

    public List<ItemStack> getCurativeItems()
    {
        // Collections.emptyList() is immutable; a caller that adds to it gets
        // UnsupportedOperationException.
        return Collections.emptyList();
    }
}

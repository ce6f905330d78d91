/*
 * Draws the meteor projectile as a mob-style entity. It uses a MeteoriteModel baked from the
 * METEORITE_LAYER layer definition and one fixed texture for every meteor.
 */
package com.evravan.nmcmobs.client.renderer.projectile;

import com.evravan.nmcmobs.client.model.other.MeteoriteModel;
import com.evravan.nmcmobs.entities.projectile.MeteorEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class MeteoriteRenderer extends MobRenderer<MeteorEntity, MeteoriteModel<MeteorEntity>>
{
    protected static final ResourceLocation TEXTURE = new ResourceLocation("nmcmobs", "textures/entity/meteor.png");

    public MeteoriteRenderer(EntityRendererProvider.Context context)
    {
        // 0.7F is passed to MobRenderer as the shadow radius.
        super(context, new MeteoriteModel<>(context.m_174023_(MeteoriteModel.METEORITE_LAYER)), 0.7F);
    }

    @Override
    @NotNull
    public ResourceLocation m_5478_(MeteorEntity entity)
    {
        // Every meteor gets the same texture, whatever its state.
        return TEXTURE;
    }
}

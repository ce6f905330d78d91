/*
 * Draws the phoenix with PhoenixModel through BaseNCCreatureRenderer, setting f_114477_ to 0.6 and
 * adding one rotation after the base class's own rotations.
 */
package com.evravan.nmcmobs.client.renderer.entity.passive;

import com.evravan.nmcmobs.client.model.passive.PhoenixModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nmcmobs.entities.passive.PhoenixEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renders PhoenixEntity. Like the gryphon, the body follows the bird's pitch.
 */
public class PhoenixRenderer extends BaseNCCreatureRenderer<PhoenixEntity> {
    public PhoenixRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new PhoenixModel());
        this.f_114477_ = 0.6F;
    }

    @Override
    protected void applyRotations(PhoenixEntity entityLiving, PoseStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
        // Runs after the base rotations, so the tilt by f_19860_ about the f_122223_ axis happens
        // in the already-turned body frame; the angle is not interpolated with partialTicks.
        matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(entityLiving.f_19860_));
    }
}

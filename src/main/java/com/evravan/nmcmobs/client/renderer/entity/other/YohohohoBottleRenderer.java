/*
 * Renders the bottle projectile with a GeckoLib model and, after the base rotations, tilts it by
 * two of the entity's own fields.
 */
package com.evravan.nmcmobs.client.renderer.entity.other;

import com.evravan.nmcmobs.client.model.other.YohohohoBottleEntityModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nmcmobs.entities.projectile.YohohohoBottleEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class YohohohoBottleRenderer
        extends BaseGeoEntityRenderer<YohohohoBottleEntity> {
    public YohohohoBottleRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new YohohohoBottleEntityModel());
    }

    @Override
    protected void applyRotations(YohohohoBottleEntity entityLiving, PoseStack matrixStackIn,
            float ageInTicks, float rotationYaw, float partialTicks) {
        // The base rotations come first. The bottle is then turned about f_122223_ by f_19860_ and
        // about f_122227_ by f_19859_, both read on every frame, so its tilt follows those fields.
        // partialTicks is not used in these two steps.
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
        matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(entityLiving.f_19860_));
        matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(entityLiving.f_19859_));
    }
}

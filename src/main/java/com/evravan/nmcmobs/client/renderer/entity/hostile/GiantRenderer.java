/*
 * Renders the giant through BaseNCMonsterRenderer. A fixed set of named bones is given a constant
 * light value in place of the world light, and the render type is built from the model provider's
 * texture.
 */
package com.evravan.nmcmobs.client.renderer.entity.hostile;

import com.evravan.nmcmobs.client.model.hostile.GiantModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nmcmobs.entities.hostile.giant.GiantEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class GiantRenderer extends BaseNCMonsterRenderer<GiantEntity>
{
    public GiantRenderer(EntityRendererProvider.Context renderManager)
    {
        super(renderManager, new GiantModel());
    }

    /**
     * A bone matches only when its name exactly equals one of the six listed names. A matching
     * bone gets 15728880 in place of packedLightIn. The value passed to the parent's recursion
     * applies to this bone's draw, and overlay, colour and alpha are passed through unchanged.
     */
    @Override
    public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red,
                                  float green, float blue, float alpha)
    {
        // these bones are drawn at full brightness
        if (bone.getName().equals("blade") || bone.getName().equals("left_eye") || bone.getName().equals("right_eye") ||
            bone.getName().equals("belttop") || bone.getName().equals("beltbottom") || bone.getName().equals("bomb2"))
            super.renderRecursively(bone, stack, bufferIn, 15728880, packedOverlayIn, red, green, blue, alpha);

        else
            super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }

    @Override
    public RenderType getRenderType(GiantEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
                                    VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation)
    {
        // The passed textureLocation is ignored. The model provider supplies the texture for this
        // giant.
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}

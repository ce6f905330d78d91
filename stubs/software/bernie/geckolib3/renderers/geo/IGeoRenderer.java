// Stand-in for GeckoLib 3: the host is not served here; this plain replacement lets the mod build and run.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.util.RenderUtils;

public interface IGeoRenderer<T> {
    GeoModelProvider<T> getGeoModelProvider();

    ResourceLocation getTextureLocation(T instance);

    default void render(GeoModel model, T animatable, float partialTicks, RenderType type, PoseStack matrixStackIn,
                        @Nullable MultiBufferSource renderTypeBuffer, @Nullable VertexConsumer vertexBuilder, int packedLightIn,
                        int packedOverlayIn, float red, float green, float blue, float alpha) {
        renderEarly(animatable, matrixStackIn, partialTicks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        if (renderTypeBuffer != null) {
            vertexBuilder = renderTypeBuffer.m_6299_(type);
        }
        renderLate(animatable, matrixStackIn, partialTicks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        for (GeoBone group : model.topLevelBones) {
            renderRecursively(group, matrixStackIn, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        }
    }

    default void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn,
                                   float red, float green, float blue, float alpha) {
        // The bone transforms are applied for real; cubes are not drawn in this stand-in.
        stack.m_85836_();
        RenderUtils.translate(stack, bone);
        RenderUtils.translateToPivotPoint(stack, bone);
        RenderUtils.rotateMatrixAroundBone(stack, bone);
        RenderUtils.scale(stack, bone);
        RenderUtils.translateAwayFromPivotPoint(stack, bone);
        if (!bone.isHidden) {
            for (GeoBone childBone : bone.childBones) {
                renderRecursively(childBone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            }
        }
        stack.m_85849_();
    }

    default void renderEarly(T animatable, PoseStack stackIn, float ticks, @Nullable MultiBufferSource renderTypeBuffer,
                             @Nullable VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green,
                             float blue, float partialTicks) {
    }

    default void renderLate(T animatable, PoseStack stackIn, float ticks, MultiBufferSource renderTypeBuffer, VertexConsumer bufferIn,
                            int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
    }

    default RenderType getRenderType(T animatable, float partialTicks, PoseStack stack, @Nullable MultiBufferSource renderTypeBuffer,
                                     @Nullable VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110452_(textureLocation);
    }

    default Color getRenderColor(T animatable, float partialTicks, PoseStack stack, @Nullable MultiBufferSource renderTypeBuffer,
                                 @Nullable VertexConsumer vertexBuilder, int packedLightIn) {
        return Color.ofRGBA(255, 255, 255, 255);
    }

    default int getInstanceId(T animatable) {
        return animatable.hashCode();
    }
}

// Stand-in for GeckoLib 3: the host is not served here; this plain replacement lets the mod build and run.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

// Typed on Entity so that the mod's untyped m_7392_(Entity, ...) bridges override it; the typed entry is render(T, ...).
public abstract class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer<Entity> implements IGeoRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;
    protected final List<GeoLayerRenderer<T>> layerRenderers = new ArrayList<>();
    protected T animatable;
    public MultiBufferSource rtb;
    public ResourceLocation whTexture;

    protected GeoEntityRenderer(EntityRendererProvider.Context renderManager, AnimatedGeoModel<T> modelProvider) {
        super(renderManager);
        this.modelProvider = modelProvider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn) {
        render((T) entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }

    public void render(T entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn) {
        stack.m_85836_();
        applyRotations(entity, stack, 0.0F, entityYaw, partialTicks);
        boolean shouldSit = entity.m_20159_() && entity.m_20202_() != null;
        float limbSwingAmount = 0.0F;
        float limbSwing = 0.0F;
        if (!shouldSit && entity.m_6084_()) {
            limbSwingAmount = Math.min(1.0F, Mth.m_14179_(partialTicks, entity.f_20923_, entity.f_20924_));
            limbSwing = entity.f_20925_ - entity.f_20924_ * (1.0F - partialTicks);
            if (entity.m_6162_()) limbSwing *= 3.0F;
        }
        EntityModelData entityModelData = new EntityModelData();
        entityModelData.isSitting = shouldSit;
        entityModelData.isChild = entity.m_6162_();
        entityModelData.netHeadYaw = -(Mth.m_14189_(partialTicks, entity.f_20886_, entity.f_20885_) - Mth.m_14189_(partialTicks, entity.f_20884_, entity.f_20883_));
        entityModelData.headPitch = -Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_());
        AnimationEvent<T> predicate = new AnimationEvent<>(entity, limbSwing, limbSwingAmount, partialTicks,
            !(limbSwingAmount > -0.15F && limbSwingAmount < 0.15F), Collections.singletonList(entityModelData));
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(entity));
        modelProvider.setCustomAnimations(entity, getInstanceId(entity), predicate);
        ResourceLocation texture = getTextureLocation(entity);
        RenderSystem.m_157456_(0, texture);
        Color renderColor = getRenderColor(entity, partialTicks, stack, bufferIn, null, packedLightIn);
        RenderType renderType = getRenderType(entity, partialTicks, stack, bufferIn, null, packedLightIn, texture);
        // The overlay is a fixed value, so no hurt tint can show; GeckoLib packs the overlay from
        // the entity's hurt state and death progress.
        render(model, entity, partialTicks, renderType, stack, bufferIn, null, packedLightIn, OverlayTexture.f_118083_,
            renderColor.getRed() / 255.0F, renderColor.getGreen() / 255.0F, renderColor.getBlue() / 255.0F, renderColor.getAlpha() / 255.0F);
        for (GeoLayerRenderer<T> layer : layerRenderers) {
            // Each layer gets zeros for limb swing, age, head yaw and pitch, while GeckoLib passes
            // the values computed for the entity.
            layer.render(stack, bufferIn, packedLightIn, entity, 0.0F, 0.0F, partialTicks, 0.0F, 0.0F, 0.0F);
        }
        stack.m_85849_();
    }

    @Override
    public void renderEarly(T animatable, PoseStack stackIn, float ticks, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                            int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
        this.animatable = animatable;
        this.rtb = renderTypeBuffer;
        this.whTexture = getTextureLocation(animatable);
        IGeoRenderer.super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);
    }

    protected void applyRotations(T entityLiving, PoseStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
        // Only the yaw turn is applied, with no death tilt, sleeping pose or spin-attack pose as
        // in GeckoLib, so getDeathMaxRotation is never called from here.
        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(180.0F - rotationYaw));
    }

    protected float getDeathMaxRotation(T entityLivingBaseIn) {
        return 90.0F;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ResourceLocation m_5478_(Entity entity) {
        return getTextureLocation((T) entity);
    }

    @Override
    public ResourceLocation getTextureLocation(T instance) {
        return modelProvider.getTextureLocation(instance);
    }

    @Override
    public GeoModelProvider<T> getGeoModelProvider() {
        return modelProvider;
    }

    public boolean addLayer(GeoLayerRenderer<T> layer) {
        return layerRenderers.add(layer);
    }
}

/*
 * Draws animatable items through GeckoLib, turning the texture location into a render type with a
 * function that the constructors set. render builds an animation event from the stack and lets the
 * model apply custom animations. It then shifts the pose, binds the texture, and picks the colour
 * and render type. Finally it calls the inherited model render between paired pose calls.
 */
package com.evravan.nmcmobs.client.renderer.item;

import com.evravan.nmcmobs.client.model.item.GeoItemModel;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.awt.Color;
import java.util.Collections;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class GeoItemItemRenderer<T extends Item & IAnimatable> extends GeoItemRenderer<T> {
    /**
     * Maps a texture to the render type used for drawing. It is package-private so the block-item
     * subclass can replace it after calling super.
     */
    Function<ResourceLocation, RenderType> renderTypeGetter;

    public GeoItemItemRenderer() {
        this(new GeoItemModel());
    }

    public GeoItemItemRenderer(AnimatedGeoModel<T> modelProvider) {
        super(modelProvider);
        this.renderTypeGetter = RenderType::m_110473_;
    }

    public GeoItemItemRenderer(AnimatedGeoModel<T> modelProvider, Function<ResourceLocation, RenderType> renderTypeGetter) {
        super(modelProvider);
        this.renderTypeGetter = renderTypeGetter;
    }

    @Override
    public RenderType getRenderType(T animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Only the texture location reaches the function, so render can pass null for the vertex
        // builder.
        return this.renderTypeGetter.apply(textureLocation);
    }

    @Override
    public void render(T animatable, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn, ItemStack itemStack) {
        // Set on the inherited field first, because the vertex consumer lookup below reads the
        // stack from it.
        currentItemStack = itemStack;

        Minecraft mc = Minecraft.m_91087_();
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(animatable));
        AnimationEvent<T> itemEvent = new AnimationEvent<>(animatable, 0, 0, mc.m_91296_(), false, Collections.singletonList(itemStack));
        modelProvider.setCustomAnimations(animatable, getInstanceId(animatable), itemEvent);
        stack.m_85836_();
        // Together the two offsets move the model origin to (0.5, 0.51, 0.5).
        stack.m_85837_(0.0D, 0.01f, 0.0D);
        stack.m_85837_(0.5D, 0.5D, 0.5D);
        RenderSystem.m_157456_(0, getTextureLocation(animatable));
        // The single-int Color constructor treats the value as opaque RGB, so alpha is always 1.0.
        // For example, 0x8040FF gives channels of about 0.502, 0.251 and 1.0.
        Color renderColor = new Color(getRenderColor(animatable, 0, stack, bufferIn, null, packedLightIn).getColor());
        RenderType renderType = getRenderType(animatable, 0, stack, bufferIn, null, packedLightIn, getTextureLocation(animatable));
        VertexConsumer ivertexbuilder = ItemRenderer.m_115222_(bufferIn, renderType, true, currentItemStack.m_41790_());
        render(model, animatable, 0, renderType, stack, null, ivertexbuilder, packedLightIn, OverlayTexture.f_118083_, renderColor.getRed() / 255f, renderColor.getGreen() / 255f, renderColor.getBlue() / 255f, renderColor.getAlpha() / 255f);
        stack.m_85849_();
    }
}

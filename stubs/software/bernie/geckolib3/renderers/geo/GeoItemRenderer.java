// Stand-in for GeckoLib 3: the host is not served here; this plain replacement lets the mod build and run.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Collections;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public abstract class GeoItemRenderer<T extends Item & IAnimatable> extends BlockEntityWithoutLevelRenderer implements IGeoRenderer<T> {
    protected AnimatedGeoModel<T> modelProvider;
    protected ItemStack currentItemStack;

    public GeoItemRenderer(AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void m_108829_(ItemStack itemStack, ItemTransforms.TransformType transformType, PoseStack matrixStack, MultiBufferSource bufferIn,
                          int combinedLightIn, int combinedOverlayIn) {
        // This stub ignores the transform type, so GUI rendering gets no flat-item lighting setup
        // or buffer flush, unlike GeckoLib, which does both for the GUI case.
        render((T) itemStack.m_41720_(), matrixStack, bufferIn, combinedLightIn, itemStack);
    }

    public void render(T animatable, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn, ItemStack itemStack) {
        this.currentItemStack = itemStack;
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(animatable));
        // This stub fixes partial ticks at 0, unlike GeckoLib, which passes the client's current
        // frame time.
        AnimationEvent<T> itemEvent = new AnimationEvent<>(animatable, 0.0F, 0.0F, 0.0F, false, Collections.singletonList(itemStack));
        modelProvider.setCustomAnimations(animatable, getInstanceId(animatable), itemEvent);
        stack.m_85836_();
        stack.m_85837_(0.5D, 0.51D, 0.5D);
        ResourceLocation texture = getTextureLocation(animatable);
        RenderSystem.m_157456_(0, texture);
        Color renderColor = getRenderColor(animatable, 0.0F, stack, bufferIn, null, packedLightIn);
        RenderType renderType = getRenderType(animatable, 0.0F, stack, bufferIn, null, packedLightIn, texture);
        render(model, animatable, 0.0F, renderType, stack, bufferIn, null, packedLightIn, OverlayTexture.f_118083_,
            renderColor.getRed() / 255.0F, renderColor.getGreen() / 255.0F, renderColor.getBlue() / 255.0F, renderColor.getAlpha() / 255.0F);
        stack.m_85849_();
    }

    @Override
    public GeoModelProvider<T> getGeoModelProvider() {
        return modelProvider;
    }

    @Override
    public ResourceLocation getTextureLocation(T instance) {
        return modelProvider.getTextureLocation(instance);
    }
}

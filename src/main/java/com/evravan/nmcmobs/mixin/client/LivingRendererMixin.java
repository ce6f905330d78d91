/*
 * Attaches a FrozenLayer to each living-entity renderer as it is built. It hooks the end of the
 * LivingEntityRenderer constructor and calls the shadowed m_115326_, passing the renderer itself
 * as the layer's parent.
 */
package com.evravan.nmcmobs.mixin.client;

import com.evravan.nmcmobs.client.renderer.projectile.layers.FrozenLayer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntityRenderer.class)
public abstract class LivingRendererMixin<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    
    protected LivingRendererMixin(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    /**
     * Shadow of the target class's own method; its name and signature must match
     * LivingEntityRenderer exactly for the mixin to bind.
     */
    @Shadow public abstract boolean m_115326_(RenderLayer<T, M> layer);

    @Inject(method = "<init>", at = @At("RETURN"))
    private void addFrozenLayer(EntityRendererProvider.Context pContext, EntityModel<? extends Entity> pModel, float pShadowRadius, CallbackInfo ci){
        // The cast through Object is needed because the mixin class is not a LivingEntityRenderer
        // at compile time. This runs before any subclass constructor body continues, so this layer
        // is added ahead of the layers subclasses add.
        this.m_115326_(new FrozenLayer<>((RenderLayerParent)(LivingEntityRenderer)(Object)this));
    }

}

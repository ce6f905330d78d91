package com.evravan.nmcmobs.client.renderer.entity;

import com.evravan.nmcmobs.client.renderer.projectile.layers.GeoFrozenLayer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Common base of the mod's GeckoLib mob renderers. The frozen-ice overlay that the client mixin
 * adds to vanilla living renderers is attached here, so frozen GeckoLib mobs show it too.
 */
public class BaseGeoEntityRenderer<T extends LivingEntity & IAnimatable> extends GeoEntityRenderer<T>
{
    public BaseGeoEntityRenderer(EntityRendererProvider.Context renderManager, AnimatedGeoModel<T> modelProvider)
    {
        super(renderManager, modelProvider);
        this.addLayer(new GeoFrozenLayer<>(this));
    }
}

/*
 * Draws ThrowNetEntity projectiles with GeckoLib's projectile renderer, taking their geometry,
 * texture and animation from one ThrowNetEntityModel created in the constructor.
 */
package com.evravan.nmcmobs.client.renderer.item;

import com.evravan.nmcmobs.client.model.other.ThrowNetEntityModel;
import com.evravan.nmcmobs.entities.projectile.ThrowNetEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

public class ThrowNetEntityRenderer extends GeoProjectilesRenderer<ThrowNetEntity> {

    public ThrowNetEntityRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ThrowNetEntityModel());
    }
}

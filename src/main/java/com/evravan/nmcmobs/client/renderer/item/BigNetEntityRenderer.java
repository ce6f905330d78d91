/*
 * Draws BigNetEntity projectiles with GeckoLib's projectile renderer, taking their geometry,
 * texture and animation from one BigNetEntityModel created in the constructor.
 */
package com.evravan.nmcmobs.client.renderer.item;

import com.evravan.nmcmobs.client.model.other.BigNetEntityModel;
import com.evravan.nmcmobs.entities.projectile.BigNetEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

public class BigNetEntityRenderer extends GeoProjectilesRenderer<BigNetEntity> {

    public BigNetEntityRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BigNetEntityModel());
    }
}

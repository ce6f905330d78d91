/*
 * Renders the yeti snowball through the mod's BaseGeoEntityRenderer, giving each renderer instance
 * its own new YetiSnowBallModel; all drawing behaviour comes from the base class.
 */
package com.evravan.nmcmobs.client.renderer.projectile;

import com.evravan.nmcmobs.client.model.other.YetiSnowBallModel;
import com.evravan.nmcmobs.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nmcmobs.entities.projectile.YetiSnowBallEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class YetiSnowBallRenderer extends BaseGeoEntityRenderer<YetiSnowBallEntity>
{
    public YetiSnowBallRenderer(EntityRendererProvider.Context renderManager)
    {
        super(renderManager, new YetiSnowBallModel());
    }
}

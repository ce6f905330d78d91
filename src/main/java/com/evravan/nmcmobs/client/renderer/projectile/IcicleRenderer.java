/*
 * Draws an arrow-type projectile with the ArrowRenderer base behaviour, changing only the texture
 * it returns, which is a fixed image under the nmcmobs namespace.
 */
package com.evravan.nmcmobs.client.renderer.projectile;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class IcicleRenderer<T extends AbstractArrow> extends ArrowRenderer<T>
{
    public IcicleRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn);
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    public ResourceLocation m_5478_(T entity) {
        // A new location is built on each call, with the same namespace and path for every entity
        // of type T.
        return new ResourceLocation("nmcmobs", "textures/entity/projectiles/icicle.png");
    }
}

/*
 * Builds geometry and texture paths for any animatable item from its registry name under geo/item
 * and textures/item. The animation file is fixed per model instance at construction and defaults
 * to a shared dummy file when none is given.
 */
package com.evravan.nmcmobs.client.model.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoItemModel<T extends Item & IAnimatable> extends AnimatedGeoModel<T> {
    /**
     * Fallback animation used by the no-argument constructor.
     */
    private static final ResourceLocation DUMMY = new ResourceLocation("nmcmobs", "animations/animation.dummy.json");

    /**
     * Set once by a constructor and returned unchanged for every item this model renders.
     */
    protected final ResourceLocation animation;

    public GeoItemModel() {
        this(DUMMY);
    }

    public GeoItemModel(ResourceLocation animation) {
        this.animation = animation;
    }

    @Override
    public ResourceLocation getModelLocation(T item) {
        String name = item.getRegistryName().m_135815_();
        // A registry name whose m_135815_ string is lantern gives geo/item/lantern.geo.json here
        // and textures/item/lantern.png below, so both asset files must carry that exact name.
        return new ResourceLocation("nmcmobs", "geo/item/" + name + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(T item) {
        String name = item.getRegistryName().m_135815_();
        return new ResourceLocation("nmcmobs", "textures/item/" + name + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(T item) {
        return this.animation;
    }
}

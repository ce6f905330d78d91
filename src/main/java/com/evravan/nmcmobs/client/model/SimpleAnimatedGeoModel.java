package com.evravan.nmcmobs.client.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * A model with three fixed paths, for animatables that need no per-entity choice. Each getter may
 * be overridden (an inline subclass can pass null for a path it computes itself).
 */
public class SimpleAnimatedGeoModel<T extends IAnimatable> extends AnimatedGeoModel<T> {
    protected final ResourceLocation model;
    protected final ResourceLocation texture;
    protected final ResourceLocation animation;

    public SimpleAnimatedGeoModel(ResourceLocation model, ResourceLocation texture, ResourceLocation animation) {
        this.model = model;
        this.texture = texture;
        this.animation = animation;
    }

    @Override
    public ResourceLocation getModelLocation(T object) {
        return this.model;
    }

    @Override
    public ResourceLocation getTextureLocation(T object) {
        return this.texture;
    }

    @Override
    public ResourceLocation getAnimationFileLocation(T animatable) {
        return this.animation;
    }
}

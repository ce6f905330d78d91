/*
 * Base for helpers that pose named bones of a GeckoLib model from per-frame entity data. It holds
 * the animation processor used to look bones up by name and the model data that subclasses read.
 */
package com.evravan.nmcmobs.client.model.utils;

import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public abstract class LivingBoneAnimator {
    private final AnimationProcessor<?> animationProcessor;
    private final EntityModelData extraData;

    public LivingBoneAnimator(AnimationProcessor<?> animationProcessor, EntityModelData extraData) {
        this.animationProcessor = animationProcessor;
        this.extraData = extraData;
    }

    public IBone findBone(String boneName) {
        IBone bone = this.animationProcessor.getBone(boneName);
        return bone;
    }

    /**
     * Subclasses compute and cache their angles here before applying them to bones.
     */
    public abstract void calculateLivingAnimations(float ticks);

    public AnimationProcessor<?> getAnimationProcessor() {
        return animationProcessor;
    }

    public EntityModelData getExtraData() {
        return extraData;
    }
}

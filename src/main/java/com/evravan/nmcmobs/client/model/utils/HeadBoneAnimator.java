/*
 * Turns an entity's head angles into rotations on the bones of a GeckoLib model.
 * calculateLivingAnimations caches pitch and yaw in radians from the entity model data. Each apply
 * method then writes one cached angle onto a bone, divided by a stiffness, optionally negated and
 * shifted by an offset. Every apply method returns this, so calls chain. They read only the cached
 * fields, so calculateLivingAnimations must run first each frame or the bones get stale or zero
 * angles.
 */
package com.evravan.nmcmobs.client.model.utils;

import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class HeadBoneAnimator extends LivingBoneAnimator {
    float head_pitch;
    float head_yaw;

    public HeadBoneAnimator(AnimationProcessor<?> animationProcessor, EntityModelData extraData) {
        super(animationProcessor, extraData);
    }

    @Override
    public void calculateLivingAnimations(float ticks) {
        // 0.017453292 is pi/180, the degree-to-radian factor, so a headPitch of 90 gives about
        // 1.5708.
        this.head_pitch = this.getExtraData().headPitch * 0.017453292F;
        // Yaw is halved after conversion, so a netHeadYaw of 90 is stored as about 0.785.
        this.head_yaw = this.getExtraData().netHeadYaw * 0.017453292F / 2;
    }

    /**
     * Uses the magnitude of yaw on the X axis, so turning either way tilts the bone alike: yaw
     * -0.4, stiffness 2, inverted, offset 0.1 gives -0.2 + 0.1 = -0.1.
     */
    public HeadBoneAnimator applyCustomRoll(IBone bone, float stiffness, float offset, boolean inverted) {
        bone.setRotationX(((head_yaw >= 0) ? head_yaw : -head_yaw) / stiffness * ((inverted) ? -1 : 1) + offset);
        return this;
    }

    public HeadBoneAnimator applyCustomRoll(String bone, float stiffness, float offset, boolean inverted) {
        return applyCustomRoll(findBone(bone), stiffness, offset, inverted);
    }

    public HeadBoneAnimator applyHeadPitch(IBone bone, float stiffness, float offset, boolean inverted) {
        bone.setRotationX((head_pitch / stiffness) * ((inverted) ? -1 : 1) + offset);
        return this;
    }

    public HeadBoneAnimator applyHeadPitch(String bone, float stiffness, float offset, boolean inverted) {
        return applyHeadPitch(findBone(bone), stiffness, offset, inverted);
    }

    public HeadBoneAnimator applyHeadPitch(String bone, float stiffness) {
        return applyHeadPitch(findBone(bone), stiffness, 0, false);
    }

    public HeadBoneAnimator applyHeadPitch(String bone, float stiffness, float offset) {
        return applyHeadPitch(findBone(bone), stiffness, offset, false);
    }

    public HeadBoneAnimator applyHeadPitch(String bone, float stiffness, boolean inverted) {
        return applyHeadPitch(findBone(bone), stiffness, 0, inverted);
    }

    public HeadBoneAnimator applyHeadYaw(IBone bone, float stiffness, float offset, boolean inverted) {
        bone.setRotationY((head_yaw / stiffness) * ((inverted) ? -1 : 1) + offset);
        return this;
    }

    public HeadBoneAnimator applyHeadYaw(String bone, float stiffness, float offset, boolean inverted) {
        return applyHeadYaw(findBone(bone), stiffness, offset, inverted);
    }

    public HeadBoneAnimator applyHeadYaw(String bone, float stiffness) {
        return applyHeadYaw(findBone(bone), stiffness, 0, false);
    }

    public HeadBoneAnimator applyHeadYaw(String bone, float stiffness, float offset) {
        return applyHeadYaw(findBone(bone), stiffness, offset, false);
    }
}

/*
 * Provides a pegasus's GeckoLib files, chosen by hasSaddle(). Each frame it adjusts two bones,
 * NECK and then HEAD, through HeadBoneAnimator before GeckoLib's own animation step. Unlike the
 * single-bone kitten and merpeople models, the rotation is split between the neck and the head,
 * with separate values for each.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.client.model.utils.HeadBoneAnimator;
import com.evravan.nmcmobs.entities.passive.PegasusEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class PegasusModel extends AnimatedGeoModel<PegasusEntity>
{
	@Override
	public ResourceLocation getModelLocation(PegasusEntity object)
	{
		if(object.hasSaddle()) {
			return new ResourceLocation("nmcmobs", "geo/pegasus_saddle.geo.json");
		} else {
			return new ResourceLocation("nmcmobs", "geo/pegasus.geo.json");
		}
	}

	@Override
	public ResourceLocation getTextureLocation(PegasusEntity object)
	{
		if(object.hasSaddle()) {
			return new ResourceLocation("nmcmobs", "textures/entity/pegasus_saddle.png");
		} else {
			return new ResourceLocation("nmcmobs", "textures/entity/pegasus.png");
		}
	}

	@Override
	public ResourceLocation getAnimationFileLocation(PegasusEntity animatable)
	{
		// The file name puts the mob name first, unlike the animation.<name>.json pattern most of
		// these models use.
		return new ResourceLocation("nmcmobs", "animations/pegasus.animation.json");
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void setCustomAnimations(PegasusEntity entity, int uniqueID, AnimationEvent customPredicate)
	{
		// get(0) needs at least one EntityModelData in the event; with an empty list this throws.
		EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
		HeadBoneAnimator headAnimator = new HeadBoneAnimator(getAnimationProcessor(), extraData);

		headAnimator.calculateLivingAnimations(customPredicate.getPartialTick());

		if(!entity.m_21224_())
		{
			// Both bones move only when m_21224_() returns false. Yaw passes 1 for NECK and 3 for
			// HEAD. Pitch passes 2 with 45 for NECK and 1.5 with 40 for HEAD.
			headAnimator.applyHeadYaw("NECK", 1, 0, false);
			headAnimator.applyHeadPitch("NECK", 2, 45, false);
			headAnimator.applyHeadYaw("HEAD", 3, 0, false);
			headAnimator.applyHeadPitch("HEAD", 1.5f, 40, false);
		}

		super.setCustomAnimations(entity, uniqueID, customPredicate);
	}
}

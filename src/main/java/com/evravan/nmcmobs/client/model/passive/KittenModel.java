/*
 * Supplies a kitten's fixed geometry and animation paths and takes its texture straight from the
 * entity. Each frame, setCustomAnimations adjusts the "head" bone through HeadBoneAnimator and
 * then hands over to GeckoLib's own animation step.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.client.model.utils.HeadBoneAnimator;
import com.evravan.nmcmobs.entities.passive.KittenEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class KittenModel extends AnimatedGeoModel<KittenEntity>
{
	@Override
	public ResourceLocation getModelLocation(KittenEntity kittenEntity)
	{
		return new ResourceLocation("nmcmobs", "geo/kittenmodel.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(KittenEntity kittenEntity)
	{
		// The texture comes from getKittenTypeName() on the entity, so the choice of variant
		// texture is made there, not in this model.
		return kittenEntity.getKittenTypeName();
	}

	@Override
	public ResourceLocation getAnimationFileLocation(KittenEntity kittenEntity)
	{
		return new ResourceLocation("nmcmobs", "animations/animation.kitten.json");
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void setCustomAnimations(KittenEntity entity, int uniqueID, AnimationEvent customPredicate)
	{
		// get(0) requires the event to carry at least one EntityModelData. With an empty list this
		// throws before any bone is touched.
		EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
		HeadBoneAnimator headAnimator = new HeadBoneAnimator(getAnimationProcessor(), extraData);

		headAnimator.calculateLivingAnimations(customPredicate.getPartialTick());

		// The head is turned only when m_21224_() returns false. Otherwise the head calls are
		// skipped, but super still runs.
		if(!entity.m_21224_())
		{
			headAnimator.applyHeadYaw("head", 1, 0, false);
			headAnimator.applyHeadPitch("head", 1.5f, false);
		}

		super.setCustomAnimations(entity, uniqueID, customPredicate);
	}
}

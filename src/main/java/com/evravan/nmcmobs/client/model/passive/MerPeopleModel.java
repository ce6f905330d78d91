/*
 * Builds GeckoLib models for merfolk from two functions, one for geometry and one for texture, so
 * a single class serves both shared static instances. The functions run against the entity on each
 * lookup, while the animation path is chosen here from instance identity and getSex(). Each frame
 * the head bone is adjusted unless m_21224_() is true, then GeckoLib's own step runs.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.client.model.utils.HeadBoneAnimator;
import com.evravan.nmcmobs.entities.passive.merpeople.MerPeopleEntity;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class MerPeopleModel extends AnimatedGeoModel<MerPeopleEntity>
{
	/**
	 * Sex 0 selects the merman geometry and the male texture prefix, and any other value selects
	 * the mermaid pair. The variance is appended as is, so sex 1 with variance 3 gives
	 * textures/entity/merpeople/mermaid_female_3.png.
	 */
	public static final MerPeopleModel MERPEOPLE = new MerPeopleModel(
		entity -> new ResourceLocation("nmcmobs",
			entity.getSex() == 0 ? "geo/merpeople/merman.geo.json" : "geo/merpeople/mermaid.geo.json"
		),
		entity -> new ResourceLocation("nmcmobs", 
			(entity.getSex() == 0 ? "textures/entity/merpeople/mermaid_male_" : "textures/entity/merpeople/mermaid_female_") + entity.getVariance() + ".png"
		)
	);
	/**
	 * The soldier ignores getSex() for both files: its geometry is fixed, and its texture always
	 * uses the male prefix plus the variance.
	 */
	public static final MerPeopleModel MERMAN_SOLDIER = new MerPeopleModel(
		entity -> new ResourceLocation("nmcmobs", "geo/merpeople/merman_soldier.geo.json"),
		entity -> new ResourceLocation("nmcmobs", "textures/entity/merpeople/mermaid_male_" + entity.getVariance() + ".png")
	);

	private final Function<MerPeopleEntity, ResourceLocation> modelLocation;
	private final Function<MerPeopleEntity, ResourceLocation> textureLocation;

	/**
	 * The functions are stored as given, and a null one fails only when its getter is first
	 * called.
	 */
	public MerPeopleModel(Function<MerPeopleEntity, ResourceLocation> modelLoc, Function<MerPeopleEntity, ResourceLocation> textureLoc) {
		this.modelLocation = modelLoc;
		this.textureLocation = textureLoc;
	}

	@Override
	public ResourceLocation getModelLocation(MerPeopleEntity object)
	{
		return modelLocation.apply(object);
	}

	@Override
	public ResourceLocation getTextureLocation(MerPeopleEntity object)
	{
		return textureLocation.apply(object);
	}

	@Override
	public ResourceLocation getAnimationFileLocation(MerPeopleEntity animatable) {
		// The soldier always uses the merman animation; other instances follow getSex().
		return new ResourceLocation("nmcmobs", (this == MERMAN_SOLDIER || animatable.getSex() == 0) ? "animations/animation.merman.json" : "animations/animation.mermaid.json");
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void setCustomAnimations(MerPeopleEntity entity, int uniqueID, AnimationEvent customPredicate)
	{
		EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
		HeadBoneAnimator headAnimator = new HeadBoneAnimator(getAnimationProcessor(), extraData);

		headAnimator.calculateLivingAnimations(customPredicate.getPartialTick());

		// The head bone is left alone when m_21224_() returns true, but super.setCustomAnimations
		// is still called.
		if(!entity.m_21224_())
		{
			headAnimator.applyHeadYaw("head", 1, 0, false);
			headAnimator.applyHeadPitch("head", 1.5f, false);
		}

		super.setCustomAnimations(entity, uniqueID, customPredicate);
	}
}

/*
 * Chooses the fairy's assets per entity and turns its head bone toward the look direction.
 * getModelLocation and getAnimationFileLocation both branch on isSprite, so a sprite gets the
 * sprite geometry together with the sprite animations. getTextureLocation indexes a five-entry
 * list by getTextureType, separately from that branch. setCustomAnimations reads the entity model
 * data, primes a HeadBoneAnimator with the partial tick, turns only "head", and then calls the
 * base implementation.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.client.model.utils.HeadBoneAnimator;
import com.evravan.nmcmobs.entities.passive.FairyEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class FairyModel extends AnimatedGeoModel<FairyEntity> {
	
	ResourceLocation SPRITE = new ResourceLocation("nmcmobs", "textures/entity/fairy/sprite.png");
	ResourceLocation PINK = new ResourceLocation("nmcmobs", "textures/entity/fairy/pink_fairy.png");
	ResourceLocation BLUE = new ResourceLocation("nmcmobs", "textures/entity/fairy/light_blue_fairy.png");
	ResourceLocation PURPLE = new ResourceLocation("nmcmobs", "textures/entity/fairy/purple_fairy.png");
	ResourceLocation GREEN = new ResourceLocation("nmcmobs", "textures/entity/fairy/green_fairy.png");
	/**
	 * Double-brace initialisation fills an anonymous ArrayList subclass in order: 0 is the sprite
	 * texture, 1 pink, 2 light blue, 3 purple and 4 green. These fields are not static, so each
	 * FairyModel instance builds its own list.
	 */
	List<ResourceLocation> TEXTURES = new ArrayList<>() {
		{
		    add(SPRITE);
		    add(PINK);
		    add(BLUE);
		    add(PURPLE); 
		    add(GREEN);
	    }
	};
	
	@Override
	public ResourceLocation getModelLocation(FairyEntity entity) {
		// Both branches test isSprite, which keeps the geometry and the animation file paired.
		if(entity.isSprite()) {
			return new ResourceLocation("nmcmobs", "geo/sprite.geo.json");
		}
		return new ResourceLocation("nmcmobs", "geo/fairy.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(FairyEntity entity) {
		int textureType = entity.getTextureType();
		// For example, getTextureType() returning 3 yields purple_fairy.png. The index does not
		// depend on isSprite, and a value outside 0 to 4 makes get throw
		// IndexOutOfBoundsException.
		return TEXTURES.get(textureType);
	}

	@Override
	public ResourceLocation getAnimationFileLocation(FairyEntity entity) {
		if(entity.isSprite()) {
			return new ResourceLocation("nmcmobs", "animations/animation.sprite.json");
		}
		return new ResourceLocation("nmcmobs", "animations/animation.fairy.json");
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void setCustomAnimations(FairyEntity entity, int uniqueID, AnimationEvent customPredicate) {
		// Uses the first EntityModelData entry; the cast and get(0) assume the event carries one.
		EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
		HeadBoneAnimator headAnimator = new HeadBoneAnimator(this.getAnimationProcessor(), extraData);
		headAnimator.calculateLivingAnimations(customPredicate.getPartialTick());		
		
		// head follows the look direction only while not dying
		if(!entity.m_21224_()) {
			headAnimator.applyHeadYaw("head", 1.0f, 0.0f, false);
			// The pitch call takes an extra value of 3.0, and no neck bone is turned for the
			// fairy.
			headAnimator.applyHeadPitch("head", 2.0f, 3.0f, false);
		}
		
		super.setCustomAnimations(entity, uniqueID, customPredicate);
	}

}

/*
 * Chooses a unicorn's GeckoLib files in a fixed order. m_6162_() is checked first and selects the
 * baby geometry, texture and animation. Otherwise the saddled look is used when isHorseSaddled()
 * or isAlwaysRenderAsSaddled() is true, and the plain look when both are false. The animation only
 * distinguishes the m_6162_() case from the rest.
 */
package com.evravan.nmcmobs.client.model.passive;

import com.evravan.nmcmobs.entities.passive.mountables.UnicornEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class UnicornModel extends AnimatedGeoModel<UnicornEntity>
{

	@Override
	public ResourceLocation getAnimationFileLocation(UnicornEntity entity)
	{
		if (entity.m_6162_())
		{
			return new ResourceLocation("nmcmobs", "animations/unicorn_baby.animation.json");
		}
		else
		{
			return new ResourceLocation("nmcmobs", "animations/unicorn.animation.json");
		}
	}

	@Override
	public ResourceLocation getModelLocation(UnicornEntity unicornEntity)
	{
		// This is checked before the saddle flags, so an entity for which both m_6162_() and
		// isHorseSaddled() are true still gets unicorn_baby.geo.json.
		if(unicornEntity.m_6162_())
		{
			return new ResourceLocation("nmcmobs", "geo/unicorn_baby.geo.json");
		}
		else if (unicornEntity.isHorseSaddled() || unicornEntity.isAlwaysRenderAsSaddled())
		{
			return new ResourceLocation("nmcmobs", "geo/unicorn_saddled.geo.json");
		}
		else
		{
			return new ResourceLocation("nmcmobs", "geo/unicorn.geo.json");
		}
	}

	@Override
	public ResourceLocation getTextureLocation(UnicornEntity UnicornEntity)
	{
		// Keeps the same branch order as getModelLocation. If the order differed, a geometry and a
		// texture from different states would be paired.
		if(UnicornEntity.m_6162_())
		{
			return new ResourceLocation("nmcmobs", "textures/entity/unicorn/unicorn_baby.png");
		}
		else if (UnicornEntity.isHorseSaddled() || UnicornEntity.isAlwaysRenderAsSaddled())
		{
			return new ResourceLocation("nmcmobs", "textures/entity/unicorn/unicorn_saddled.png");
		}
		else
		{
			return new ResourceLocation("nmcmobs", "textures/entity/unicorn/unicorn.png");
		}
	}

}

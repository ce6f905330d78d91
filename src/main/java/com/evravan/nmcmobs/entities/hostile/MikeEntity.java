/*
 * A zombie-style mob with a fixed skin, its own ambient and attack sounds, and a punch animation
 * kept alive by a countdown. A successful m_7327_ sets the synced ATTACK flag and loads
 * attackTimer with maxAttack; each m_8107_ where f_19853_.f_46443_ is false counts it down and
 * clears the flag at zero. predicateAttack plays the punch loop while ATTACK is set, and predicate
 * picks idle or walk from limb swing.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class MikeEntity extends ZombieBaseEntity implements IAnimatable
{
	/**
	 * Shared between the countdown in m_8107_, the setter in m_7327_ and predicateAttack; defined
	 * as false in m_8097_.
	 */
	private static final EntityDataAccessor<Boolean> ATTACK = SynchedEntityData.m_135353_(MikeEntity.class, EntityDataSerializers.f_135035_);
	// Start the animation factory to register the animations for this class
	AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Reloaded to maxAttack on each successful hit; 0 means no punch is pending.
     */
    private int attackTimer = 0;
    private int maxAttack = 30;
	
	public MikeEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn)
    {
        super(type, worldIn);
    }
    
    private static final ResourceLocation SKIN = new ResourceLocation("nmcmobs", "textures/entity/mike.png");

	/**
	 * Returns the same texture path for every instance.
	 */
	public ResourceLocation getLocationSkin()
	{
		return SKIN;
	}

	@Override
	public void m_8107_()
	{
		super.m_8107_();

		// Timer and flag change only when f_19853_.f_46443_ is false.
		if (!this.f_19853_.f_46443_)
		{
			// Count down the attack animation timer
			if (this.attackTimer > 0)
			{
				// A hit sets 30; the thirtieth call brings it to 0 and the check below clears
				// ATTACK in that same call. A new hit before then restarts the count at 30.
				--this.attackTimer;
			}

			// Stop the attack animation once the timer has run out
			if (this.attackTimer == 0)
			{
				this.f_19804_.m_135381_(ATTACK, false);
			}
		}
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(ATTACK, false);
	}
    
	@Override
	public boolean m_7327_(Entity entityIn)
	{
		// Flag, timer and sound are touched only when the parent reports success; the result is
		// returned unchanged.
		boolean success = super.m_7327_(entityIn);
		if (success)
		{
			this.f_19804_.m_135381_(ATTACK, true);
			this.attackTimer = maxAttack;
			// play his signature sound every time he attacks
			this.m_5496_(SoundInit.soundMap.get("zombie_boyfriend_attack"), 1.0F, NMCUtility.getRandomPitch());
		}
		return success;
	}
	
	@Override
	public void registerControllers(AnimationData data)
	{
		data.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
		data.addAnimationController(new AnimationController(this, "attackController", 0, this::predicateAttack));
	}
	
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
	{
		// Limb swing strictly inside ±0.15 counts as standing and plays idle; at or beyond it the
		// walk loop plays.
		if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.mike.idle", ILoopType.EDefaultLoopTypes.LOOP));
		}
		else
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.mike.walk", ILoopType.EDefaultLoopTypes.LOOP));
		}
		return PlayState.CONTINUE;
	}

	private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event)
	{
		if (this.f_19804_.m_135370_(ATTACK))
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.mike.punch", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		}
		// Without ATTACK this controller sets nothing and returns STOP.
		return PlayState.STOP;
	}

	@Override
	public AnimationFactory getFactory()
	{
		return this.factory;
	}
	
    @Override
	public boolean m_6785_(double distanceToClosestPlayer)
    {
    	// Returns false for any distance, ignoring distanceToClosestPlayer.
    	return false;
    }

    @Override
    protected SoundEvent m_7515_()
    {
    	// Looked up by key in SoundInit.soundMap on each call.
    	return SoundInit.soundMap.get("zombie_boyfriend_ambient");
    }
}

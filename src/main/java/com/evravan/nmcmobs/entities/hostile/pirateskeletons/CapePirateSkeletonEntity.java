/*
 * A pirate skeleton variant that holds a random weapon in its off hand, registers its own pirate
 * goals, and drives two GeckoLib animation controllers from synced flags. The movement controller
 * plays death, run, walk or idle only while none of the SHOOT, SWING or STAB flags is set. The
 * attack controller plays shoot, swing or stab, checked in that order, while DEAD is unset. Since
 * both controllers read the same three flags that isAttacking reads, at most one of them continues
 * on any frame. The flags, the weapons array and weaponHandSide come from
 * PirateSkeletonBaseEntity.
 */
package com.evravan.nmcmobs.entities.hostile.pirateskeletons;

import com.evravan.nmcmobs.entities.goals.skeletons.pirates.PirateSkeletonGoCloseGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.pirates.PirateSkeletonGoCloseWithWeaponGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.pirates.PirateSkeletonPistolShootGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.pirates.PirateSkeletonStabGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.pirates.PirateSkeletonStayCloseGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.pirates.PirateSkeletonSwingGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.pirates.PirateSkeletonSwitchGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class CapePirateSkeletonEntity extends PirateSkeletonBaseEntity implements IAnimatable
{
	/**
	 * One animation factory per skeleton, returned through getFactory.
	 */
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
	
	public CapePirateSkeletonEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
		super(type, worldIn);
		// Off hand, matching where m_6518_ puts the spawn weapon.
		this.weaponHandSide = InteractionHand.OFF_HAND;
	}
	
    public static AttributeSupplier.Builder setCustomAttributes() {
        // Health 80, movement speed 0.35, attack damage 0.5 and follow range 60.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 80.0D).
        		m_22268_(Attributes.f_22279_, 0.35D).
        		m_22268_(Attributes.f_22281_, 0.5D).
        		m_22268_(Attributes.f_22277_, 60.0D);
    }
	
	@Override
	protected void m_8099_() {
		// Priority-2 goals outrank the two priority-3 ones, so the faster
		// PirateSkeletonGoCloseGoal and the switch goal run only when no priority-2 goal holds
		// control.
		this.f_21345_.m_25352_(2, new PirateSkeletonGoCloseWithWeaponGoal(this, 1.0D));
		this.f_21345_.m_25352_(3, new PirateSkeletonGoCloseGoal(this, 1.5D));
		this.f_21345_.m_25352_(3, new PirateSkeletonSwitchGoal(this));
		this.f_21345_.m_25352_(2, new PirateSkeletonPistolShootGoal(this, 23, 9));
		this.f_21345_.m_25352_(2, new PirateSkeletonStabGoal(this, 10, 4, 6F));
		this.f_21345_.m_25352_(2, new PirateSkeletonSwingGoal(this, 15, 8, 4F));
		this.f_21345_.m_25352_(2, new PirateSkeletonStayCloseGoal(this));
		super.m_8099_();
	}
	
	   @Override
	    protected int m_6552_(Player player) {
	        // A fixed 8 experience, whatever the player.
	        return 8;
	    }
	   
	    @SuppressWarnings("unchecked")
		private <E extends IAnimatable> PlayState movement(AnimationEvent<E> event) {
	    	if (!this.isAttacking())
	    	{
		    	// Death is checked first, so a dead skeleton plays death even while its limbs
		    	// still swing.
		    	if(this.f_19804_.m_135370_(DEAD))
		    		event.getController().setAnimation(new AnimationBuilder().addAnimation("death", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
		    	else if(EntityHelper.isRunning(event.getLimbSwingAmount()))
		    		event.getController().setAnimation(new AnimationBuilder().addAnimation("run", ILoopType.EDefaultLoopTypes.LOOP));
		    	else if(EntityHelper.isMoving(event.getLimbSwingAmount()))
		    		event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
		        else
	        		event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
	    		  return PlayState.CONTINUE;
	    	}	
	    	// Clears the cache before stopping, so when this controller resumes the animation it
	    	// picks is set afresh.
	    	event.getController().clearAnimationCache();
	    	return PlayState.STOP;
	    }
	    
	    @SuppressWarnings("unchecked")
		private <E extends IAnimatable> PlayState attack(AnimationEvent<E> event) {
	    	if(!this.f_19804_.m_135370_(DEAD))
	    	{
		    	// If several flags are set at once, shoot wins over swing, and swing over stab.
		    	if(this.f_19804_.m_135370_(SHOOT))
		    	{
		    		event.getController().setAnimation(new AnimationBuilder().addAnimation("shoot", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
		    		return PlayState.CONTINUE;
		    	}
		    	else if(this.f_19804_.m_135370_(SWING))
		    	{
		    		event.getController().setAnimation(new AnimationBuilder().addAnimation("swing", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
		    		return PlayState.CONTINUE;
		    	}
		    	else if(this.f_19804_.m_135370_(STAB))
		    	{
		    		event.getController().setAnimation(new AnimationBuilder().addAnimation("stab", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
		    		return PlayState.CONTINUE;
		    	}
	    	}
	    	event.getController().clearAnimationCache();
	    	return PlayState.STOP;
	    }

		@Override
		public void registerControllers(AnimationData data) {
			// Both controllers use a transition length of 0, so animations switch without
			// blending.
			data.addAnimationController(new AnimationController(this, "movementController", 0, this::movement));
			data.addAnimationController(new AnimationController(this, "attackController", 0, this::attack));
		}

		@Override
		public AnimationFactory getFactory() {
			return factory;
		}

		@Override
		public boolean isAttacking() {
			return this.f_19804_.m_135370_(SHOOT) || this.f_19804_.m_135370_(SWING) || this.f_19804_.m_135370_(STAB);
		}
		
		@Override
		public int getDeathTime() {
			// Fixed death time of 20 used by the base class.
			return 20;
		}
		
		@Override
		  public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
		            MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {
			// Picks one entry of the inherited weapons array at random; that array must not be
			// empty, or nextInt throws.
			m_21008_(InteractionHand.OFF_HAND, new ItemStack(weapons[this.f_19796_.nextInt(weapons.length)]));

		   return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
		  }

		
			// Sound
		   @Override
		   protected SoundEvent m_7515_()
		   {
		      // All sounds are looked up by key in SoundInit.soundMap, so a key missing there
		      // yields null.
		      return SoundInit.soundMap.get("pirate_cape_idle");
		   }

		   @Override
		   public SoundEvent m_5592_()
		   {
		      return SoundInit.soundMap.get("pirate_cape_death");
		   }

		   @Override
		   protected SoundEvent m_7975_(DamageSource damageSourceIn)
		   {
		      return SoundInit.soundMap.get("pirate_cape_hurt");
		   }

		   @Override
		   protected SoundEvent getSwingSound()
		   {
		      return SoundInit.soundMap.get("pirate_cape_swing");
		   }

		   
		    protected void m_7355_(BlockPos pos, BlockState blockIn)
		    {
		        // Footsteps play at low volume, 0.15, with a random pitch from NMCUtility.
		        m_5496_(SoundInit.soundMap.get("pirate_cape_footstep"), 0.15F, NMCUtility.getRandomPitch());
		    }
}

/*
 * Defines a tall skeleton mob whose combat state lives in four synced boolean flags (SWING, STAB,
 * BLOCK, DEAD), which two GeckoLib controllers read to pick animations. Spawning gives it two
 * random held items from FourArmsSkeletonEntity.ITEM_HOLD, and sometimes an Items.f_42740_
 * off-hand item; with that item, m_6469_ may start a block when the mob is hit from the front.
 * While BLOCK is set, updateBlock runs on each m_8107_ call where f_46443_ is false: it holds the
 * mob in place, turns it toward its target, strikes once on its 16th call, and clears BLOCK after
 * blockTime calls. The dying step sets DEAD, clears the action flags and removes the mob after
 * getDeathTime() calls.
 */
package com.evravan.nmcmobs.entities.hostile.skeletons;

import com.evravan.nmcmobs.entities.ISpecialDeath;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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

public class BaseTallSkeletonEntity extends NCMonsterEntity implements IAnimatable, ISpecialDeath
{
	protected final AnimationFactory factory = GeckoLibUtil.createFactory(this);

	/**
	 * Action flags are kept in the synced data so the server logic and the animation predicates
	 * read the same values; all four are registered as false in m_8097_.
	 */
	private static final EntityDataAccessor<Boolean> SWING = SynchedEntityData.m_135353_(BaseTallSkeletonEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> STAB = SynchedEntityData.m_135353_(BaseTallSkeletonEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> BLOCK = SynchedEntityData.m_135353_(BaseTallSkeletonEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> DEAD = SynchedEntityData.m_135353_(BaseTallSkeletonEntity.class, EntityDataSerializers.f_135035_);
	
	/**
	 * This is the number of counted updateBlock calls a block lasts; timer counts up to it and is
	 * set back to 0 by resetBlock just before a new block starts.
	 */
	private int blockTime = 40;
	private int timer = 0;
	
	public BaseTallSkeletonEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn)
	{
		super(type, worldIn);
	}

	@Override
	public MobType m_6336_()
	{
		return MobType.f_21641_;
	}
	
	public static AttributeSupplier.Builder setCustomAttributes()
	{
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 130.0)
				.m_22268_(Attributes.f_22279_, 0.2)
				.m_22268_(Attributes.f_22281_, 0.5)
				.m_22268_(Attributes.f_22277_, 40.0)
				.m_22268_(Attributes.f_22278_, 2.0)
				.m_22268_(Attributes.f_22283_, 2.5D);
	}
	
	@Override
	public boolean m_5825_()
	{
		return true;
	}
	
	@Override
	protected void m_8097_() 
	{
		// Defaults must be registered before any get or set on these accessors; all start false,
		// so a new mob is neither acting nor dead.
		this.f_19804_.m_135372_(SWING, false);
		this.f_19804_.m_135372_(STAB, false);
		this.f_19804_.m_135372_(BLOCK, false);
		this.f_19804_.m_135372_(DEAD, false);
		super.m_8097_();
	}
	
	@Override
	protected int m_6552_(Player player)
	{
		return 10;
	}
	
	@Override
	protected void m_8099_()
	{
		// Both target goals share priority 1 in f_21346_; the stroll goes in f_21345_ at 4, below
		// the priority 2 and 3 goals that subclasses add there before calling super.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		super.m_8099_();
	}
	
	// Predicate motion
	private <E extends IAnimatable> PlayState predicateMotion(AnimationEvent<E> event)
	{
		// Swing and stab belong to the attack controller, so this one stops instead of overlaying
		// walk or idle; BLOCK does not stop it.
		if(this.isAttacking())
		{
			return PlayState.STOP;
		}
		
		// DEAD takes precedence over movement and plays the death clip once instead of walk or
		// idle.
		if(this.f_19804_.m_135370_(DEAD))
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("death", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
		}
		else
		{
			if(EntityHelper.isMoving(event.getLimbSwingAmount()))
			{
				event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
			} else {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
			}
		}
		
		return PlayState.CONTINUE;
	}
	
	// Predicate attack
	private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event)
	{
		if(this.f_19804_.m_135370_(DEAD))
		{
			return PlayState.STOP;
		}
		
		// Flags are checked in the order SWING, STAB, BLOCK, so the first one set wins; with SWING
		// and BLOCK both set, swing_right plays.
		if(this.f_19804_.m_135370_(SWING))
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("swing_right", ILoopType.EDefaultLoopTypes.PLAY_ONCE));	
			return PlayState.CONTINUE;
		}
		
		if(this.f_19804_.m_135370_(STAB))
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("stab_right", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
			return PlayState.CONTINUE;
		}
		
		if(this.f_19804_.m_135370_(BLOCK))
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("block", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
			return PlayState.CONTINUE;
		}
		
		// With no flag set, the cache is cleared and the controller stops until a flag is set
		// again.
		event.getController().clearAnimationCache();

		return PlayState.STOP;
	}
	
	@Override
	public void registerControllers(AnimationData data)
	{
		// Both controllers run side by side with a transition length of 0; predicateMotion yields
		// to predicateAttack by returning STOP during a swing or stab.
		data.addAnimationController(new AnimationController<BaseTallSkeletonEntity>(this, "predicateMotion", 0, this::predicateMotion));
		data.addAnimationController(new AnimationController<BaseTallSkeletonEntity>(this, "predicateAttack", 0, this::predicateAttack));
	}
	
	@Override
	public AnimationFactory getFactory()
	{
		return this.factory;
	}
	
	@Override
	public void m_8107_()
	{
		// updateBlock runs only when f_46443_ is false, and it runs before the superclass step.
		if(!this.f_19853_.f_46443_)
		{
			this.updateBlock();
		}
		
		super.m_8107_();
	}
	
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag)
	{
		// Each hand draws its own index into ITEM_HOLD, so both hands may get the same item; an
		// empty array would make nextInt throw.
		this.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(FourArmsSkeletonEntity.ITEM_HOLD[this.f_19796_.nextInt(FourArmsSkeletonEntity.ITEM_HOLD.length)]));
		this.m_21008_(InteractionHand.OFF_HAND, new ItemStack(FourArmsSkeletonEntity.ITEM_HOLD[this.f_19796_.nextInt(FourArmsSkeletonEntity.ITEM_HOLD.length)]));
		
		// One chance in six (nextInt(6) returns 0) replaces the off-hand item with Items.f_42740_,
		// the item m_6469_ requires before it can block.
		if(this.f_19796_.nextInt(6) == 0)
		{
			this.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42740_));
		}
		
		return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}
	
	public boolean isAttacking()
	{
		// BLOCK is not counted, so a mob that is blocking still reports false here.
		return this.f_19804_.m_135370_(SWING) || this.f_19804_.m_135370_(STAB);
	}
	
	public void setSwing(boolean flag)
	{
		this.f_19804_.m_135381_(SWING, flag);
	}
	
	public void setStab(boolean flag)
	{
		this.f_19804_.m_135381_(STAB, flag);
	}
	
	public void setBlock(boolean flag)
	{
		this.f_19804_.m_135381_(BLOCK, flag);
	}
	
	public boolean getSwing()
	{
		return this.f_19804_.m_135370_(SWING);
	}
	
	public boolean getStab()
	{
		return this.f_19804_.m_135370_(STAB);
	}
	
	public boolean getBlock()
	{
		return this.f_19804_.m_135370_(BLOCK);
	}
	
	protected void resetState()
	{
		// DEAD is left alone; only the three action flags are cleared.
		this.f_19804_.m_135381_(BLOCK, false);
		this.f_19804_.m_135381_(SWING, false);
		this.f_19804_.m_135381_(STAB, false);
	}
	
	@Override
	protected void m_6153_()
	{		
		// f_20919_ gains one on each call, and DEAD is set every time, which changes nothing after
		// the first call.
		++this.f_20919_;
		this.f_19804_.m_135381_(DEAD, true);
		
		this.resetState();
		
		// The equality test fires on the single call where the counter reaches getDeathTime(),
		// which is 50 here.
		if(this.f_20919_ == this.getDeathTime()) 
		{
			this.m_142687_(Entity.RemovalReason.KILLED);

			// Twenty particles appear at positions from m_20208_, m_20187_ and m_20262_, each with
			// Gaussian speed components scaled by 0.02.
			for(int i = 0; i < 20; ++i) 
	        {
	            double speedX = this.f_19796_.nextGaussian() * 0.02D;
	            double speedY = this.f_19796_.nextGaussian() * 0.02D;
	            double speedZ = this.f_19796_.nextGaussian() * 0.02D;
	            this.f_19853_.m_7106_(ParticleTypes.f_123759_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), speedX, speedY, speedZ);
	        }
		}
	}

	// With a shield in the off hand, hits from the front may be blocked
	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		if (!this.f_19853_.f_46443_)
		{
			// While a block runs, every hit is ignored, and because this returns early, a new hit
			// cannot restart the timer.
			if (this.f_19804_.m_135370_(BLOCK))
				return false;
			
			if (this.m_21206_().m_41720_() != Items.f_42740_)
				return super.m_6469_(source, amount);

			// A null attacker skips the facing test, but the block condition below also needs a
			// non-null attacker, so such hits take full damage.
			Entity entity = source.m_7639_();

			if (entity != null)
			{
				// Hits from outside the 22.0F facing tolerance of EntityHelper.isFacingEntity are
				// never blocked.
				if (!EntityHelper.isFacingEntity(this, entity, 22.0F))
				{
					return super.m_6469_(source, amount);
				}
			}
			
			// About half of qualifying front hits start a block, and none during a swing or stab;
			// a lost coin flip falls through to full damage.
			if (this.f_19796_.nextBoolean() && !this.isAttacking() && entity != null)
			{
				this.resetBlock();
				this.setBlock(true);

				// Below 60 the hit is absorbed entirely; at 60 or more, half passes through, so 80
				// becomes 40.
				if (amount < 60.0F)
				{
					return false;
				}
				
				return super.m_6469_(source, amount / 2.0F);
			}
		}
		
		return super.m_6469_(source, amount);
	}
	
	private void resetBlock()
	{
		this.timer = 0;
	}
	
	private void updateBlock()
	{
		if(!this.f_19804_.m_135370_(BLOCK))
		{
			return;
		}
		
		// timer is 0 only on the first call of a block, so the sound plays once per block.
		if(this.timer == 0)
		{
			this.f_19853_.m_5594_(null, this.m_142538_(), SoundInit.soundMap.get("tall_skeleton_block"), this.m_5720_(), 1F, 1F);
		}
		
		// The first and third components are zeroed on each call and only f_82480_ of m_20184_()
		// is kept, which holds the mob in place during the block.
		this.m_20334_(0.0, this.m_20184_().f_82480_, 0.0);
		
		// timer rises by 1 per call; with blockTime 40, the block runs 40 counted calls and BLOCK
		// is cleared on the 41st.
		if(this.timer < this.blockTime)
		{
			this.timer++;
			LivingEntity target = this.m_5448_();
			
			if(target != null)
			{
				EntityHelper.faceEntity(this, target, 180.0F, 180.0F);

				// timer was already incremented, so this strike can happen only on the 16th call
				// of a block, and only when m_20270_ to the target is under 2.5.
				if(this.timer == 16 && this.m_20270_(target) < 2.5)
				{
					// If m_21254_() is false, the target takes 20 from
					// DamageSource.m_19370_(this); otherwise 30 goes to m_41622_ on the target's
					// m_21211_() stack instead.
					if(!target.m_21254_())
					{
						target.m_6469_(DamageSource.m_19370_(this), 20.0F);
					}
					else
					{
						target.m_21211_().m_41622_(30, target, playerIn -> playerIn.m_21190_(target.m_7655_()));
					}
				}
			}
		}
		else
		{
			this.setBlock(false);
		}
	}
	
	@Override
	protected SoundEvent m_7515_()
	{
		return SoundInit.soundMap.get("tall_skeleton_ambient");
	}

	@Override
	public SoundEvent m_5592_()
	{
		return SoundInit.soundMap.get("tall_skeleton_death");
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SoundInit.soundMap.get("tall_skeleton_hurt");
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		// Volume is fixed at 0.15 with a random pitch; pos and blockIn are ignored.
		this.m_5496_(SoundInit.soundMap.get("tall_skeleton_walking"), 0.15F, NMCUtility.getRandomPitch());
	}

	@Override
	public int getDeathTime()
	{
		// m_6153_ reads this as the call count at which the mob is removed.
		return 50;
	}
}

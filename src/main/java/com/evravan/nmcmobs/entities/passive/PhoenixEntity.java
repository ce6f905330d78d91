/*
 * Runs a flying creature, built on FlyingMoveControl and a FlyingPathNavigation, whose behaviour
 * comes from the goals added in m_8099_ and from three synced integer countdowns for eating, fire
 * rain and attacking. Public start methods set a countdown, m_8107_ lowers each one by one per
 * call on the branch where m_5776_ is false, and the animation predicate reads them to pick a
 * looping clip. createHitboxes builds two part entities, and a SubHitboxManager holding this
 * entity is updated every such call. An optional targetPos steers straight-line movement, and the
 * spawn check lets only one in 72000 attempts through.
 */
package com.evravan.nmcmobs.entities.passive;

import com.evravan.nmcmobs.entities.NCCreatureEntity;
import com.evravan.nmcmobs.entities.goals.phoenix.FireRainAttackGoal;
import com.evravan.nmcmobs.entities.goals.phoenix.FireballAttackGoal;
import com.evravan.nmcmobs.entities.goals.phoenix.RandomMovementGoal;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModParticleTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.IComplexHitboxEntity;
import com.evravan.nmcmobs.util.SubHitboxManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class PhoenixEntity extends NCCreatureEntity implements IComplexHitboxEntity
{
	/**
	 * Plain counter that is not synced; it starts at 0, only grows through incrementAttackIndex,
	 * and has no bound or reset here.
	 */
	int attackIndex=0;
	/**
	 * Public and not final, so a change applies the next time startRainAnim runs; isRaining then
	 * stays true for that many decrements.
	 */
	public int MAX_RAIN_LENGTH=100;
	/**
	 * Counts down from 40; isEating is true only while it is above 0.
	 */
	private static final EntityDataAccessor<Integer> EAT_TIME = SynchedEntityData.m_135353_(PhoenixEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> RAIN_TIME = SynchedEntityData.m_135353_(PhoenixEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> ATTACK_TIME = SynchedEntityData.m_135353_(PhoenixEntity.class, EntityDataSerializers.f_135028_);
	public SubHitboxManager hitbox;
	private Vec3 targetPos;
	private boolean wasAirborne;
	/**
	 * 20*60*60 = 72000, the odds denominator used by canRarelySpawn.
	 */
	private static final int CHANCE=20*60*60;
	/**
	 * Each counter starts at 0, so isEating, isRaining and isAttacking are all false on creation.
	 */
	protected void m_8097_()
	{
		super.m_8097_();
		f_19804_.m_135372_(EAT_TIME, 0);
		f_19804_.m_135372_(RAIN_TIME, 0);
		f_19804_.m_135372_(ATTACK_TIME, 0);
	}
	public void startAttackAnim()
	{
		// Gives 40 decrements of attack time; getAttackTick exposes the remaining count, 40, 39
		// and so on down to 1.
		f_19804_.m_135381_(ATTACK_TIME, 40);
	}
	public void startRainAnim()
	{
		f_19804_.m_135381_(RAIN_TIME, this.MAX_RAIN_LENGTH);
	}
	public void startEatAnim()
	{
		f_19804_.m_135381_(EAT_TIME, 40);
		this.m_5496_(SoundInit.soundMap.get("phoenix_eat"), this.m_6121_(), this.m_6100_());
	}
	public boolean isEating()
	{
		return f_19804_.m_135370_(EAT_TIME)>0;
	}
	public boolean isRaining()
	{
		return f_19804_.m_135370_(RAIN_TIME)>0;
	}
	
	public PhoenixEntity(EntityType<? extends PhoenixEntity> type, Level worldIn)
	{
		super(type, worldIn);
		this.f_21342_ = new FlyingMoveControl(this, 20, true);
		// Built in the constructor so hitbox exists before any tick or death call uses it.
		this.hitbox=new SubHitboxManager(this);
		
	}
	
	protected void m_8099_() 
	{
		super.m_8099_();
		// Lower numbers take priority, so both attack goals at 2 outrank random movement at 3 and
		// the two look goals.
		this.f_21345_.m_25352_(3, new RandomMovementGoal(this, 1.0D));
		this.f_21345_.m_25352_(2, new FireballAttackGoal(this));
		this.f_21345_.m_25352_(2, new FireRainAttackGoal(this));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
	}
	
	public void m_8107_()
	{
		super.m_8107_();
		
		// Counters, sounds, eating and steering all run only when m_5776_ is false; the other
		// branch only spawns particles.
		if(!this.f_19853_.m_5776_())
		{
			this.hitbox.update();
			
			//ticks down
			f_19804_.m_135381_(EAT_TIME, f_19804_.m_135370_(EAT_TIME)-1);
			// Nothing clamps these at 0, so a counter keeps falling after it ends; any value at or
			// below 0 reads as off, and a start method overwrites it with a fresh value.
			f_19804_.m_135381_(RAIN_TIME, f_19804_.m_135370_(RAIN_TIME)-1);
			f_19804_.m_135381_(ATTACK_TIME, f_19804_.m_135370_(ATTACK_TIME)-1);
			
			// The fly sound plays once when leaving the ground.
			if(!this.f_19861_ && !this.wasAirborne)
			{
				this.m_5496_(SoundInit.soundMap.get("phoenix_fly"), this.m_6121_(), this.m_6100_());
			}
			// Updated after the check, so the next call compares against this call's state; the
			// sound plays again only after f_19861_ has been true at least once in between.
			this.wasAirborne=!this.f_19861_;
			
			// With every condition met, the 1 in 10 roll starts eating after about 10 calls on
			// average; isEating blocks a restart until the 40 count runs out.
			if(this.f_19861_ && this.m_21573_().m_26571_() && !hasTarget() && !isEating() && f_19796_.nextInt(10)==0)
			{
				startEatAnim();
			}
			
			//Move straight towards the target position, stopping once it is reached
			if(this.getTargetPos()!=null)
			{
				this.m_7618_(EntityAnchorArgument.Anchor.EYES, this.getTargetPos());
	            // The offset from m_20182_ to the target, passed through m_82541_ and
	            // m_82490_(0.2), is handed to m_6001_ on every call until arrival.
	            Vec3 direction=this.getTargetPos().m_82546_(this.m_20182_()).m_82541_().m_82490_(0.2);
				this.m_6001_(direction.f_82479_, direction.f_82480_, direction.f_82481_);
				this.f_19864_=true;
				// Once m_20238_ to the target is under 1, targetPos is cleared and m_6001_ gets
				// zeros, so this block stays idle until setTargetPos is called again.
				if(this.m_20238_(this.getTargetPos())<1)
				{
					this.setTargetPos(null);
					this.m_6001_(0, 0, 0);
				}
			}
		}
		else
		{
			// About one call in eight spawns a particle.
			if(f_19796_.nextInt(8)==0)
			{
				// nextInt(400)/100.0-2 spans -2.00 to 1.99 in steps of 0.01; a roll of 150 gives
				// 1.5-2 = -0.5. The y roll spans -0.50 to 0.49.
				double x=f_19796_.nextInt(400)/100.0-2+this.m_20185_();
				double y=f_19796_.nextInt(100)/100.0-0.5+this.m_20186_();
				double z=f_19796_.nextInt(400)/100.0-2+this.m_20189_();
				this.f_19853_.m_7106_(getParticle(), x, y, z, 0, -0.33, 0);
			}
		}

	}
	
	/**
	 * Slot 0 takes the direction toward targetPos when one is set, else hitbox.calcDirection();
	 * slot 1 takes that direction after m_82490_(-1). The y argument is always 0, and slots 0 and
	 * 1 match the two parts made by createHitboxes.
	 */
	public void updateHitboxPos()
	{
		Vec3 dir;
		if(this.getTargetPos()!=null)
		{
			dir=this.getTargetPos().m_82546_(this.m_20182_()).m_82541_();
		}
		else
		{
			dir=hitbox.calcDirection();
		}
		hitbox.setPos(0, dir.f_82479_, 0, dir.f_82481_);
		dir=dir.m_82490_(-1);
		hitbox.setPos(1, dir.f_82479_, 0, dir.f_82481_);
	}
	//Remove hitbox on death
	public void m_6667_(DamageSource cause) 
	{
		super.m_6667_(cause);
		this.hitbox.removeFromWorld();
	}
	private Vec3 getTargetPos()
	{
		return this.targetPos;
	}
	public void setTargetPos(Vec3 targetPos)
	{
		this.targetPos=targetPos;
	}
	private ParticleOptions getParticle()
	{
		// nextInt(4) yields 0 to 3, and 0 falls to the default, so each of the four particle types
		// comes up one time in four.
		switch(f_19796_.nextInt(4))
		{
		case 1:
			return ModParticleTypes.PHOENIX_1.get();
		case 2:
			return ModParticleTypes.PHOENIX_2.get();
		case 3:
			return ModParticleTypes.PHOENIX_3.get();
		default:
			return ModParticleTypes.PHOENIX_4.get();
		}
	}
	
	public boolean hasTarget()
	{
		// True only when m_5448_ is non-null and m_6084_ on it is true.
		if(this.m_5448_()!=null && this.m_5448_().m_6084_()) return true;
		return false;
	}
	public int getAttackIndex()
	{
		return this.attackIndex;
	}
	public void incrementAttackIndex()
	{
		this.attackIndex++;
	}
	public boolean attackTimerDone()
	{
		// Ignores any counter: each call returns true with chance 1 in 20, so about one call in 20
		// passes.
		return f_19796_.nextInt(20)==0;
	}
	
	public boolean m_5825_()
	{
		return true;
	}
	public boolean m_6469_(DamageSource source, float amount)
	{
		// Returns false without calling super when m_6673_ is true, when the source is
		// DamageSource.f_19315_, when m_7639_ is a PhoenixEntity, or when m_19372_ is true.
		// Otherwise, with no live target and a LivingEntity as m_7639_, that entity becomes the
		// target through m_6710_ on the branch where m_5776_ is false, before super handles the
		// damage.
		if(!this.m_6673_(source) && source!=DamageSource.f_19315_)
		{
			if(!(source.m_7639_() instanceof PhoenixEntity) && !source.m_19372_())
			{
				if(!hasTarget() && source.m_7639_()!=null && source.m_7639_() instanceof LivingEntity && !this.f_19853_.m_5776_())
				{
					this.m_6710_((LivingEntity)source.m_7639_());
				}
				return super.m_6469_(source, amount);
			}
		}
		return false;
	}
	
	public static AttributeSupplier.Builder setCustomAttributes()
	{
		// Sets four attributes on the Mob base from m_21552_ to 3000, 0, 72 and 1.5.
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 3000)
				.m_22268_(Attributes.f_22281_, 0)
				.m_22268_(Attributes.f_22277_, 72)
				.m_22268_(Attributes.f_22280_, 1.5);
	}
	
	@Override
	protected PathNavigation m_6037_(Level worldIn) 
	{
		FlyingPathNavigation flyingpathnavigator = new FlyingPathNavigation(this, worldIn) 
		{
			public boolean m_6342_(BlockPos pos)
			{
				// Returns true only when m_60795_ is false for the block state at pos.m_7495_().
				return !this.f_26495_.m_8055_(pos.m_7495_()).m_60795_();
			}
		};
		flyingpathnavigator.m_26440_(false);
		flyingpathnavigator.m_7008_(false);
		flyingpathnavigator.m_26443_(true);
		return flyingpathnavigator;
	}
	
	/**
	 * Checks run in a fixed order: attack, rain, fly when f_19861_ is false, walk while m_26571_
	 * is false, eat, then idle, so eating shows only when no earlier check matches. Every branch
	 * loops and returns CONTINUE.
	 */
	protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) 
	{
		if(this.isAttacking())
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.phoenix.attack1", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		}
		if(this.isRaining())
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.phoenix.attack2", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		}
		if (!this.f_19861_) 
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.phoenix.fly", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		} else if(!this.m_21573_().m_26571_())
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.phoenix.walk", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		} else if(f_19804_.m_135370_(EAT_TIME)>0)
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.phoenix.eat", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		} else 
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.phoenix.idle", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		}
	}
	
	public boolean isAttacking()
	{
		return f_19804_.m_135370_(ATTACK_TIME)>0;
	}
	public int getAttackTick()
	{
		return f_19804_.m_135370_(ATTACK_TIME);
	}
	public List<SubHitboxEntity> createHitboxes()
	{
		// Two identical PHOENIX_PART entities in this.f_19853_; updateHitboxPos addresses them as
		// slots 0 and 1.
		ArrayList<SubHitboxEntity> boxes=new ArrayList<>();
		boxes.add(new SubHitboxEntity(ModEntityTypes.PHOENIX_PART.get(), this.f_19853_));
		boxes.add(new SubHitboxEntity(ModEntityTypes.PHOENIX_PART.get(), this.f_19853_));
		return boxes;
	}
	public static boolean canRarelySpawn(EntityType<? extends PhoenixEntity> typeIn, LevelAccessor worldIn, MobSpawnType reason, BlockPos pos, Random randomIn)
	{
		// With CHANCE at 72000, about one call in 72000 reaches Mob.m_21400_, and every other call
		// returns false at once.
		if(randomIn.nextInt(CHANCE)==0)
		{
			return Mob.m_21400_(typeIn, worldIn, reason, pos, randomIn);
		}
		return false;
	}
	
	@Nullable
	protected SoundEvent m_7515_()
	{
		return SoundInit.soundMap.get("phoenix_idle");
	}
	@Nullable
	public SoundEvent m_5592_()
	{
		return SoundInit.soundMap.get("phoenix_dead");
	}
	@Nullable
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SoundInit.soundMap.get("phoenix_hurt");
	}
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		// Footstep volume is 0.3 of m_6121_: 3.9 * 0.3 = 1.17.
		this.m_5496_(SoundInit.soundMap.get("phoenix_footstep"), this.m_6121_()*0.3f, this.m_6100_());
	}
	/**
	 * Fixed at 3.9 for each sound played here with m_6121_, including the eat and fly sounds, and
	 * the base for the footstep volume.
	 */
	public float m_6121_()
	{
		return 3.9f;
	}
	public float m_6100_()
	{
		return super.m_6100_();
	}
}

/*
 * A mini-boss mob driven by GeckoLib animations, where each action (bite, swipe, leap, eat, howl
 * and others) is a synced boolean that the goals registered in m_8099_ switch on and off through
 * the setters. Two animation predicates read these flags to pick clips, and isPerformingAction ORs
 * them so that m_8119_ halts navigation while any action runs. On the non-particle branch, each
 * m_8119_ call also advances the blood-smell and blood-lust counters, which goals query through
 * canBloodSmell and canBloodLust and restart with the reset methods. Killer mode adds a constant
 * effect and its own sounds, and it switches itself off once health rises above 40%.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.api.IAnimatedActions;
import com.evravan.nmcmobs.entities.controller.pathfinder.GroundPathNavigatorLeavesBlock;
import com.evravan.nmcmobs.entities.goals.direwerewolf.DireWerewolfBiteGoal;
import com.evravan.nmcmobs.entities.goals.direwerewolf.DireWerewolfBloodLustGoal;
import com.evravan.nmcmobs.entities.goals.direwerewolf.DireWerewolfEatGoal;
import com.evravan.nmcmobs.entities.goals.direwerewolf.DireWerewolfHitGoal;
import com.evravan.nmcmobs.entities.goals.direwerewolf.DireWerewolfHowlGoal;
import com.evravan.nmcmobs.entities.goals.direwerewolf.DireWerewolfPounceGoal;
import com.evravan.nmcmobs.entities.goals.direwerewolf.DireWerewolfRelentlessGoal;
import com.evravan.nmcmobs.entities.goals.direwerewolf.DireWerewolfSmellGoal;
import com.evravan.nmcmobs.entities.goals.direwerewolf.DireWerewolfStompGoal;
import com.evravan.nmcmobs.entities.goals.direwerewolf.DireWerewolfSwipeGoal;
import com.evravan.nmcmobs.entities.goals.direwerewolf.DireWerewolfTransformationGoal;
import com.evravan.nmcmobs.entities.goals.global.MoveToTargetGoal;
import com.evravan.nmcmobs.entities.goals.global.WanderWithSpeedGoal;
import com.evravan.nmcmobs.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCBossMonsterEntity;
import com.evravan.nmcmobs.entities.sounds.AmbientSound;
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.SoundKeyframeEvent;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Every action state lives in synced entity data rather than plain fields, so the animation
 * predicates see the same flags the goals write.
 */
public class DireWereWolfEntity extends NCBossMonsterEntity implements IAnimatedActions {
	/* GECKO */
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

	/* DATA */
	protected static final EntityDataAccessor<Integer> TEXTURE_TYPE = SynchedEntityData.m_135353_(DireWereWolfEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Saved to NBT as "killerMode"; m_8119_ clears it once health exceeds 40% of the value from
	 * m_21233_.
	 */
	protected static final EntityDataAccessor<Boolean> KILLER_MODE = SynchedEntityData.m_135353_(DireWereWolfEntity.class, EntityDataSerializers.f_135035_);
	protected static final EntityDataAccessor<Boolean> TRANSFORMATION = SynchedEntityData.m_135353_(DireWereWolfEntity.class, EntityDataSerializers.f_135035_);
	protected static final EntityDataAccessor<Boolean> SMELL = SynchedEntityData.m_135353_(DireWereWolfEntity.class, EntityDataSerializers.f_135035_);
	protected static final EntityDataAccessor<Boolean> EAT = SynchedEntityData.m_135353_(DireWereWolfEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Recomputed on every m_8119_ call from whether effect f_19596_ is active, so the particle
	 * branch can read it without checking effects itself.
	 */
	protected static final EntityDataAccessor<Boolean> BOOSTED = SynchedEntityData.m_135353_(DireWereWolfEntity.class, EntityDataSerializers.f_135035_);
	protected static final EntityDataAccessor<Boolean> HOWL = SynchedEntityData.m_135353_(DireWereWolfEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Animation flag for the blood-lust action; the buff state is kept separately in
	 * BLOOD_LUST_ON.
	 */
	protected static final EntityDataAccessor<Boolean> BLOOD_LUST = SynchedEntityData.m_135353_(DireWereWolfEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Set together with BLOOD_LUST by setBloodLust(true), but cleared only by updateBloodLust
	 * after the buff duration, so the buff outlasts the animation.
	 */
	protected static final EntityDataAccessor<Boolean> BLOOD_LUST_ON = SynchedEntityData.m_135353_(DireWereWolfEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Counter raised by updateEat and zeroed by resetEatTime; m_7332_ turns it into the
	 * passenger's lift height.
	 */
	private static final EntityDataAccessor<Integer> EAT_TIME = SynchedEntityData.m_135353_(DireWereWolfEntity.class, EntityDataSerializers.f_135028_);

	protected static final EntityDataAccessor<Boolean> BITE = SynchedEntityData.m_135353_(DireWereWolfEntity.class, EntityDataSerializers.f_135035_);
	protected static final EntityDataAccessor<Boolean> HIT = SynchedEntityData.m_135353_(DireWereWolfEntity.class, EntityDataSerializers.f_135035_);
	protected static final EntityDataAccessor<Boolean> SWIPE = SynchedEntityData.m_135353_(DireWereWolfEntity.class, EntityDataSerializers.f_135035_);
	protected static final EntityDataAccessor<Boolean> RELENTLESS = SynchedEntityData.m_135353_(DireWereWolfEntity.class, EntityDataSerializers.f_135035_);
	protected static final EntityDataAccessor<Boolean> STOMP = SynchedEntityData.m_135353_(DireWereWolfEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Three leap phases; isLeaping is true when any of them is set, and setLeap writes all three
	 * at once.
	 */
	protected static final EntityDataAccessor<Boolean> LEAP_START = SynchedEntityData.m_135353_(DireWereWolfEntity.class, EntityDataSerializers.f_135035_);
	protected static final EntityDataAccessor<Boolean> LEAP_AIR = SynchedEntityData.m_135353_(DireWereWolfEntity.class, EntityDataSerializers.f_135035_);
	protected static final EntityDataAccessor<Boolean> LEAP_FINISH = SynchedEntityData.m_135353_(DireWereWolfEntity.class, EntityDataSerializers.f_135035_);

	/* Basics */
	// Experience
	protected int m_6552_(Player player) {
	  return 25;
	}
	public static int ATTACK_CHANCE = 5;
	public boolean isNextAttackRelentless = false;

	// Blood smell cooldown, in ticks
	private int BLOOD_SMELL_MAXTIME = 900;
	/**
	 * Starts at the maximum, so canBloodSmell is true right after spawning; resetBloodSmell drops
	 * it to 0, and 900 further updates refill it.
	 */
	private int BLOOD_SMELL_COOLDOWN = BLOOD_SMELL_MAXTIME;

	// Blood lust variables
	private int BLOOD_LUST_MAXTIME = 1200;
	/**
	 * Passed to the blood-lust goal and also used as the buff timer limit in updateBloodLust.
	 */
	private int BLOOD_LUST_BUFF_DURATION = 900;
	/**
	 * Starts full, like the smell cooldown, so blood lust is available immediately.
	 */
	private int BLOOD_LUST_COOLDOWN = BLOOD_LUST_MAXTIME;
	private int BLOOD_LUST_TIMER = 0;

	// Settings
	private AmbientSound idleSound = new AmbientSound(this, 220, SoundInit.soundMap.get("direwerwolf_idle"), 15);
	private AmbientSound idleSoundFire = new AmbientSound(this, 100, SoundInit.soundMap.get("direwerwolf_fire_growl"), 15);
	private AmbientSound onFireSound = new AmbientSound(this, 100, SoundInit.soundMap.get("direwerwolf_on_fire"), 0);
	/**
	 * Copied into all three ambient sounds by the constructor; changing it later does not reach
	 * them.
	 */
	public float soundVolume = 1.5F;

	/* ANIMATION INDEX VARIABLES AND/OR DISTANCE TO ACTION */
	// General KEYS
	public static final int BITE_KEY = 6;
	public static final int HIT_KEY = 6;
	public static final int SWIPE_KEY = 7;
	public static final int[] RELENTLESS_KEYS = { 5, 8, 11 };
	public static final int STOMP_KEY = 7;
	public static final int[] EAT_KEY = { 4, 13 };
	public static final int TRANSFORM_KEY = 14;
	
	// ACTION DURATION
	public static final int BITE_DURATION = 9;
	public static final int HIT_DURATION = 8;
	public static final int SWIPE_DURATION = 9;
	public static final int RELENTLESS_DURATION = 15;
	public static final int STOMP_DURATION = 12;
	public static final int BLOODLUST_DURATION = 36;
	public static final int TRANSFORMATION_DURATION = 17;
	public static final int SMELL_DURATION = 29;
	public static final int HOWL_DURATION = 24;
	public static final int EAT_DURATION = 18;
	public static final int POUNCE_FIRST_DURATION = 6;
	public static final int POUNCE_SECOND_DURATION = 10;

	// ATTACK DAMAGE
	public static final int POUNCE_DAMAGE = 6;
	public static final int BITE_DAMAGE = 12;
	public static final int HIT_DAMAGE = 8;
	public static final int SWIPE_DAMAGE = 15;
	public static final int RELENTLESS_DAMAGE = 6;

	// ATTACK RANGE
	public static final int STOMP_RANGE = 5;

	// ATTACK OTHERS
	public static final double EAT_HEALTH_PERCENTAGE_REQUIRED = 0.20;

	// CUSTOM HIT DISTANCE OPTIONS
	public static final float BITE_DISTANCE = 3.5F;
	public static final float HIT_DISTANCE = 3.7F;
	public static final float SWIPE_DISTANCE = 3.2F;
	public static final float RELENTLESS_DISTANCE = 4.0F;
	public static final float STOMP_DISTANCE = 4.5F;
	public static final float EAT_DISTANCE = 4.0F;

	// OTHER STATS
	public static final float HEALTH_REQUIREMENT_FOR_TRANSFORMATION = 0.4F;

	public DireWereWolfEntity(EntityType<? extends DireWereWolfEntity> type, Level worldIn) {
		// Registers the entity with the MINI_BOSS boss type.
		super(type, worldIn, NCBossMonsterEntity.BossType.MINI_BOSS);

		// Starts true; predicateMotion later overwrites it with whether the limbs are swinging.
		this.f_19811_ = true;
		this.idleSound.setVolume(soundVolume);
		this.idleSoundFire.setVolume(soundVolume);
		this.onFireSound.setVolume(soundVolume);
		NMCUtility.setDismountingPrevented(this, true);

		// Replaces the navigator with GroundPathNavigatorLeavesBlock, which goes with the per-call
		// leaf removal in m_8119_.
		this.f_21344_ = new GroundPathNavigatorLeavesBlock(this, worldIn);
	}

	public static AttributeSupplier.Builder setCustomAttributes() {
		// Base value 1000 for the first attribute; STEP_HEIGHT_ADDITION adds 1.5 on top of the
		// default step height.
		return m_21552_()
				.m_22268_(Attributes.f_22276_, 1000.0D)
				.m_22268_(Attributes.f_22279_, 1.4f)
				.m_22268_(Attributes.f_22277_, 50.0D)
				.m_22268_(Attributes.f_22281_, 6f)
				.m_22268_(Attributes.f_22278_, 9f)
				.m_22268_(ForgeMod.STEP_HEIGHT_ADDITION.get(), 1.5f);
	}

	@Override
	public float m_6118_() {
		// Triples the inherited value, whatever it is.
		return super.m_6118_() * 3F;
	}

	@Override
	protected void m_8097_() {
		this.f_19804_.m_135372_(TEXTURE_TYPE, 0);
		this.f_19804_.m_135372_(KILLER_MODE, false);
		this.f_19804_.m_135372_(TRANSFORMATION, false);
		this.f_19804_.m_135372_(EAT, false);
		this.f_19804_.m_135372_(SMELL, false);
		this.f_19804_.m_135372_(BOOSTED, false);
		this.f_19804_.m_135372_(HOWL, false);
		this.f_19804_.m_135372_(BLOOD_LUST, false);
		this.f_19804_.m_135372_(BLOOD_LUST_ON, false);
		this.f_19804_.m_135372_(EAT_TIME, 0);
		
		this.f_19804_.m_135372_(BITE, false);
		this.f_19804_.m_135372_(HIT, false);
		this.f_19804_.m_135372_(SWIPE, false);
		this.f_19804_.m_135372_(RELENTLESS, false);
		this.f_19804_.m_135372_(STOMP, false);
		this.f_19804_.m_135372_(LEAP_START, false);
		this.f_19804_.m_135372_(LEAP_AIR, false);
		this.f_19804_.m_135372_(LEAP_FINISH, false);

		super.m_8097_();
	}

	@Override
	public void m_7601_(BlockState state, Vec3 motionMultiplierIn) {
		// A null state returns without applying any multiplier.
		if(state == null) {
			return;
		}

		// These two blocks don't slow it down
		if(!state.m_60713_(Blocks.f_50033_) && !state.m_60713_(Blocks.f_50685_)) {
			super.m_7601_(state, motionMultiplierIn);
		}
	}

	@Override
	protected void m_8099_() {
		// TARGET GOALS
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<Player>(this, Player.class, false));
	    this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
	    this.f_21346_.m_25352_(3, new PredatoryNearestTargetGoal(this, true));

		// GOAL SELECTORS
		this.f_21345_.m_25352_(0, new DireWerewolfEatGoal(this, EAT_DURATION));
		// Eating and blood lust share the top priority 0; the blood-lust goal receives the
		// 900-tick buff duration, not BLOODLUST_DURATION.
		this.f_21345_.m_25352_(0, new DireWerewolfBloodLustGoal(this, BLOOD_LUST_BUFF_DURATION));

	    this.f_21345_.m_25352_(2, new DireWerewolfStompGoal(this, STOMP_KEY, STOMP_DURATION));

	    this.f_21345_.m_25352_(1, new FloatGoal(this));
	    this.f_21345_.m_25352_(1, new DireWerewolfTransformationGoal(this, TRANSFORM_KEY, TRANSFORMATION_DURATION));
		this.f_21345_.m_25352_(1, new MoveToTargetGoal(this, 0.33F, 3.3D));

		// DAMAGING ACTIONS
		this.f_21345_.m_25352_(1, new DireWerewolfBiteGoal(this, BITE_KEY, BITE_DURATION, 8));
		this.f_21345_.m_25352_(1, new DireWerewolfHitGoal(this, HIT_KEY, HIT_DURATION, HIT_DAMAGE));
		this.f_21345_.m_25352_(1, new DireWerewolfSwipeGoal(this, SWIPE_KEY, SWIPE_DURATION, 8));
		this.f_21345_.m_25352_(2, new DireWerewolfRelentlessGoal(this, RELENTLESS_DURATION, 8));
		this.f_21345_.m_25352_(3, new DireWerewolfPounceGoal(this));

		// THE REST
	    this.f_21345_.m_25352_(5, new DireWerewolfSmellGoal(this, SMELL_DURATION));
		this.f_21345_.m_25352_(5, new WanderWithSpeedGoal(this, 0.18F));
	    this.f_21345_.m_25352_(7, new DireWerewolfHowlGoal(this, HOWL_DURATION));

		super.m_8099_();
	}

	/**
	 * Precedence is transformation first, then the active leap phase, then the fire walk or idle
	 * clips in killer mode, then the plain walk or idle clips.
	 */
	private <E extends IAnimatable> PlayState predicateMotion(AnimationEvent<E> event) {
		if (this.isTransforming()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("lightning", ILoopType.EDefaultLoopTypes.LOOP));
		} else if(this.isLeaping()){
			// Checked in START, AIR, FINISH order; if several are set, the earliest phase wins.
			if(this.f_19804_.m_135370_(LEAP_START)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("leap", ILoopType.EDefaultLoopTypes.LOOP));
			} else if(this.f_19804_.m_135370_(LEAP_AIR)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("leap_inair", ILoopType.EDefaultLoopTypes.LOOP));
			} else if(this.f_19804_.m_135370_(LEAP_FINISH)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("leap_landing", ILoopType.EDefaultLoopTypes.LOOP));
			}
		} else if (this.isKillerMode()) {
			if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("walk_fire", ILoopType.EDefaultLoopTypes.LOOP));
			} else {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("idle_fire", ILoopType.EDefaultLoopTypes.LOOP));
			}
		} else {
			if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
			} else {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
			}
		}
		// Side effect inside the animation predicate: f_19811_ follows whether the limbs are
		// moving.
		this.f_19811_ = EntityHelper.isMoving(event.getLimbSwingAmount()) ? true : false;
		return PlayState.CONTINUE;
	}

	/**
	 * The first set flag wins, in order: bite, hit, swipe, relentless, stomp, eat, smell, howl,
	 * blood lust. Every clip loops, so a goal must clear its flag to end the clip.
	 */
	private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
		if (this.isBitting()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("bite", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		}

		if (this.isHitting()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("hit", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		}

		if (this.isSwipping()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("swipe", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		}

		if (this.isRelentless()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("swipe_relentlesly", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		}

		if(this.isStomping()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("Stomp", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		}

		if(this.isEating()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("eat", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		}

		if(this.isSmelling()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("smell_blood", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		}

		if(this.isHowling()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("howl", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		}

		if(this.isBloodLusting()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("blood_lust", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		}

		// With no action flag set, the cached animation is dropped and STOP halts this controller,
		// leaving the movement controller in charge.
		event.getController().clearAnimationCache();
		return PlayState.STOP;
	}

	@Override
	public void registerControllers(AnimationData animationData) {
		// Both controllers use transition length 0, so clips switch instantly.
		AnimationController<DireWereWolfEntity> motion = new AnimationController<>(this, "movementController", 0, this::predicateMotion);
		// Only the movement controller has the sound listener, so sound keyframes in the attack
		// clips trigger nothing here.
		motion.registerSoundListener(this::soundListener);
		animationData.addAnimationController(motion);
		animationData.addAnimationController(new AnimationController<DireWereWolfEntity>(this, "attackController", 0, this::predicateAttack));
	}

	private <ENTITY extends IAnimatable> void soundListener(final SoundKeyframeEvent<ENTITY> event) {
		// Ignores which sound the keyframe names: every keyframe plays the walk sound at the
		// entity's position with volume 0.9 and pitch 1.0.
		this.f_19853_.m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundInit.soundMap.get("direwerwolf_walk"), this.m_5720_(), 0.9F, 1.0F, false);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		// This branch does all the state work; the other branch only reads synced flags to draw
		// particles.
		if (!this.f_19853_.f_46443_) {
			NMCUtility.removeLeavesBlockAroundEntity(this);

			if (isPerformingAction()) {
				// Stops navigation on every call while any action flag is set, so actions play in
				// place instead of sliding along a path.
				this.m_21573_().m_26573_();
			}

			if (this.isKillerMode()) {
				// The 20-tick effect is re-applied on every call, so it never runs out while
				// killer mode lasts.
				this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 0, false, false));

				// With 1000 maximum health, any value above 400 ends killer mode.
				if (this.m_21223_() > this.m_21233_() * 0.4F) {
					this.setKillerMode(false);
				}

				// Called with 2 on every call, so the effect is kept topped up instead of
				// expiring.
				this.m_20254_(2);
				idleSoundFire.update();
				onFireSound.update();
			} else {
				idleSound.update();
			}

			// Keeps BOOSTED in step with the effect so the particle branch stays consistent.
			this.f_19804_.m_135381_(BOOSTED, this.m_21124_(MobEffects.f_19596_) != null);

			this.f_19789_ = 0.0F;
			this.updateBloodSmell();
			this.updateBloodLust();
		} else {
			if (this.f_19804_.m_135370_(BOOSTED) || this.f_19804_.m_135370_(BLOOD_LUST_ON)) {
				summonParticles();
			}
		}
	}

	private void summonParticles() {
		// Five rounds; each active flag adds one particle per round, so up to ten per call.
		for (int i = 0; i < 5; ++i) {
			if(this.f_19804_.m_135370_(BOOSTED)) {
				// The offset spreads across the width centred on the entity: with width 2, x
				// ranges from -1 up to but not including +1 around the position, and y runs from
				// the feet up to the full height.
				double x = this.m_20185_() + (this.f_19796_.nextDouble() * (double) this.m_20205_()) - (double) this.m_20205_() / 2.0F;
				double y = this.m_20186_() + (this.f_19796_.nextDouble() * (double) this.m_20206_());
				double z = this.m_20189_() + (this.f_19796_.nextDouble() * (double) this.m_20205_()) - (double) this.m_20205_() / 2.0F;
				this.f_19853_.m_7106_(ParticleTypes.f_123796_, x, y, z, 0.0D, 0.0D, 0.0D);
			}

			if(this.f_19804_.m_135370_(BLOOD_LUST_ON)) {
				double x = this.m_20185_() + (this.f_19796_.nextDouble() * (double) this.m_20205_()) - (double) this.m_20205_() / 2.0F;
				double y = this.m_20186_() + (this.f_19796_.nextDouble() * (double) this.m_20206_());
				double z = this.m_20189_() + (this.f_19796_.nextDouble() * (double) this.m_20205_()) - (double) this.m_20205_() / 2.0F;
				this.f_19853_.m_7106_(ParticleTypes.f_123744_, x, y, z, 0.0D, 0.0D, 0.0D);
			}
			
		}
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	public int getTextureType() {
		return this.f_19804_.m_135370_(TEXTURE_TYPE);
	}

	public boolean isKillerMode() {
		return this.f_19804_.m_135370_(KILLER_MODE);
	}

	public boolean isTransforming() {
		return this.f_19804_.m_135370_(TRANSFORMATION);
	}

	public boolean isBitting() {
		return this.f_19804_.m_135370_(BITE);
	}

	public boolean isHitting() {
		return this.f_19804_.m_135370_(HIT);
	}

	public boolean isSwipping() {
		return this.f_19804_.m_135370_(SWIPE);
	}

	public boolean isRelentless() {
		return this.f_19804_.m_135370_(RELENTLESS);
	}

	public boolean isStomping() {
		return this.f_19804_.m_135370_(STOMP);
	}

	public boolean isLeaping() {
		// True while any leap phase is set, which also makes isPerformingAction true.
		return this.f_19804_.m_135370_(LEAP_AIR) || this.f_19804_.m_135370_(LEAP_FINISH) || this.f_19804_.m_135370_(LEAP_START);
	}

	public boolean isEating() {
		return this.f_19804_.m_135370_(EAT);
	}

	public boolean isSmelling() {
		return this.f_19804_.m_135370_(SMELL);
	}

	public boolean isHowling() {
		return this.f_19804_.m_135370_(HOWL);
	}

	public boolean isBloodLusting() {
		return this.f_19804_.m_135370_(BLOOD_LUST);
	}

	public void setKillerMode(boolean flag) {
		this.f_19804_.m_135381_(KILLER_MODE, flag);
	}

	public void setTransformation(boolean flag) {
		this.f_19804_.m_135381_(TRANSFORMATION, flag);
	}

	public void setBite(boolean flag) {
		this.f_19804_.m_135381_(BITE, flag);
	}

	public void setHit(boolean flag) {
		this.f_19804_.m_135381_(HIT, flag);
	}

	public void setSwipe(boolean flag) {
		this.f_19804_.m_135381_(SWIPE, flag);
	}

	/**
	 * Callers select one phase by passing a single true, e.g. (false, true, false) for the
	 * airborne clip; all three false ends the leap.
	 */
	public void setLeap(boolean leapStart, boolean leapAir, boolean leapFinish) {
		this.f_19804_.m_135381_(LEAP_START, leapStart);
		this.f_19804_.m_135381_(LEAP_AIR, leapAir);
		this.f_19804_.m_135381_(LEAP_FINISH, leapFinish);
	}

	public void setRelentless(boolean flag) {
		this.f_19804_.m_135381_(RELENTLESS, flag);
	}

	public void setStomp(boolean flag) {
		this.f_19804_.m_135381_(STOMP, flag);
	}

	public void setEating(boolean flag) {
		this.f_19804_.m_135381_(EAT, flag);
	}

	public void setSmelling(boolean flag) {
		this.f_19804_.m_135381_(SMELL, flag);
	}

	public void setHowling(boolean flag) {
		this.f_19804_.m_135381_(HOWL, flag);
	}

	public void setBloodLust(boolean flag) {
		this.f_19804_.m_135381_(BLOOD_LUST, flag);

		// Passing false clears only the animation flag; the buff keeps running until
		// updateBloodLust ends it.
		if(flag) {
			this.f_19804_.m_135381_(BLOOD_LUST_ON, true);
		}
	}

	public void resetEatTime() {
		this.f_19804_.m_135381_(EAT_TIME, 0);
	}

	public void updateEat() {
		// Has no upper bound; each step lifts a passenger in m_7332_ by a further 3/28 of a block.
		this.f_19804_.m_135381_(EAT_TIME, this.f_19804_.m_135370_(EAT_TIME)+1);
	}

	public void updateBloodSmell() {
		// Stops at the maximum, so canBloodSmell stays true until resetBloodSmell is called.
		if(BLOOD_SMELL_COOLDOWN < BLOOD_SMELL_MAXTIME) {
			this.BLOOD_SMELL_COOLDOWN++;
		}
	}

	public void updateBloodLust() {
		// While the buff is on, the timer runs and the cooldown does not. The timer reaches 901 on
		// the 901st update, which exceeds 900 and turns the buff off; only after that can the
		// cooldown refill.
		if(this.f_19804_.m_135370_(BLOOD_LUST_ON)) {
			this.BLOOD_LUST_TIMER++;
			
			if(this.BLOOD_LUST_TIMER > this.BLOOD_LUST_BUFF_DURATION) {
				this.f_19804_.m_135381_(BLOOD_LUST_ON, false);
				this.BLOOD_LUST_TIMER = 0;
			}
		} else {
			if(this.BLOOD_LUST_COOLDOWN < this.BLOOD_LUST_MAXTIME) {
				this.BLOOD_LUST_COOLDOWN++;
			}
		}
	}

	public void resetBloodSmell() {
		this.BLOOD_SMELL_COOLDOWN = 0;
	}

	public void resetBloodLust() {
		this.BLOOD_LUST_COOLDOWN = 0;
	}

	public boolean canBloodSmell() {
		return this.BLOOD_SMELL_COOLDOWN >= this.BLOOD_SMELL_MAXTIME;
	}

	public boolean canBloodLust() {
		// Needs both a full cooldown and the buff off; the cooldown is not raised while the buff
		// is active anyway.
		return this.BLOOD_LUST_COOLDOWN >= this.BLOOD_LUST_MAXTIME && !this.f_19804_.m_135370_(BLOOD_LUST_ON);
	}

	public void onDireWerewolfAttack(LivingEntity target, DamageSource src, float damage) {
		// Healing and m_20254_(5) on the target apply only during the buff; e.g. 15 damage heals
		// 3. The damage itself is applied in every case.
		if(this.m_20088_().m_135370_(BLOOD_LUST_ON)) {
			this.m_5634_(damage*0.2F); // 20% of the damage dealt.
			target.m_20254_(5);
		}

		target.m_6469_(src, damage);
	}

	public boolean isPerformingAction() {
		// Covers only the action flags; killer mode, BOOSTED and BLOOD_LUST_ON do not count as
		// actions.
		return this.isBloodLusting() || this.isHowling() || this.isSmelling() || this.isEating() || this.isTransforming() || this.isHitting() || this.isSwipping() || this.isBitting() || this.isLeaping() || this.isRelentless() || this.isStomping();
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {
		// Picks the alternate texture with a 1-in-1000 chance before the inherited spawn setup
		// runs.
		if (this.f_19796_.nextInt(1000) == 0) {
			this.f_19804_.m_135381_(TEXTURE_TYPE, 1);
		}

		return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		// Only killer mode and the smell cooldown are written; the blood-lust counters and action
		// flags come back at their initial values after a reload.
		compound.m_128379_("killerMode", this.isKillerMode());
		compound.m_128405_("bloodsmell", this.BLOOD_SMELL_COOLDOWN);
		super.m_7380_(compound);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		this.setKillerMode(compound.m_128471_("killerMode"));
		this.BLOOD_SMELL_COOLDOWN = compound.m_128451_("bloodsmell");
		super.m_7378_(compound);
	}

	@Override
	public boolean m_6673_(DamageSource source) {
		// Any source is ignored while transforming; otherwise three specific sources are rejected
		// by identity comparison.
		if (this.isTransforming()) {
			return true;
		}

		if (source == DamageSource.f_19307_ || source == DamageSource.f_19305_ || source == DamageSource.f_19306_) {
			return true;
		}

		return super.m_6673_(source);
	}

	@Override
	public Vec3 m_7688_(LivingEntity livingEntity) {
		// Offsets 2.75 along the facing vector; only its x and z parts are used, and the height is
		// fixed at 3.5 above the entity's position.
		Vec3 dir = Vec3.m_82498_(this.m_146909_(), this.m_146908_()).m_82490_(2.75D);
		return new Vec3(this.m_20185_() + dir.f_82479_, this.m_20186_()+3.5D, this.m_20189_() + dir.f_82481_);
	}

	@Override
	public void m_7332_(Entity passenger) {
		double timer = this.f_19804_.m_135370_(EAT_TIME);
		double maxTimer = 28D;
		double percent = timer*3D/maxTimer;

		Vec3 dir = Vec3.m_82498_(this.m_146909_(), this.m_146908_()).m_82490_(3.3D);

		// Players on this branch go through m_6021_ with half their own height added on top; all
		// other cases use m_6034_ with no height correction.
		if(passenger instanceof Player && !this.f_19853_.f_46443_) {
			passenger.m_6021_(this.m_20185_() + dir.f_82479_, this.m_20186_() + percent + (passenger.m_20206_() / 2F), this.m_20189_() + dir.f_82481_);
		} else {
			passenger.m_6034_(this.m_20185_() + dir.f_82479_, this.m_20186_() + percent, this.m_20189_() + dir.f_82481_);
		}
	}

	public Entity m_6688_() {
		// Always returns null, even when passengers are present.
		return null;
	}

	@Override
	protected void m_7324_(Entity entity) {
		// While eating, super is skipped, so contact with other entities has no effect.
		if(!this.isEating()) {
			super.m_7324_(entity);
		}
	}

	@Override
	public boolean m_20147_() {
		return super.m_20147_();
	}

	public SoundEvent m_5592_() {
		return SoundInit.soundMap.get("direwerwolf_death");
	}

	protected SoundEvent m_7975_(DamageSource source) {
		return SoundInit.soundMap.get("direwerwolf_hurt");
	}

	@Override
	protected float m_6121_() {
		// A fixed 1.5, independent of any state.
		return 1.5F;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
	}

	@Override
	public boolean isAnimationOccupied() {
		return this.isPerformingAction();
	}
}

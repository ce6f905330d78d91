/*
 * Defines the small pirate skeleton mob, which carries its weapon in the off hand, along with its
 * attribute values, its pirate goals, its GeckoLib animation predicates and its sound lookups. At
 * spawn, m_6518_ puts a random entry of the inherited weapons array into the off hand and then
 * calls the parent. Two GeckoLib controllers read the synced DEAD, SHOOT, SWING and STAB flags
 * from f_19804_. The movement controller plays only while no attack flag is set, and the attack
 * controller plays only while one is set and DEAD is not, so at most one of them plays at a time.
 * Every sound comes from SoundInit.soundMap under a key beginning "pirate_small_".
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

public class SmallPirateSkeletonEntity extends PirateSkeletonBaseEntity {
	/**
	 * Built once per instance and handed back by getFactory, so GeckoLib keeps this mob's
	 * animation state apart from other mobs of the same type.
	 */
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

	public SmallPirateSkeletonEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
		super(type, worldIn);
		// Set after the super call and kept to the same hand that m_6518_ fills with the chosen
		// weapon.
		this.weaponHandSide = InteractionHand.OFF_HAND;
	}

	/**
	 * Static, so it can be called before any instance exists. It matches the tentacle variant
	 * except for the first value, 80.0 here against 100.0 there.
	 */
	public static AttributeSupplier.Builder setCustomAttributes() {
		return Mob.m_21552_().
				m_22268_(Attributes.f_22276_, 80.0D).
				m_22268_(Attributes.f_22279_, 0.35D).
				m_22268_(Attributes.f_22281_, 0.5D).
				m_22268_(Attributes.f_22277_, 60.0D);
	}

	@Override
	protected int m_6552_(Player player) {
		// Returns a fixed 8 whatever player is passed.
		return 8;
	}

	@Override
	protected void m_8099_() {
		// Each goal goes to f_21345_.m_25352_ with an integer priority. Five goals share priority
		// 2, while the two approach goals get 4 and 3, and the parent's goals are added after
		// these.
		this.f_21345_.m_25352_(4, new PirateSkeletonGoCloseWithWeaponGoal(this, 1.0D));
		this.f_21345_.m_25352_(3, new PirateSkeletonGoCloseGoal(this, 1.5D));
		this.f_21345_.m_25352_(2, new PirateSkeletonSwitchGoal(this));
		// The numeric arguments here and on the next two lines are the only goal settings that
		// differ from the tentacle variant: 23 and 9 here against 17 and 7 there, 10, 5, 5 against
		// 10, 6, 7, and 15, 8, 5 against 15, 8, 7.
		this.f_21345_.m_25352_(2, new PirateSkeletonPistolShootGoal(this, 23, 9));
		this.f_21345_.m_25352_(2, new PirateSkeletonStabGoal(this, 10, 5, 5));
		this.f_21345_.m_25352_(2, new PirateSkeletonSwingGoal(this, 15, 8, 5));
		this.f_21345_.m_25352_(2, new PirateSkeletonStayCloseGoal(this));
		super.m_8099_();
	}

	/**
	 * Predicate for the looping body animations. When DEAD is set and no attack flag is set,
	 * "death" loops. Otherwise the running check is tried before the moving check, so a limb swing
	 * that passes both plays "run" and not "walk".
	 */
	private <E extends IAnimatable> PlayState movement(AnimationEvent<E> event) {
		if (!this.isAttacking()) {
			if (this.f_19804_.m_135370_(DEAD)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("death", ILoopType.EDefaultLoopTypes.LOOP));
			} else if (EntityHelper.isRunning(event.getLimbSwingAmount())) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("run", ILoopType.EDefaultLoopTypes.LOOP));
			} else if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
			} else {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
			}
			return PlayState.CONTINUE;
		}

		// Clearing the cache while an attack plays means the body animation is picked again from
		// scratch once isAttacking turns false.
		event.getController().clearAnimationCache();
		return PlayState.STOP;
	}

	/**
	 * When several attack flags are set together, SHOOT wins over SWING and SWING over STAB,
	 * because the checks run in that order. Each attack plays once rather than looping.
	 */
	private <E extends IAnimatable> PlayState attack(AnimationEvent<E> event) {
		if (!this.f_19804_.m_135370_(DEAD)) {
			if (this.f_19804_.m_135370_(SHOOT)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("shoot", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
				return PlayState.CONTINUE;
			} else if (this.f_19804_.m_135370_(SWING)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("swing", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
				return PlayState.CONTINUE;
			} else if (this.f_19804_.m_135370_(STAB)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("stab", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
				return PlayState.CONTINUE;
			}
		}

		// Reached when the mob is dead or no attack flag is set, so a death never starts an attack
		// animation.
		event.getController().clearAnimationCache();
		return PlayState.STOP;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// Both controllers use a transition length of 0, so a change of animation takes effect at
		// once.
		data.addAnimationController(new AnimationController<>(this, "movementController", 0, this::movement));
		data.addAnimationController(new AnimationController<>(this, "attackController", 0, this::attack));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	@Override
	public boolean isAttacking() {
		// The same three flags that attack checks, so movement stops exactly when attack may
		// start.
		return this.f_19804_.m_135370_(SHOOT)
				|| this.f_19804_.m_135370_(SWING)
				|| this.f_19804_.m_135370_(STAB);
	}

	@Override
	public int getDeathTime() {
		// Half of the tentacle variant's 40.
		return 20;
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason,
								  SpawnGroupData spawnDataIn, CompoundTag dataTag) {
		// nextInt(weapons.length) gives an index from 0 to length - 1; with three weapons that is
		// 0, 1 or 2. The hand is filled before the parent's m_6518_ runs.
		this.m_21008_(InteractionHand.OFF_HAND, new ItemStack(weapons[this.f_19796_.nextInt(weapons.length)]));
		return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundInit.soundMap.get("pirate_small_idle");
	}

	@Override
	public SoundEvent m_5592_() {
		return SoundInit.soundMap.get("pirate_small_death");
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return SoundInit.soundMap.get("pirate_small_hurt");
	}

	@Override
	protected SoundEvent getSwingSound() {
		return SoundInit.soundMap.get("pirate_small_swing");
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
		// Every footstep uses a volume of 0.15 with a pitch taken fresh from
		// NMCUtility.getRandomPitch, whatever the block.
		this.m_5496_(SoundInit.soundMap.get("pirate_small_footstep"), 0.15F, NMCUtility.getRandomPitch());
	}
}

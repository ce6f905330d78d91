/*
 * Defines a large hostile animated mob whose bite is a timed sequence run on the server and shown
 * on clients through two synced boolean flags. Goals registered in m_8099_ call setCharging and
 * setAttacking. setAttacking(true) arms a 30-step countdown, which m_8107_ advances through
 * updateAttack while ATTACK stays true: it plays a sound, deals the bite and finally clears the
 * flag. Two GeckoLib controllers read the same flags to pick movement and attack animations, so
 * the animation side depends on the flags and not on the timers.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.IDontBurn;
import com.evravan.nmcmobs.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nmcmobs.entities.goals.trex.TrexAttackGoal;
import com.evravan.nmcmobs.entities.goals.trex.TrexChargeGoal;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class TrexEntity extends NCMonsterEntity implements IAnimatable, IDontBurn {
	/**
	 * Animation state that GeckoLib obtains through getFactory; it is created once per entity from
	 * this instance.
	 */
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

	/**
	 * Synced flags keyed to this class, holding Boolean values that start false in m_8097_.
	 * CHARGING selects the charge loop and is what isDoingStuff reports; ATTACK gates updateAttack
	 * and the bite loop.
	 */
	private static final EntityDataAccessor<Boolean> CHARGING = SynchedEntityData.m_135353_(TrexEntity.class,
			EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> ATTACK = SynchedEntityData.m_135353_(TrexEntity.class,
			EntityDataSerializers.f_135035_);

	/**
	 * Steps left in the current bite. Ending a bite does not reset it, so it stays at 0 until
	 * setAttacking(true) sets it back to maxAttack.
	 */
	private int attackTimer = 0;
	/**
	 * Spacing between chip hits. It counts down only while updateAttack runs and may go negative,
	 * which just allows the next hit.
	 */
	private int stompTimer = 0;
	private int maxAttack = 30;

	public TrexEntity(EntityType<? extends TrexEntity> type, Level worldIn) {
		super(type, worldIn);
	}

	/**
	 * Base values for five attributes chained onto Mob.m_21552_(); three are higher than the
	 * Triceratops values, e.g. 59900 against 30000 for f_22276_.
	 */
	public static AttributeSupplier.Builder setCustomAttributes() {
		return Mob
				.m_21552_().m_22268_(Attributes.f_22276_, 59900)
				.m_22268_(Attributes.f_22279_, 0.30D)
				.m_22268_(Attributes.f_22281_, 900D)
				.m_22268_(Attributes.f_22278_, 1D)
				.m_22268_(Attributes.f_22277_, 50.0D);
	}

	@Override
	protected void m_8099_() {
		// Calling super first keeps whatever the superclass registers. Within each selector lower
		// numbers are preferred, so FloatGoal (1) ranks above TrexAttackGoal (2), which ranks
		// above TrexChargeGoal (3).
		super.m_8099_();
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
		this.f_21346_.m_25352_(3, new PredatoryNearestTargetGoal(this, true));

		this.f_21345_.m_25352_(3, new TrexChargeGoal(this, 1.70D));
		this.f_21345_.m_25352_(2, new TrexAttackGoal(this, 1.15D));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.8D));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 20.0F));
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		// Player target goal at priority 1, filtered through this::m_6779_; it sits alongside the
		// unfiltered Player goal at priority 2.
		this.f_21346_.m_25352_(1, (new NearestAttackableTargetGoal<>(this, Player.class, 1, true, false,
				this::m_6779_)));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	public static boolean monsterCanSpawnInLight(EntityType<? extends Monster> type, ServerLevelAccessor worldIn,
			MobSpawnType reason, BlockPos pos, Random randomIn) {
		// Short-circuits on PEACEFUL, so Monster.m_21400_ is only consulted on other difficulties.
		return worldIn.m_46791_() != Difficulty.PEACEFUL && Monster.m_21400_(type, worldIn, reason, pos, randomIn);
	}
	
	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Each synced key needs a start value here before any get or set touches it; with both
		// false, a new entity shows idle or walk and no bite.
		this.f_19804_.m_135372_(CHARGING, false);
		this.f_19804_.m_135372_(ATTACK, false);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// The countdown runs only when f_19853_.f_46443_ is false; the other side sees the attack
		// only through the synced ATTACK flag.
		if (!this.f_19853_.f_46443_) {
			if (isAttacking()) {
				updateAttack();
			}
		}
	}

	private void updateAttack() {
		// Both counters drop once per call. Trace from 30: call 23 reaches 7 and plays the sound,
		// call 29 reaches 1 and bites, call 30 reaches 0 and clears ATTACK, which stops further
		// calls.
		this.attackTimer--;
		this.stompTimer--;
		LivingEntity target = this.m_5448_();
		// Signed sum of two components of the m_20184_ vector, compared against 0.25 below.
		double stompmoton = this.m_20184_().m_7096_() + this.m_20184_().m_7094_();
		// Deals a chip hit of 1 when the mob is fast enough and within 6.75. Because the decrement
		// comes before the check, resetting to 2 puts the next chip two calls later (2 to 1 skips,
		// 1 to 0 hits).
		if (stompmoton > 0.25D && target != null && this.m_20270_(target) < 6.75D && stompTimer <= 0) {
			target.m_6469_(DamageSource.m_19370_(this), 1F);
			stompTimer = 2;
		}
		if (this.attackTimer <= 0) {
			this.setAttacking(false);
		}
		if (this.attackTimer == 7) {
			this.f_19853_.m_5594_(null, this.m_142538_(), SoundInit.soundMap.get("trex_attack"),
					this.m_5720_(), 1.0F, 1.0F);
		} else if (this.attackTimer == 1) {
			// The target is re-read on every call, so the 40-point bite hits whatever target is
			// current at step 1, if it is within 6.75.
			if (target != null && this.m_20270_(target) < 6.75F) {
				target.m_6469_(DamageSource.m_19370_(this), 40F);
			}
		}
	}

	public void setCharging(boolean flag) {
		this.f_19804_.m_135381_(CHARGING, flag);
	}

	/**
	 * The countdown is armed only when none is running, so a true call in the middle of a bite
	 * keeps the current count instead of restarting it.
	 */
	public void setAttacking(boolean flag) {
		this.f_19804_.m_135381_(ATTACK, flag);
		if (flag) {
			if (this.attackTimer <= 0) {
				this.attackTimer = this.maxAttack;
			}
		}
	}

	public boolean isAttacking() {
		return this.f_19804_.m_135370_(ATTACK);
	}

	/**
	 * Reports CHARGING, not ATTACK.
	 */
	public boolean isDoingStuff() {
		return this.f_19804_.m_135370_(CHARGING);
	}
	
	@Override
	protected int m_6552_(Player player) {
		// Fixed 9000 for any player passed in.
		return 9000;
	}
	
	@Override
	public void registerControllers(AnimationData animationData) {
		// Two independent controllers with 0 transition ticks, so movement and bite animations
		// play at the same time.
		animationData
				.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicate));
		animationData.addAnimationController(
				new AnimationController<>(this, "attackController", 0, this::predicateAttack));
	}

	/**
	 * Charging takes precedence. Otherwise a limb swing strictly inside (-0.15, 0.15) picks idle,
	 * e.g. 0.10 gives idle while 0.15 or -0.2 give walk. The method always continues.
	 */
	protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		if (this.f_19804_.m_135370_(CHARGING)) {
			event.getController().setAnimation(
					new AnimationBuilder().addAnimation("charge", ILoopType.EDefaultLoopTypes.LOOP));
		} else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
			event.getController().setAnimation(
					new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
		} else {
			event.getController().setAnimation(
					new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
		}

		return PlayState.CONTINUE;
	}

	private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
		if (this.f_19804_.m_135370_(ATTACK)) {
			event.getController().setAnimation(
					new AnimationBuilder().addAnimation("bite", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		}
		// With ATTACK false, the cached bite is dropped and the controller stops, so the next
		// ATTACK builds the bite afresh.
		event.getController().clearAnimationCache();
		return PlayState.STOP;
	}

}

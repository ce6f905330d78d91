/*
 * Defines a large animated creature that charges and thrashes, using two synced boolean flags and
 * a 30-step countdown that runs on the server. Goals set CHARGING and ATTACK. While ATTACK is
 * true, m_8107_ calls updateAttack, which plays a sound at step 7, then at step 1 deals 800 and
 * applies an effect to a target within 5.75, and clears the flag at 0. GeckoLib controllers map
 * the flags to charge, idle, walk and thrash loops, and the sound overrides fetch named entries
 * from SoundInit.soundMap.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.NCCreatureEntity;
import com.evravan.nmcmobs.entities.goals.triceratops.TriceratopsAttackGoal;
import com.evravan.nmcmobs.entities.goals.triceratops.TriceratopsChargeGoal;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;

public class TriceratopsEntity extends NCCreatureEntity {
	/**
	 * Boolean keys owned by this class, both started false in m_8097_. ATTACK gates updateAttack
	 * and the thrash loop; CHARGING drives the charge loop and isDoingStuff.
	 */
	private static final EntityDataAccessor<Boolean> CHARGING = SynchedEntityData.m_135353_(TriceratopsEntity.class,
			EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> ATTACK = SynchedEntityData.m_135353_(TriceratopsEntity.class,
			EntityDataSerializers.f_135035_);

	/**
	 * Steps left in the current thrash; it stays at 0 after a thrash ends until setAttacking(true)
	 * rearms it from maxAttack.
	 */
	private int attackTimer = 0;
	private int maxAttack = 30;

	public TriceratopsEntity(EntityType<? extends TriceratopsEntity> type, Level worldIn) {
		super(type, worldIn);
	}

	/**
	 * Base values for five attributes chained onto Mob.m_21552_(), e.g. 240 for f_22281_, against
	 * 900 for the Trex.
	 */
	public static AttributeSupplier.Builder setCustomAttributes() {
		return Mob
				.m_21552_().m_22268_(Attributes.f_22276_, 30000)
				.m_22268_(Attributes.f_22279_, 0.30D)
				.m_22268_(Attributes.f_22281_, 240D)
				.m_22268_(Attributes.f_22278_, 1D)
				.m_22268_(Attributes.f_22277_, 40.0D);
	}

	@Override
	protected int m_6552_(Player player) {
		// Constant 5000 for any player.
		return 5000;
	}

	@Override
	protected void m_8099_() {
		// Superclass goals are kept. In f_21345_ lower numbers are preferred, so FloatGoal (1)
		// comes before TriceratopsAttackGoal (2) and TriceratopsChargeGoal (3). Targets come from
		// being hurt and from the filtered Player goal, both at priority 1 in f_21346_.
		super.m_8099_();
		this.f_21345_.m_25352_(3, new TriceratopsChargeGoal(this, 1.70D));
		this.f_21345_.m_25352_(2, new TriceratopsAttackGoal(this, 1.15D));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.8D));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 20.0F));
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, 1, true, false,
				this::m_6779_));
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Keys must have start values before any get or set; with both false, a new entity shows
		// neither charge nor thrash.
		this.f_19804_.m_135372_(CHARGING, false);
		this.f_19804_.m_135372_(ATTACK, false);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// The countdown advances only when f_19853_.f_46443_ is false; the other side relies only
		// on the synced ATTACK flag.
		if (!this.f_19853_.f_46443_) {
			if (isAttacking()) {
				updateAttack();
			}
		}
	}

	private void updateAttack() {
		// Trace from 30: call 23 reaches 7 and plays the sound, call 29 reaches 1 and strikes,
		// call 30 reaches 0 and clears ATTACK, which ends the calls from m_8107_.
		this.attackTimer--;
		if (this.attackTimer <= 0) {
			this.setAttacking(false);
		}
		if (this.attackTimer == 7) {
			this.f_19853_.m_5594_(null, this.m_142538_(),
					SoundInit.soundMap.get("triceratops_attack"), this.m_5720_(), 1.0F, 1.0F);
		} else if (this.attackTimer == 1) {
			// The target is looked up only at the strike step, so a target gained mid-thrash can
			// still be hit if it is within 5.75.
			LivingEntity target = this.m_5448_();
			if (target != null && this.m_20270_(target) < 5.75F) {
				target.m_6469_(DamageSource.m_19370_(this), 800F);
				// The effect has a duration of 3 * 20 = 60 and an amplifier of 1, and is applied
				// only together with the damage.
				target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 3 * 20, 1));
			}
		}
	}

	public void setCharging(boolean flag) {
		this.f_19804_.m_135381_(CHARGING, flag);
	}

	/**
	 * A true call while the count is above 0 leaves the count alone, so repeated calls do not
	 * stretch the thrash; false clears only the flag.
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

	public boolean isDoingStuff() {
		return this.f_19804_.m_135370_(CHARGING);
	}

	@Override
	public void registerControllers(AnimationData animationData) {
		// Both controllers use 0 transition ticks and run side by side, so the thrash can play
		// over charge, idle or walk.
		animationData
				.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicate));
		animationData.addAnimationController(
				new AnimationController<>(this, "attackController", 0, this::predicateAttack));
	}

	@Override
	protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		// CHARGING takes precedence. Otherwise a limb swing strictly between -0.15 and 0.15
		// selects idle (0.1 gives idle, 0.15 gives walk). The method always returns CONTINUE.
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
					new AnimationBuilder().addAnimation("thrash", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		}
		// Stopping with the cache cleared makes the next ATTACK build the thrash afresh.
		event.getController().clearAnimationCache();
		return PlayState.STOP;
	}

	@Override
	protected SoundEvent m_7515_() {
		// Ambient, death and hurt sounds are looked up by name in SoundInit.soundMap on each call;
		// the hurt sound is the same for every damage source.
		return SoundInit.soundMap.get("triceratops_ambient");
	}

	@Override
	public SoundEvent m_5592_() {
		return SoundInit.soundMap.get("triceratops_death");
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return SoundInit.soundMap.get("triceratops_hurt");
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
		// Ignores pos and blockIn and plays the walking sound at volume 0.15 with a pitch from
		// NMCUtility.getRandomPitch().
		this.m_5496_(SoundInit.soundMap.get("triceratops_walking"), 0.15F,
				NMCUtility.getRandomPitch());
	}
}

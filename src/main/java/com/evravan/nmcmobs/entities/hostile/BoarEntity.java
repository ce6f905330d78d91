/*
 * Defines a hostile creature whose attack is a timed strike run on the server. setAttacking(true)
 * sets the synced ATTACK flag and arms attackTimer. Each server-side m_8107_ call then advances
 * updateAttack, which plays a sound partway through, applies damage near the end and clears ATTACK
 * at zero. BoarChargeGoal and BoarAttackGoal receive this entity as goals, and the GeckoLib
 * predicates read the same synced flags to pick the eat, charge, idle, walk and bash animations.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.NCCreatureEntity;
import com.evravan.nmcmobs.entities.goals.boar.BoarAttackGoal;
import com.evravan.nmcmobs.entities.goals.boar.BoarChargeGoal;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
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

public class BoarEntity extends NCCreatureEntity {
    /**
     * Synced flags written through setCharging and setAttacking and read by the predicates. EAT is
     * only initialised and read in this class.
     */
    private static final EntityDataAccessor<Boolean> CHARGING = SynchedEntityData.m_135353_(BoarEntity.class,
	    EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> ATTACK = SynchedEntityData.m_135353_(BoarEntity.class,
	    EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> EAT = SynchedEntityData.m_135353_(BoarEntity.class,
	    EntityDataSerializers.f_135035_);

    /**
     * Server-side countdown for one strike; it stays positive while a strike is running.
     */
    private int attackTimer = 0;
    /**
     * Length of a strike in m_8107_ calls. A value of 7 or less skips the sound step, and 1 or
     * less skips the damage step.
     */
    private int maxAttack = 30;

    public BoarEntity(EntityType<? extends BoarEntity> type, Level worldIn) {
	super(type, worldIn);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
	return Mob.m_21552_().m_22268_(Attributes.f_22276_, 840D).m_22268_(Attributes.f_22279_, 0.3D)
		.m_22268_(Attributes.f_22281_, 120D).m_22268_(Attributes.f_22277_, 20D);
    }

    @Override
    protected int m_6552_(Player player) {
	return 250;
    }

    @Override
    protected void m_8099_() {
	super.m_8099_();

	this.f_21345_.m_25352_(4, new BoarChargeGoal(this, 1.3D));
	this.f_21345_.m_25352_(2, new BoarAttackGoal(this, 1.15D));
	this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
	this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.8D));
	this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
	this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 20.0F));
	this.f_21345_.m_25352_(1, new FloatGoal(this));
	// This target goal uses m_6779_ as its filter, with 1, true and false passed as given.
	this.f_21346_.m_25352_(1,
		new NearestAttackableTargetGoal<Player>(this, Player.class, 1, true, false, this::m_6779_));
    }

    @Override
    protected void m_8097_() {
	super.m_8097_();
	this.f_19804_.m_135372_(CHARGING, false);
	this.f_19804_.m_135372_(ATTACK, false);
	this.f_19804_.m_135372_(EAT, false);
    }

    @Override
    public void m_8107_() {
	super.m_8107_();

	// updateAttack runs only when f_46443_ is false and ATTACK is set, after super has run. Once
	// updateAttack clears ATTACK, the countdown stops.
	if (!this.f_19853_.f_46443_ && this.isAttacking()) {
	    updateAttack();
	}
    }

    private void updateAttack() {
	// Trace from 30: the first call leaves 29, the sound plays on the 23rd call at 7, damage lands
	// on the 29th call at 1, and ATTACK clears on the 30th call at 0.
	attackTimer--;

	if (attackTimer <= 0) {
	    this.setAttacking(false);
	}

	if (attackTimer == 7) {
	    this.f_19853_.m_5594_(null, this.m_142538_(), SoundInit.soundMap.get("boar_attack"),
		    this.m_5720_(), 1.0f,
		    this.m_6100_());
	} else if (attackTimer == 1) {
	    LivingEntity target = this.m_5448_();

	    // Damage needs a current target closer than 1.75 by m_20270_. Otherwise this strike deals
	    // nothing, and there is no retry because the timer moves on.
	    if (target != null && this.m_20270_(target) < 1.75F) {
		target.m_6469_(DamageSource.m_19370_(this), 8.f);
	    }
	}
    }

    public void setCharging(boolean charging) {
	this.f_19804_.m_135381_(CHARGING, charging);
    }

    public void setAttacking(boolean attacking) {
	this.f_19804_.m_135381_(ATTACK, attacking);
	// The timer is armed only once it has run out, so setAttacking(true) mid-strike does not
	// restart it. setAttacking(false) leaves the timer untouched, so a strike cancelled midway
	// resumes from its remaining count when ATTACK is set again.
	if (attacking && this.attackTimer <= 0) {
	    this.attackTimer = maxAttack;
	}
    }

    public boolean isAttacking() {
	return this.f_19804_.m_135370_(ATTACK);
    }

    /**
     * Reports only the CHARGING flag.
     */
    public boolean isDoingStuff() {
	return this.f_19804_.m_135370_(CHARGING);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
	animationData.addAnimationController(new AnimationController<>(this, "movementController", 0,
		this::predicate));
	animationData.addAnimationController(new AnimationController<>(this, "attackController", 0,
		this::predicateAttack));
    }

    @Override
    protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
	// Precedence is EAT, then CHARGING, then idle for a limb swing strictly between -0.15 and
	// 0.15, else walk. ATTACK is not checked, so this controller keeps playing while
	// predicateAttack plays the bash.
	if (this.f_19804_.m_135370_(EAT)) {
	    event.getController().setAnimation(
		    new AnimationBuilder().addAnimation("animation.boar.eat", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
	} else if (this.f_19804_.m_135370_(CHARGING)) {
	    event.getController().setAnimation(
		    new AnimationBuilder().addAnimation("animation.boar.charge", ILoopType.EDefaultLoopTypes.LOOP));
	} else if (event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) {
	    event.getController()
		    .setAnimation(new AnimationBuilder().addAnimation("animation.boar.idle", ILoopType.EDefaultLoopTypes.LOOP));
	} else {
	    event.getController()
		    .setAnimation(new AnimationBuilder().addAnimation("animation.boar.walk", ILoopType.EDefaultLoopTypes.LOOP));
	}

	return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
	if (this.f_19804_.m_135370_(ATTACK)) {
	    event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.boar.bash",
		    ILoopType.EDefaultLoopTypes.LOOP));
	    return PlayState.CONTINUE;
	}

	// Clearing the cache whenever ATTACK is false lets a later ATTACK set the bash loop afresh.
	event.getController().clearAnimationCache();
	return PlayState.STOP;
    }

    @Override
    protected SoundEvent m_7515_() {
	// Each sound is looked up in SoundInit.soundMap by its key at every call, not cached.
	return SoundInit.soundMap.get("boar_ambient");
    }

    @Override
    public SoundEvent m_5592_() {
	return SoundInit.soundMap.get("boar_death");
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
	return SoundInit.soundMap.get("boar_hurt");
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
	this.m_5496_(SoundInit.soundMap.get("boar_walking"),
		0.15F, NMCUtility.getRandomPitch());
    }
}

/*
 * Runs a heavy mob whose horn attack is a tick countdown: setAttacking loads attackTimer from
 * maxAttack, the per-tick override decrements it while the synchronized ATTACK flag is set, hits
 * the target at 10 and clears the flag at 0. CHARGING, ATTACK and EAT live in synchronized entity
 * data, so the GeckoLib predicates read the same state the goals and timer write. One controller
 * picks eat, charge, idle or walk; the other plays the horn attack only while ATTACK holds.
 * Charging clears ATTACK, which also freezes the countdown.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.NCCreatureEntity;
import com.evravan.nmcmobs.entities.goals.rhyno.RhynoAttackGoal;
import com.evravan.nmcmobs.entities.goals.rhyno.RhynoChargeGoal;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class RhynosEntity extends NCCreatureEntity implements IAnimatable {
    /**
     * Synchronized flags written by setCharging and setAttacking and read by the animation
     * predicates; EAT is never set in this class, only read.
     */
    private static final EntityDataAccessor<Boolean> CHARGING = SynchedEntityData.m_135353_(RhynosEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> ATTACK = SynchedEntityData.m_135353_(RhynosEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> EAT = SynchedEntityData.m_135353_(RhynosEntity.class, EntityDataSerializers.f_135035_);
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Ticks left in the current horn attack, 0 when none runs; it starts at maxAttack (20) and the
     * hit lands when it reaches 10, halfway through.
     */
    private int attackTimer = 0;
    private int maxAttack = 20;

    public RhynosEntity(EntityType<? extends RhynosEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    /**
     * Starts from the base mob builder and overrides four attribute base values.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 8000.0d)
                .m_22268_(Attributes.f_22279_, 0.3d)
                .m_22268_(Attributes.f_22281_, 1d)
                .m_22268_(Attributes.f_22277_, 20.0d);
    }

    @Override
    protected void m_8099_() {
        // The superclass goals are kept; the number given with each goal is its priority, where a
        // lower number is preferred.
        super.m_8099_();

        this.f_21345_.m_25352_(3, new RhynoChargeGoal(this, 1.5D));
        this.f_21345_.m_25352_(2, new RhynoAttackGoal(this, 1.15D));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 20.0f));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Picks player targets, checked every tick, filtered through this entity's m_6779_ method.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, 1, true, false,
                this::m_6779_));
    }

    @Override
    protected void m_8097_() {
        // Each flag must be defined here, with a false default, before any getter or setter
        // touches it.
        super.m_8097_();

        this.f_19804_.m_135372_(CHARGING, false);
        this.f_19804_.m_135372_(ATTACK, false);
        this.f_19804_.m_135372_(EAT, false);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // The countdown runs only when f_46443_ is false and only while ATTACK is set, so clearing
        // the flag pauses it at its current value.
        if (!this.f_19853_.f_46443_ && this.isAttacking()) {
            this.updateAttack();
        }
    }

    /**
     * Trace with maxAttack 20: calls take the timer 19, 18 … 10, where one hit is tried, then on
     * to 0, where ATTACK is cleared. A target 2 or more away at tick 10 is simply missed; there is
     * no retry.
     */
    private void updateAttack() {
        this.attackTimer--;

        if (this.attackTimer <= 0) {
            this.setAttacking(false);
        } else if (this.attackTimer == 10) {
            LivingEntity target = this.m_5448_();
            if (target != null && this.m_20270_(target) < 2.0f) {
                target.m_6469_(DamageSource.m_19370_(this), 8);
            }
        }
    }

    public void setCharging(boolean flag) {
        this.f_19804_.m_135381_(CHARGING, flag);

        // setAttacking(false) leaves attackTimer as it is, so a later setAttacking(true) resumes
        // from the frozen count rather than restarting at 20.
        if (flag) {
            this.setAttacking(false);
        }
    }

    public void setAttacking(boolean flag) {
        this.f_19804_.m_135381_(ATTACK, flag);

        // Only reloads when no countdown is pending, so repeated calls mid-swing do not extend the
        // attack.
        if (flag && attackTimer <= 0) {
            this.attackTimer = maxAttack;
        }
    }

    public boolean isAttacking() {
        return this.f_19804_.m_135370_(ATTACK);
    }

    /**
     * Reports only the CHARGING flag; an attack or eat state does not count.
     */
    public boolean isDoingStuff() {
        return this.f_19804_.m_135370_(CHARGING);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicate));
        animationData.addAnimationController(new AnimationController<>(this, "attackController", 0, this::predicateAttack));
    }

    @Override
    protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Order sets precedence: EAT beats CHARGING, which beats movement; a limb swing strictly
        // between -0.15 and 0.15 counts as standing still.
        if (this.f_19804_.m_135370_(EAT)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.rhino.eat", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.f_19804_.m_135370_(CHARGING)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.rhino.charge", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.rhino.idle", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.rhino.walk", ILoopType.EDefaultLoopTypes.LOOP));
        }

        return PlayState.CONTINUE;
    }

    /**
     * Runs alongside the movement controller, so the horn attack layers over whatever predicate
     * chose.
     */
    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        if (this.f_19804_.m_135370_(ATTACK)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.rhino.horn_attack", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }

        // Dropping the cached animation before stopping keeps the next attack from resuming a
        // stale one.
        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}

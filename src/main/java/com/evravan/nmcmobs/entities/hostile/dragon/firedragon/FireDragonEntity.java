/*
 * Defines the fire dragon mob. On construction it swaps in its own particle manager and sets its
 * flying-time bounds and tamed health, and it adds four boolean flags to the entity's synced data.
 * Public setters toggle those flags. isDoingStuff reads them to report a busy dragon, and the
 * attack animation controller reads them to pick the bite, fireball or tail-swipe clip. A separate
 * movement controller picks a locomotion clip from flight, calamity, dive, limb-swing and ground
 * state, so both kinds of clip can play at once. Its approach goal and six attack goals are added
 * before the parent's own goals.
 */
package com.evravan.nmcmobs.entities.hostile.dragon.firedragon;

import com.evravan.nmcmobs.entities.goals.dragon.DragonGoTowardTargetGoal;
import com.evravan.nmcmobs.entities.goals.dragon.firedragon.FireDragonBiteGoal;
import com.evravan.nmcmobs.entities.goals.dragon.firedragon.FireDragonCalamityGoal;
import com.evravan.nmcmobs.entities.goals.dragon.firedragon.FireDragonDiveAttackGoal;
import com.evravan.nmcmobs.entities.goals.dragon.firedragon.FireDragonFireballGoal;
import com.evravan.nmcmobs.entities.goals.dragon.firedragon.FireDragonFlameGoal;
import com.evravan.nmcmobs.entities.goals.dragon.firedragon.FireDragonTailGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.AbstractDragonEntity;

import java.awt.Color;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class FireDragonEntity extends AbstractDragonEntity implements IAnimatable {
    /**
     * Four synced boolean keys shared by every instance. Each starts false in m_8097_, and the
     * getters below read them, so server logic and client animation see the same state.
     */
    private static final EntityDataAccessor<Boolean> SHOOTING = SynchedEntityData.m_135353_(FireDragonEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> TAIL_RIGHT = SynchedEntityData.m_135353_(FireDragonEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> TAIL_LEFT = SynchedEntityData.m_135353_(FireDragonEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> BITE = SynchedEntityData.m_135353_(FireDragonEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Created once per entity and returned by getFactory, which GeckoLib uses to hold this
     * entity's animation state.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Fixed offset two blocks straight up, returned as the same Vec3 by every getBeamOffset call.
     */
    private Vec3 offset = new Vec3(0, 2, 0);

    public FireDragonEntity(EntityType<? extends FireDragonEntity> type, Level worldIn) {
        super(type, worldIn);
        // Replaces the parent's particle manager, so calamity particles are added on top of the
        // shared effects.
        this.particlesManager = new FireDragonParticlesManager(this);
        // Overrides the parent's flying-time bounds with 1200 as the minimum and 2400 as the
        // maximum.
        this.MIN_FLYING_TIME = 1200;
        this.MAX_FLYING_TIME = 2400;

        this.setTamedHealth(500);
    }

    @Override
    protected int m_6552_(Player player) {
        // Returns the same value for every player and ignores the argument.
        return 20;
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // Builds the attribute set on top of Mob.m_21552_. Movement and flying speed come from
        // AbstractDragonEntity constants, so changing those constants also changes this dragon.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 250.0D)
                .m_22268_(Attributes.f_22279_, AbstractDragonEntity.MOVEMENT_SPEED)
                .m_22268_(Attributes.f_22277_, 85.0D)
                .m_22268_(Attributes.f_22281_, 5.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22280_, FLYING_SPEED);
    }

    protected <E extends IAnimatable> PlayState predicateMovement(AnimationEvent<E> event) {
        // Checks run in order and the first match wins, so flight outranks limb swing: a flying
        // dragon never plays run or walk.
        if (isEntityFlying()) {
            // Within flight, calamity beats dive and dive beats m_20160_, so a diving dragon plays
            // dive even when m_20160_ is true.
            if (isCalamity()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("hover", ILoopType.EDefaultLoopTypes.LOOP));
            } else if (isDiving()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("dive", ILoopType.EDefaultLoopTypes.LOOP));
            } else if (this.m_20160_()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("fly_player", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("fly", ILoopType.EDefaultLoopTypes.LOOP));
            }
        } else if (isRunning(event.getLimbSwingAmount())) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("run", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.m_20096_()) {
            if (this.isEating()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("eat", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
            }
        } else if (!this.m_20069_() && !this.m_20077_()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("fall", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
        }

        return PlayState.CONTINUE;
    }

    protected <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        // Bite outranks fireball, and fireball outranks tail swipe. Each clip plays once while its
        // flag stays set.
        if (this.f_19804_.m_135370_(BITE)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("bite", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            return PlayState.CONTINUE;
        }

        if (this.isShooting()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("fireball", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            return PlayState.CONTINUE;
        }

        if (this.isTailing()) {
            // If both tail flags are set, the left swipe wins.
            if (this.isTailingLeft()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("tail_swipe_left", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("tail_swipe_right", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            }
            return PlayState.CONTINUE;
        }

        // With no attack flag set, the cache is cleared and the controller stops, so a later
        // attack with the same clip is set up afresh rather than resumed.
        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults are defined after the parent's data, and the getters need these entries to
        // exist before any read.
        this.f_19804_.m_135372_(SHOOTING, false);
        this.f_19804_.m_135372_(TAIL_LEFT, false);
        this.f_19804_.m_135372_(TAIL_RIGHT, false);
        this.f_19804_.m_135372_(BITE, false);
    }

    /**
     * All five attack goals and the calamity share priority 2, and the approach goal takes 0, the highest in the
     * goal selector.
     */
    protected void registerFireDragonGoal() {
        this.f_21345_.m_25352_(2, new FireDragonDiveAttackGoal(this));
        this.f_21345_.m_25352_(2, new FireDragonBiteGoal(this));
        this.f_21345_.m_25352_(2, new FireDragonTailGoal(this));
        this.f_21345_.m_25352_(2, new FireDragonFireballGoal(this, 1));
        this.f_21345_.m_25352_(2, new FireDragonFlameGoal(this));
        this.f_21345_.m_25352_(2, new FireDragonCalamityGoal(this));
        this.f_21345_.m_25352_(0, new DragonGoTowardTargetGoal(this, 1.6f));
    }

    @Override
    protected void m_8099_() {
        // Called before super.m_8099_, so these goals enter the selector ahead of any the parent
        // registers.
        registerFireDragonGoal();
        super.m_8099_();
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // Two controllers, each with zero transition time, pick their clips independently, so an
        // attack clip can play over walking or flying.
        animationData.addAnimationController(new AnimationController(this, "movementController", 0f, this::predicateMovement));
        animationData.addAnimationController(new AnimationController(this, "attackController", 0f, this::predicateAttack));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public double m_6048_() {
        return 3.15f;
    }

    @Override
    protected void m_6153_() {
        if (!this.f_19853_.f_46443_ && this.f_20919_ % 5 == 0) {
            final int x = (int) (this.m_20185_() + this.f_19796_.nextInt(10) - 5);
            final int y = (int) (this.m_20186_() + this.m_20206_() / 2);
            final int i = (int) (this.m_20189_() + this.f_19796_.nextInt(10) - 5);
        }
        super.m_6153_();
    }

    @Override
    public boolean isDoingStuff() {
        // BITE is read directly because it has no getter here, and isTailing covers both sides.
        return this.isCalamity() || this.isShooting() || this.isTailing() || this.isDiving() || this.f_19804_.m_135370_(BITE);
    }

    public boolean isShooting() {
        return this.f_19804_.m_135370_(SHOOTING);
    }

    public void setShooting(boolean flag) {
        this.f_19804_.m_135381_(SHOOTING, flag);
    }

    public boolean isTailingLeft() {
        return this.f_19804_.m_135370_(TAIL_LEFT);
    }

    public boolean isTailingRight() {
        return this.f_19804_.m_135370_(TAIL_RIGHT);
    }

    public boolean isTailing() {
        return this.isTailingRight() || this.isTailingLeft();
    }

    public void setTailRight(boolean flag) {
        this.f_19804_.m_135381_(TAIL_RIGHT, flag);
    }

    public void setTailLeft(boolean flag) {
        this.f_19804_.m_135381_(TAIL_LEFT, flag);
    }

    /**
     * Clears both sides, so isTailing turns false and predicateAttack can stop the attack
     * controller.
     */
    public void resetTails() {
        this.setTailLeft(false);
        this.setTailRight(false);
    }

    public void setBiting(boolean flag) {
        this.f_19804_.m_135381_(BITE, flag);
    }

    @Override
    protected boolean flyOnHit() {
        // Fixed answers to the parent's hooks: flyOnHit is false, getChanceToFly is 2000 and
        // getCalamityMinTime is 1.
        return false;
    }

    @Override
    protected int getChanceToFly() {
        return 2000;
    }

    @Override
    protected int getCalamityMinTime() {
        return 1;
    }

    @Override
    public Color getDeathBeamColor() {
        // Pure red with an alpha component of zero.
        return new Color(255, 0, 0, 0);
    }

    @Override
    public Vec3 getBeamOffset() {
        return offset;
    }
}

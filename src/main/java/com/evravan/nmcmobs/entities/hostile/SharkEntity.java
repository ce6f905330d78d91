/*
 * Defines a water mob whose three synced flags (charging, biting, circling) are set through public
 * methods, and whose two GeckoLib animation controllers read the charging and biting flags on each
 * animation event. It adds shark-specific targeting and movement goals and keeps two extra
 * sub-hitboxes placed around its body. Each m_8107_ call first updates the rage state when
 * f_46443_ is false, then runs the superclass step, then updates the hitboxes through its
 * SubHitboxManager. Rage is saved with the entity, and nothing in this class clears it except
 * loading saved data.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.NCWaterEntity;
import com.evravan.nmcmobs.entities.controller.WaterCreatureLookController;
import com.evravan.nmcmobs.entities.controller.WaterCreatureMoveController;
import com.evravan.nmcmobs.entities.goals.global.BetterRandomSwimmingGoal;
import com.evravan.nmcmobs.entities.goals.water.shark.SharkAttackGoal;
import com.evravan.nmcmobs.entities.goals.water.shark.SharkGoCloseGoal;
import com.evravan.nmcmobs.entities.goals.water.shark.SharkNearestAttackableTargetGoal;
import com.evravan.nmcmobs.entities.goals.water.shark.SharkSwimAroundGoal;
import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.util.IComplexHitboxEntity;
import com.evravan.nmcmobs.util.SubHitboxManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.WaterAnimal;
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

public class SharkEntity extends NCWaterEntity implements IComplexHitboxEntity
{
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * CHARGING chooses between the two swim animations and BITE drives the attack animation, while
     * CIRCLING is only stored and exposed through setCircling and isCircling; each of the three
     * starts false in m_8097_.
     */
    protected static final EntityDataAccessor<Boolean> CHARGING = SynchedEntityData.m_135353_(SharkEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> BITE = SynchedEntityData.m_135353_(SharkEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> CIRCLING = SynchedEntityData.m_135353_(SharkEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Set once m_21223_() returns less than 20, then saved under the "rage" key; while true, each
     * m_8107_ call reapplies four short effects.
     */
    public boolean rage = false;
    public boolean swimAround = false;
    /**
     * Plain field, neither synced nor saved, so every new instance, including one created on load,
     * starts with false.
     */
    private boolean shouldEngageImmediately = false;
    public SubHitboxManager hitbox;

    /**
     * The superclass constructor runs first, then f_21342_ and f_21365_ are replaced by the water
     * creature controllers (the look controller gets 10). The hitbox manager is created here
     * because m_8107_, m_6667_ and updateHitboxPos all use it.
     */
    public SharkEntity(EntityType<? extends WaterAnimal> type, Level worldIn) {
        super(type, worldIn);
        this.f_21342_ = new WaterCreatureMoveController(this);
        this.f_21365_ = new WaterCreatureLookController(this, 10);
        this.hitbox = new SubHitboxManager(this);
    }

    // Animations

    @Override
    public void registerControllers(AnimationData animationData) {
        // Movement and attack use separate controllers, both with a transition length of 0, so the
        // bite animation can play alongside either swim animation.
        animationData.addAnimationController(
                new AnimationController<>(
                        this,
                        "movementController",
                        0,
                        this::predicate
                )
        );

        animationData.addAnimationController(
                new AnimationController<>(
                        this,
                        "attackController",
                        0,
                        this::predicateAttack
                )
        );
    }

    public void setEngageImmediately(boolean flag) {
        this.shouldEngageImmediately = flag;
    }

    public boolean shouldEngageImmediately() {
        return this.shouldEngageImmediately;
    }

    /**
     * Returns 50 whatever player is passed.
     */
    protected int m_6552_(Player pPlayer) {
        return 50;
    }

    protected void m_8099_() {
        // Lower numbers win, so retaliating against whatever caused damage (priority 1) outranks
        // hunting players (priority 2).
        this.f_21346_.m_25352_(2, new SharkNearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        // Finding water comes first; swimming around and attacking share priority 2, and random
        // swimming at 4 is the fallback. The superclass goals are added after these.
        this.f_21345_.m_25352_(1, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(2, new SharkSwimAroundGoal(this));
        this.f_21345_.m_25352_(2, new SharkAttackGoal(this, 6, 14, 8));
        this.f_21345_.m_25352_(3, new SharkGoCloseGoal(this, 0.699999988079071D));
        this.f_21345_.m_25352_(4, new BetterRandomSwimmingGoal(this, 0.7D, 10));
        super.m_8099_();
    }

    protected void m_8097_() {

        this.f_19804_.m_135372_(CHARGING, false);
        this.f_19804_.m_135372_(BITE, false);
        this.f_19804_.m_135372_(CIRCLING, false);

        super.m_8097_();
    }

    public void setCircling(boolean flag) {
        this.f_19804_.m_135381_(CIRCLING, flag);
    }

    public boolean isCircling() {
        return this.f_19804_.m_135370_(CIRCLING);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {

        // With limb swing 0.1 neither animation is set and the controller keeps playing what it
        // had; with 0.3 or -0.2 one is chosen. CONTINUE is returned in every case, so this
        // controller never stops.
        if (!(event.getLimbSwingAmount() > -0.15F) || !(event.getLimbSwingAmount() < 0.15F)) {
            // Not charging picks verticalswim; charging picks swimming.
            if (!isCharging()) {
                event.getController().setAnimation(
                        new AnimationBuilder()
                                .addAnimation("animation.shark.verticalswim", ILoopType.EDefaultLoopTypes.LOOP)
                );
            }
            else {
                event.getController().setAnimation(
                        new AnimationBuilder()
                                .addAnimation("animation.shark.swimming", ILoopType.EDefaultLoopTypes.LOOP)
                );
            }
        }

        return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        if (getBiting()) {
            event.getController().setAnimation(
                    new AnimationBuilder()
                            .addAnimation("animation.shark.attack", ILoopType.EDefaultLoopTypes.LOOP)
            );
            return PlayState.CONTINUE;
        }
        // While BITE is false the attack controller's animation cache is cleared and the
        // controller stops.
        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    public static AttributeSupplier.Builder setCustomAttributes() {

        // Starts from the base mob builder and sets four attributes to 300, 1.5, 20 and 15.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 300D)
                .m_22268_(Attributes.f_22279_, 1.5D)
                .m_22268_(Attributes.f_22277_, 20D)
                .m_22268_(Attributes.f_22281_, 15D);
    }

    protected PathNavigation m_6037_(Level worldIn) {
        return new WaterBoundPathNavigation(this, this.f_19853_);
    }

    public void m_8107_() {
        if (!this.f_19853_.f_46443_) {
            // Worked case: the first call that sees 19 only sets rage, and the effects start on
            // the next call through the else branch. Each effect lasts 20 ticks with amplifier 0
            // or 1 and is hidden. Because it is reapplied on every call, it does not lapse while
            // rage holds.
            if (!rage && m_21223_() < 20) {
                this.rage = true;
            }
            else if (rage){
                m_7292_(new MobEffectInstance(MobEffects.f_19593_, 20, 0, false, false));
                m_7292_(new MobEffectInstance(MobEffects.f_19600_, 20, 1, false, false));
                m_7292_(new MobEffectInstance(MobEffects.f_19600_, 20, 1, false, false));
                m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 0, false, false));
            }
        }
        super.m_8107_();
        // Runs after the superclass step, so the sub-hitboxes are placed from the position reached
        // in this step.
        hitbox.update();
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("rage", this.rage);
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Reads back the key written in m_7380_.
        this.rage = compound.m_128471_("rage");
    }

    public boolean isCharging() {
        return this.f_19804_.m_135370_(CHARGING);
    }

    public void setCharging(Boolean flag) {
        this.f_19804_.m_135381_(CHARGING, flag);
    }

    /**
     * The no-argument form can only turn biting on; clearing needs setBitting(false).
     */
    public void setBitting() {
        this.f_19804_.m_135381_(BITE, true);
    }

    public void setBitting(boolean flag) {
        this.f_19804_.m_135381_(BITE, flag);
    }

    public float getSize() {
        // Reads SIZE_PERCENT, a synced value this class inherits.
        return this.f_19804_.m_135370_(SIZE_PERCENT);
    }

    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);

        // After the superclass handling, the manager takes the sub-hitboxes out of the level.
        hitbox.removeFromWorld();
    }

    @Override
    public List<SubHitboxEntity> createHitboxes()
    {
        // updateHitboxPos addresses the boxes by index 0 and 1, so this list must hold exactly
        // two, in that order.
        List<SubHitboxEntity> boxes = new ArrayList<>();

        // Create two subhitboxes
        boxes.add(new SubHitboxEntity(ModEntityTypes.SHARK_PART.get(), this.f_19853_));
        boxes.add(new SubHitboxEntity(ModEntityTypes.SHARK_PART.get(), this.f_19853_));

        return boxes;
    }

    @Override
    public void updateHitboxPos()
    {
        // Place the first box 1.1 blocks along the negated direction
        Vec3 dir = hitbox.calcDirection().m_82490_(-1.1);
        hitbox.setPos(0, dir.f_82479_, 0, dir.f_82481_);

        // Place the second box 0.75 blocks out on the opposite side
        dir = dir.m_82541_().m_82490_(-0.75);
        hitbox.setPos(1, dir.f_82479_, 0, dir.f_82481_);
    }

    public boolean getBiting() {
        return this.f_19804_.m_135370_(BITE);
    }

    public void m_7023_(Vec3 pTravelVector) {
        // This branch runs only when m_6142_() and m_20069_() are both true. It applies the travel
        // vector at 0.05, moves by the current velocity, then keeps 90% of it.
        if (this.m_6142_() && this.m_20069_()) {
            this.m_19920_(0.05F, pTravelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            // Without a m_5448_() result the shark sinks slowly: a vertical velocity of 0 becomes
            // -0.005 on each call.
            if (this.m_5448_() == null)
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
        }
        else
        {
            super.m_7023_(pTravelVector);
        }
    }

}

/*
 * A water-bound passive mob with a GeckoLib swim animation and one extra SubHitboxEntity part. The
 * constructor installs water-creature move and look controllers and a SubHitboxManager tied to
 * this entity. m_8107_ then updates that manager on the server side, updateHitboxPos positions the
 * part, and m_6667_ takes it out of the world. createHitboxes and updateHitboxPos are this class's
 * side of the IComplexHitboxEntity contract.
 */
package com.evravan.nmcmobs.entities.passive;

import com.evravan.nmcmobs.entities.NCWaterEntity;
import com.evravan.nmcmobs.entities.controller.WaterCreatureLookController;
import com.evravan.nmcmobs.entities.controller.WaterCreatureMoveController;
import com.evravan.nmcmobs.entities.goals.water.WaterPanicGoal;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.util.IComplexHitboxEntity;
import com.evravan.nmcmobs.util.SubHitboxManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreathAirGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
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

public class BabySealEntity extends NCWaterEntity implements IAnimatable, IComplexHitboxEntity {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    public SubHitboxManager hitbox;

    public BabySealEntity(EntityType<? extends NCWaterEntity> type, Level worldIn) {
        super(type, worldIn);
        this.f_21342_ = new WaterCreatureMoveController(this);
        this.f_21365_ = new WaterCreatureLookController(this, 10);
        hitbox = new SubHitboxManager(this);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win in the goal selector: breathing and finding water share top priority
        // 0, panic is 1, swimming 4, and the two look goals 6 and 7.
        this.f_21345_.m_25352_(0, new BreathAirGoal(this));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Speed modifier 5, with an interval of 10 for picking a new swim target.
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 5, 10));
        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(1, new WaterPanicGoal(this, 10.0d));
    }

    @Override
    public boolean m_6040_() {
        return false;
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 1000D).m_22268_(Attributes.f_22279_, 1.2F);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // 10 is the transition length in ticks when the controller switches animations.
        animationData.addAnimationController(
                new AnimationController<BabySealEntity>(this, "movementController", 10, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // A limb swing strictly between -0.15 and 0.15 counts as still and stops the controller;
        // for example 0.1 stops it, while 0.2 or -0.3 sets the looping swim animation and returns
        // CONTINUE.
        if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)
            return PlayState.STOP;
        else
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("animation.baby_seal.swim", ILoopType.EDefaultLoopTypes.LOOP));

        return PlayState.CONTINUE;
    }

    @Override
    protected PathNavigation m_6037_(Level worldIn) {
        return new WaterBoundPathNavigation(this, this.f_19853_);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.f_19853_.f_46443_) {
            if (this.m_142581_() != null) {
                // While m_142581_ returns an entity, the effect is reapplied for 10 ticks at
                // amplifier 2 with its ambient and visible flags false, so it lasts as long as
                // that holds and lapses within 10 ticks after.
                this.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 10, 2, false, false));
            }
            // Runs on every call after super, so the part is repositioned on each update.
            hitbox.update();
        }
    }

    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        // Parts are removed only after the inherited handling has run.
        hitbox.removeFromWorld();
    }

    @Override
    public List<SubHitboxEntity> createHitboxes() {
        List<SubHitboxEntity> boxes = new ArrayList<>();
        boxes.add(new SubHitboxEntity(ModEntityTypes.SEAL_PART.get(), f_19853_));
        return boxes;
    }

    @Override
    public void updateHitboxPos() {
        // The direction from calcDirection is scaled by -0.6, which flips it; for example (1, 0,
        // 0) becomes (-0.6, 0, 0), so the part is set at x -0.6 and z 0, with 0 passed as the
        // first and third arguments.
        Vec3 dir = hitbox.calcDirection().m_82490_(-0.6);
        hitbox.setPos(0, dir.f_82479_, 0, dir.f_82481_);
    }
}

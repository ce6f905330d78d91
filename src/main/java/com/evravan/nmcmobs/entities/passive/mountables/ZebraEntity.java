/*
 * Defines a tameable GeckoLib-animated mount whose goals, attribute values and tamed-state
 * f_22276_ values differ from UnicornEntity's. predicate picks the eating, idle or walking clip
 * from getEatingCounter() and f_20924_, and stops the controller while
 * Minecraft.m_91087_().m_91104_() is true. m_142606_ always returns null, and causeFallDamage
 * always returns false.
 */
package com.evravan.nmcmobs.entities.passive.mountables;

import com.evravan.nmcmobs.setup.init.ModItems;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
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

public class ZebraEntity extends AbstractMountableEntity implements IAnimatable {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public ZebraEntity(EntityType<? extends AbstractMountableEntity> type, Level worldIn) {
        super(type, worldIn);
        // Set after super so it replaces any value the superclass constructor assigned.
        this.f_19793_ = 1.0f;
    }

    @Override
    protected void m_8099_() {
        // These goals are added before super.m_8099_(). Panic (1) outranks strolling (2), and
        // looking at players within 6.0 (6) outranks random looking (7).
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.25D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0f));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        super.m_8099_();
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // The speed is a float widened to double, so the stored base is about 0.1599999964 rather
        // than exactly 0.16.
        return m_21552_()
                .m_22268_(Attributes.f_22276_, 1500.0D)
                .m_22268_(Attributes.f_22279_, (double)0.16F)
                .m_22268_(Attributes.f_22288_, 0.45F);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    @Override
    public double m_6048_() {
        // Returns 0.78 × m_20206_(); a value of 1.5 gives 1.17.
        return 0.78D * m_20206_();
    }

    @Override
    public void setTamed(boolean tamed) {
        super.setTamed(tamed);

        // Tamed sets both the base and the current value to 30. Untamed lowers only the base, to
        // 15.
        if(tamed) {
            m_21051_(Attributes.f_22276_).m_22100_(30.0D);
            m_21153_(30.0f);
        } else {
            m_21051_(Attributes.f_22276_).m_22100_(15.0D);
        }
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // Super's return value is dropped, and the caller gets back the spawnDataIn it passed in,
        // which may be null.
        super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);

        return spawnDataIn;
    }

    @Override
    @Nullable
    public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageableEntity) {
        // This method never produces an offspring object.
        return null;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // A transition length of 0 switches clips at once, with no blending.
        animationData.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicate));
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Returns STOP while m_91104_() is true, so the controller stops playing clips during that
        // time.
        if (Minecraft.m_91087_().m_91104_()) {
            return PlayState.STOP;
        } else if (this.getEatingCounter() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.zeebraeating.new", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        } else if (this.f_20924_ > -0.05f && this.f_20924_ < 0.05f) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.zeebraidle.new", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.zeebrawalking.new", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    protected Item getSaddleItem() {
        // Has no m_6162_() check, unlike UnicornEntity, so a saddle item is always returned.
        return ModItems.ZEBRA_SADDLE.get();
    }

    @Override
    public boolean causeFallDamage(float distance, float damageMultiplier) {
        // Returns false for every fall distance and multiplier.
        return false;
    }
}

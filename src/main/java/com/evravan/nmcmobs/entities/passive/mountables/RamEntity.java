/*
 * Defines a saddleable, tameable ram mob on AbstractMountableEntity, animated by GeckoLib and
 * voiced by sounds fetched from SoundInit.soundMap under "ram_" keys. setCustomAttributes sets an
 * untamed f_22276_ of 8, and setTamed moves it between 8 and 16. predicate picks the eat, jump,
 * idle, run or walk clip from inherited state. The taming, jumping and eating overrides play a
 * sound first and then defer to the parent, while fall damage and breeding are turned off.
 */
package com.evravan.nmcmobs.entities.passive.mountables;

import com.evravan.nmcmobs.setup.init.ModItems;
import com.evravan.nmcmobs.setup.init.SoundInit;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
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

public class RamEntity extends AbstractMountableEntity implements IAnimatable {

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public RamEntity(EntityType<? extends AbstractMountableEntity> type, Level worldIn) {
        super(type, worldIn);
        this.f_19793_ = 1.0F;
    }

    @Override
    protected void m_8099_() {
        // Goals at priorities 2, 6 and 7 are added before the parent's m_8099_ contributes its own
        // to f_21345_.
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        super.m_8099_();
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // Untamed defaults, identical to the mountain goat's; 8 is also the value setTamed
        // restores.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.18F)
                .m_22268_(Attributes.f_22288_, 0.4F);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    @Override
    public void setTamed(boolean tamed) {
        // The parent updates tame state first. true sets the f_22276_ base to 16 and passes 16 to
        // m_21153_, while false sets the base back to 8 with no m_21153_ call.
        super.setTamed(tamed);
        if (tamed) {
            m_21051_(Attributes.f_22276_).m_22100_(16.0D);
            m_21153_(16.0F);
        } else {
            m_21051_(Attributes.f_22276_).m_22100_(8.0D);
        }
    }

    @Override
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
        // Returns null for any mate, so no offspring comes from this override.
        return null;
    }

    //ANIMATIONS

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
    }

    /**
     * Checks run in the same order as for the other mounts: eating first, then f_20924_ strictly
     * inside (-0.05, 0.05) picks jump or idle, and otherwise ridden-and-saddled picks run over
     * walk. For example, a value of 0.1 with a saddle but no rider yields walk.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (Minecraft.m_91087_().m_91104_()) {
            return PlayState.STOP;
        }
        if (getEatingCounter() > 0) {
            // No loop type is passed here, so the builder's default applies to the eat clip.
            event.getController().setAnimation(new AnimationBuilder()
                    .addAnimation("animation.ram.eat"));
            return PlayState.CONTINUE;
        }
        if (this.f_20924_ > -0.05F && this.f_20924_ < 0.05F) {
            if (isHorseJumping()) {
                event.getController().setAnimation(new AnimationBuilder()
                        .addAnimation("animation.ram.jump", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
                return PlayState.CONTINUE;
            }
            event.getController().setAnimation(new AnimationBuilder()
                    .addAnimation("animation.ram.idle", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
        if (this.m_20160_() && isHorseSaddled()) {
            event.getController().setAnimation(new AnimationBuilder()
                    .addAnimation("animation.ram.run", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation(new AnimationBuilder()
                    .addAnimation("animation.ram.walk", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    //END ANIMATIONS

    @Override
    public double m_6048_() {
        // Scales m_20206_() by 0.85, so a value of 2.0 gives 1.7.
        return this.m_20206_() * 0.85D;
    }

    protected Item getSaddleItem() {
        return ModItems.RAM_SADDLE.get();
    }

    //SOUNDS

    @Override
    public void setTamedBy(Player player) {
        // The success sound plays before the parent's taming logic, at the fixed m_6121_() volume
        // of 1.0.
        this.m_5496_(SoundInit.soundMap.get("ram_tame_success"), this.m_6121_(), this.m_6100_());
        super.setTamedBy(player);
    }

    @Override
    public void tameFailed() {
        this.m_5496_(SoundInit.soundMap.get("ram_tame_fail"), this.m_6121_(), this.m_6100_());
        super.tameFailed();
    }

    @Override
    public boolean causeFallDamage(float distance, float damageMultiplier) {
        // Returns false without calling super, so the parent's fall handling never runs.
        return false;
    }

    @Override
    public void m_8107_() {
        // The jump sound plays only on the tick where f_20954_ is exactly 10; the parent's m_8107_
        // always runs afterwards.
        if (f_20954_ == 10) {
            this.m_5496_(SoundInit.soundMap.get("ram_jump"), this.m_6121_(), this.m_6100_());
        }
        super.m_8107_();
    }

    @Override
    public void setEatingCounter(int eatingCounter) {
        // Plays on every call regardless of the value passed (zero included), before the parent
        // stores it.
        this.m_5496_(SoundInit.soundMap.get("ram_eat"), this.m_6121_(), this.m_6100_());
        super.setEatingCounter(eatingCounter);
    }

    protected SoundEvent m_7515_() {
        return SoundInit.soundMap.get("ram_idle");
    }

    public SoundEvent m_5592_() {
        return SoundInit.soundMap.get("ram_death");
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("ram_hurt");
    }

    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Running is quieter than walking here: run uses 0.25 and footstep 0.3 of m_6121_(),
        // giving 0.25 and 0.3 against the fixed 1.0 base.
        if (this.m_20160_() && isHorseSaddled()) {
            this.m_5496_(SoundInit.soundMap.get("ram_run"), this.m_6121_() * 0.25F, this.m_6100_());
        } else {
            this.m_5496_(SoundInit.soundMap.get("ram_footstep"), this.m_6121_() * 0.3F, this.m_6100_());
        }
    }

    //END SOUNDS

    public float m_6121_() {
        // Always 1.0, the base that every sound call in this class plays at or scales from.
        return 1.0f;
    }

}

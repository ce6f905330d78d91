/*
 * Defines a deer variant built on DeerEntity. It supplies its own attribute values and breeds into
 * a fresh DOE entity. It picks GeckoLib animations from the attack state, from movement and from
 * an eating timer, and plays sounds looked up by name in SoundInit.soundMap. The animation
 * predicate reads the ATTACKING data entry and the eatingTimer field, which this class uses but
 * does not declare, so both must be kept current in the parent for the kick and eat animations to
 * show.
 */
package com.evravan.nmcmobs.entities.passive;

import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;

/**
 * Doe entity class for defining the female of the deer species
 */
public class DoeEntity extends DeerEntity {
    public DoeEntity(EntityType<? extends DoeEntity> type, Level worldIn) {
        super(type, worldIn);
        this.f_19811_ = true;
    }

    /**
     * Starts from the builder returned by m_21552_ and sets four attribute values through chained
     * m_22268_ calls, each adding one entry to the same builder.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return m_21552_()
                .m_22268_(Attributes.f_22276_, 24.0D)
                .m_22268_(Attributes.f_22279_, 0.23D)
                .m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22281_, 1.0D);
    }

    /**
     * The offspring is always a new DOE entity from ModEntityTypes, whatever the mate is. The raw
     * EntityType cast lets the m_20615_ result be cast to AgeableMob, and the Nullable mark allows
     * a null return.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel world, AgeableMob mate) {
        return (AgeableMob) ((EntityType) ModEntityTypes.DOE.get()).m_20615_(world);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // Registers a single controller named movementController with a transition length of 0,
        // which calls predicate to choose the animation.
        animationData.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicate));
    }

    /**
     * Checks run in a fixed order: pause, then attack, then movement, then eating. A kick
     * therefore overrides walking, and walking overrides eating. Returning STOP halts the
     * controller.
     */
    @Override
    protected PlayState predicate(AnimationEvent<DeerEntity> event) {
        // return if game is in paused mode
        if(Minecraft.m_91087_().m_91104_())
            return PlayState.STOP;

        // Any non-zero ATTACKING value selects the kick, which is played once instead of looped.
        if(this.f_19804_.m_135370_(ATTACKING) != 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.doe.kick", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            return PlayState.CONTINUE;
        }

        // going through the conditions below assuming on walk or idle animation currently
        if(this.f_20924_ > 0.05F) {
            // Even past the movement threshold, the walk loop is chosen only when m_21232_ returns
            // non-null; otherwise the idle loop plays.
            if(this.m_21232_() != null)
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.doe.walk", ILoopType.EDefaultLoopTypes.LOOP));
            else
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.doe.idle", ILoopType.EDefaultLoopTypes.LOOP));

            return PlayState.CONTINUE;
        }

        // play the eat animation only while the eating timer is between 4 and 36
        if(eatingTimer < 4 || eatingTimer > 36)
            return PlayState.STOP;

        // Example: a timer of 20 reaches this line and starts the one-shot eat animation, while a
        // timer of 3 or 37 has already returned STOP above.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.doe.eat", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
        return PlayState.CONTINUE;
    }

    /**
     * Returns doe ambient sound
     */
    @Override
    protected SoundEvent m_7515_() {
        return SoundInit.soundMap.get("doe_idle");
    }

    /**
     * Returns doe death sound
     */
    @Override
    public SoundEvent m_5592_() {
        return SoundInit.soundMap.get("doe_death");
    }

    /**
     * Plays doe walk sound
     * @param pos - BlockPos
     * @param blockIn - BlockState
     */
    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Ignores the position and block passed in and always plays the doe_walking sound at
        // volume 0.5, passing m_6100_ as the last argument.
        this.m_5496_(SoundInit.soundMap.get("doe_walking"), 0.5f, this.m_6100_());
    }

    @Override
    protected float m_6121_() {
        return 1f;
    }

    /**
     * Returns false without calling super, so none of the parent's fall handling runs for this
     * type.
     */
    @Override
    public boolean causeFallDamage(float distance, float damageMultiplier) { return false; }
}

/*
 * Defines a saddleable, tameable ostrich mob on AbstractMountableEntity that GeckoLib animates
 * through one controller. setCustomAttributes gives an untamed f_22276_ of 12, and setTamed raises
 * it to 26 or lowers it back as the parent's tame flag changes. predicate reads inherited state
 * (the eating counter, the jump and saddle flags, and m_20160_) to choose among the eat, jump,
 * idle, run and walk clips. Breeding yields no offspring and fall damage is disabled.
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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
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

public class OstrichEntity extends AbstractMountableEntity implements IAnimatable {

    /**
     * Built once per instance from this entity and returned unchanged by getFactory.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public OstrichEntity(EntityType<? extends AbstractMountableEntity> type, Level worldIn) {
        super(type, worldIn);
        this.f_19793_ = 1.0F;
    }

    @Override
    protected void m_8099_() {
        // Goals at priorities 2, 6 and 7 go into f_21345_ first, and then the parent's m_8099_
        // adds whatever it registers to the same selector.
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        super.m_8099_();
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // Untamed defaults; the f_22276_ value of 12 is what setTamed restores when taming is
        // undone.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.16F)
                .m_22268_(Attributes.f_22288_, 0.45F);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    @Override
    public double m_6048_() {
        // Scales m_20206_() by 0.83, a little under the goat's 0.9, so a value of 2.0 gives 1.66.
        return this.m_20206_() * 0.83D;
    }

    @Override
    public double getMountedZOffset() {
        // A constant -0.4 in every state, replacing whatever the parent returns.
        return -0.4D;
    }

    @Override
    public void setTamed(boolean tamed) {
        // The parent's tame state is set before the attribute change. Taming raises the f_22276_
        // base to 26 and passes 26 to m_21153_, while untaming only drops the base to 12.
        super.setTamed(tamed);
        if (tamed) {
            m_21051_(Attributes.f_22276_).m_22100_(26.0D);
            m_21153_(26.0F);
        } else {
            m_21051_(Attributes.f_22276_).m_22100_(12.0D);
        }
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason,
                                  @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
        // Returns null for any mate, so no offspring is produced here.
        return null;
    }

    //ANIMATIONS

    @Override
    public void registerControllers(AnimationData animationData) {
        // A single controller with transition length 0, so clip switches from predicate take
        // effect without blending.
        animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
    }

    /**
     * The first match wins: eating, then the open band (-0.05, 0.05) on f_20924_ choosing jump or
     * idle, then ridden-and-saddled choosing run over walk. With f_20924_ at -0.02 and
     * isHorseJumping true, the jump clip plays; at -0.06 the same flags give run or walk.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // STOP is returned before any entity state is read whenever m_91104_ on the client
        // instance is true.
        if (Minecraft.m_91087_().m_91104_()) {
            return PlayState.STOP;
        }
        if (getEatingCounter() > 0) {
            // Unlike the other clips, this one passes no loop type, so the builder's default
            // applies.
            event.getController().setAnimation(new AnimationBuilder()
                    .addAnimation("animation.ostrich.eat"));
            return PlayState.CONTINUE;
        }
        if (this.f_20924_ > -0.05F && this.f_20924_ < 0.05F) {
            if (isHorseJumping()) {
                event.getController().setAnimation(new AnimationBuilder()
                        .addAnimation("animation.ostrich.jump", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
                return PlayState.CONTINUE;
            }
            event.getController().setAnimation(new AnimationBuilder()
                    .addAnimation("animation.ostrich.idle", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
        if (this.m_20160_() && isHorseSaddled()) {
            event.getController().setAnimation(new AnimationBuilder()
                    .addAnimation("animation.ostrich.run", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation(new AnimationBuilder()
                    .addAnimation("animation.ostrich.walk", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    //END ANIMATIONS

    protected Item getSaddleItem() {
        return ModItems.OSTRICH_SADDLE.get();
    }

    @Override
    public boolean causeFallDamage(float distance, float damageMultiplier) {
        // Returns false without calling super, so the parent's fall handling never runs for any
        // distance.
        return false;
    }

}

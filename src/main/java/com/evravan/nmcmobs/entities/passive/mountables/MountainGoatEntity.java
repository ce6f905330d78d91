/*
 * Defines a saddleable, tameable goat mob on AbstractMountableEntity, animated by GeckoLib and
 * voiced by sounds fetched from SoundInit.soundMap by string key. setCustomAttributes gives an
 * untamed f_22276_ of 8, and setTamed moves it between 8 and 16. predicate, run by the one
 * registered controller, picks a clip from inherited state: the eating counter, the jump and
 * saddle flags, and m_20160_. The taming, eating and jumping overrides play a sound first and then
 * defer to the parent, while breeding and fall damage are turned off.
 */
package com.evravan.nmcmobs.entities.passive.mountables;

import com.evravan.nmcmobs.setup.init.ModItems;
import com.evravan.nmcmobs.setup.init.SoundInit;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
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

public class MountainGoatEntity extends AbstractMountableEntity implements IAnimatable {

    /**
     * Built once per instance from this entity, and getFactory hands the same object back to
     * GeckoLib every time.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public MountainGoatEntity(EntityType<? extends AbstractMountableEntity> type, Level worldIn) {
        super(type, worldIn);
        this.f_19793_ = 1.0F;
    }

    @Override
    protected void m_8099_() {
        // Goals at priorities 2, 6 and 7 go into f_21345_ before the parent's m_8099_ runs, so any
        // goals the parent adds join the same selector afterwards.
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        super.m_8099_();
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // Static builder for the untamed defaults; f_22276_ starts at 8, which is the value
        // setTamed restores when taming is undone and half of the tamed 16.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.18F)
                .m_22268_(Attributes.f_22288_, 0.4F);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
                                  MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public void setTamed(boolean tamed) {
        // The parent's tame state is updated before the attribute change. true raises the f_22276_
        // base to 16 and also passes 16 to m_21153_, while false only lowers the base to 8 and
        // makes no matching m_21153_ call.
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
        // Returns null for any level and mate, so this override creates no offspring.
        return null;
    }

    //ANIMATIONS

    @Override
    public void registerControllers(AnimationData animationData) {
        // One controller with transition length 0, so clip changes chosen by predicate switch
        // without blending.
        animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
    }

    /**
     * The first match wins: eating beats everything, then a near-zero f_20924_ selects jump or
     * idle, and only otherwise does ridden-and-saddled pick run2 over walk. For example, f_20924_
     * of 0.03 lies inside the open band (-0.05, 0.05) and yields idle or jump, while 0.05 lies
     * outside and yields run2 or walk.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // STOP is returned before any entity state is read whenever m_91104_ on the client
        // instance reports true.
        if (Minecraft.m_91087_().m_91104_()) {
            return PlayState.STOP;
        }
        if (getEatingCounter() > 0) {
            event.getController().setAnimation(new AnimationBuilder()
                    .addAnimation("animation.mountain_goat.eat", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            return PlayState.CONTINUE;
        }
        // The jump clip is reachable only inside this band, so a jumping goat with f_20924_ at or
        // beyond 0.05 gets run2 or walk instead.
        if (this.f_20924_ > -0.05F && this.f_20924_ < 0.05F) {
            if (isHorseJumping()) {
                event.getController().setAnimation(new AnimationBuilder()
                        .addAnimation("animation.mountain_goat.jump", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
                return PlayState.CONTINUE;
            }
            event.getController().setAnimation(new AnimationBuilder()
                    .addAnimation("animation.mountain_goat.idle", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
        if (this.m_20160_() && isHorseSaddled()) {
            event.getController().setAnimation(new AnimationBuilder()
                    .addAnimation("animation.mountain_goat.run2", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation(new AnimationBuilder()
                    .addAnimation("animation.mountain_goat.walk", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    //END ANIMATIONS

    protected Item getSaddleItem() {
        return ModItems.MOUNTAIN_GOAT_SADDLE.get();
    }

    @Override
    public double m_6048_() {
        // Scales m_20206_() by 0.9, so a value of 2.0 gives 1.8.
        return this.m_20206_() * 0.9D;
    }

    //SOUNDS

    @Override
    public void setTamedBy(Player player) {
        // The success sound plays before the parent's taming logic runs, at volume m_6121_(),
        // which is fixed at 1.0.
        this.m_5496_(SoundInit.soundMap.get("mountain_goat_tame_success"), this.m_6121_(), this.m_6100_());
        super.setTamedBy(player);
    }

    @Override
    public void tameFailed() {
        this.m_5496_(SoundInit.soundMap.get("mountain_goat_tame_fail"), this.m_6121_(), this.m_6100_());
        super.tameFailed();
    }

    @Override
    public boolean causeFallDamage(float distance, float damageMultiplier) {
        // Returns false without calling super, so the parent's fall handling is skipped for every
        // distance.
        return false;
    }

    @Override
    public void m_8107_() {
        // The jump sound fires only on the tick where f_20954_ equals exactly 10; the parent's
        // m_8107_ runs afterwards either way.
        if (f_20954_ == 10) {
            this.m_5496_(SoundInit.soundMap.get("mountain_goat_jump"), this.m_6121_(), this.m_6100_());
        }
        super.m_8107_();
    }

    @Override
    public void setEatingCounter(int eatingCounter) {
        // The eat sound plays on every call, whatever value is passed (zero included), before the
        // parent stores the counter.
        this.m_5496_(SoundInit.soundMap.get("mountain_goat_eat"), this.m_6121_(), this.m_6100_());
        super.setEatingCounter(eatingCounter);
    }

    protected SoundEvent m_7515_() {
        return SoundInit.soundMap.get("mountain_goat_idle");
    }

    public SoundEvent m_5592_() {
        return SoundInit.soundMap.get("mountain_goat_death");
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("mountain_goat_hurt");
    }

    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Both sounds use 0.3 times m_6121_(), giving volume 0.3. The run sound replaces the
        // footstep while ridden and saddled, the same condition that selects run2 over walk in
        // predicate.
        if (this.m_20160_() && isHorseSaddled()) {
            this.m_5496_(SoundInit.soundMap.get("mountain_goat_run"), this.m_6121_() * 0.3F, this.m_6100_());
        } else {
            this.m_5496_(SoundInit.soundMap.get("mountain_goat_footstep"), this.m_6121_() * 0.3F, this.m_6100_());
        }

    }

    //END SOUNDS

    @Override
    public float m_6121_() {
        // Fixed at 1.0, so every sound in this class plays at full volume unless its call scales
        // it down.
        return 1.0f;
    }

}

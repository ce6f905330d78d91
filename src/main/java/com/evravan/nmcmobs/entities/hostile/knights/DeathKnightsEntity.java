/*
 * Defines a flying knight mob that moves through a DeathKnightsFlyManager and plays a synced
 * attack animation after each hit. The constructor installs FlyingPathNavigation, builds the fly
 * manager and calls m_20242_(true). Each tick on the server branch, m_8107_ advances the fly
 * manager and counts down the post-hit animation. updateStrike fires once the target is within 4
 * blocks, then sets the synced SHOULDPLAY flag, which the client-side attack controller reads
 * together with STRIKE_TYPE. Squad spawning follows the same leader-plus-four pattern as the dark
 * knight.
 */
package com.evravan.nmcmobs.entities.hostile.knights;

import com.evravan.nmcmobs.entities.goals.global.FlyNearestTargetGoal;
import com.evravan.nmcmobs.entities.goals.knights.FindLeaderGoal;
import com.evravan.nmcmobs.entities.goals.knights.deathknight.GoTowardTargetGoal;
import com.evravan.nmcmobs.entities.goals.knights.deathknight.RoundArroundEnemyGoal;
import com.evravan.nmcmobs.entities.goals.knights.deathknight.UpdateMovingFormationGoal;
import com.evravan.nmcmobs.entities.goals.knights.deathknight.WanderGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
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

public class DeathKnightsEntity extends KnightsEntityBase implements IAnimatable, FlyingAnimal {
    /**
     * This synced integer mirrors Strike.index (0 for SHOCK, 1 for SCYTHE), so the animation
     * predicate can choose a clip without the server-only strike field.
     */
    private static final EntityDataAccessor<Integer> STRIKE_TYPE = SynchedEntityData.m_135353_(DeathKnightsEntity.class, EntityDataSerializers.f_135028_);
    /**
     * This flag is true while the post-hit clip should play. updateStrike sets it and
     * updateAnimationTimer clears it.
     */
    private static final EntityDataAccessor<Boolean> SHOULDPLAY = SynchedEntityData.m_135353_(DeathKnightsEntity.class, EntityDataSerializers.f_135035_);

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    private final DeathKnightsFlyManager flyManager;
    /**
     * The value is written only by setStrikeType. While it is null, attackTarget takes the
     * non-SCYTHE branch.
     */
    private Strike strike;
    /**
     * animationTimer counts ticks while SHOULDPLAY is true. The int is compared with the double
     * maxTimer by ==, so the flag ends on the 24th counted tick.
     */
    private int animationTimer = 0;
    private double maxTimer = 24;

    public DeathKnightsEntity(EntityType<? extends KnightsEntityBase> type, Level world) {
        super(type, world);
        // The flying navigator is assigned before the fly manager is built; setPath later asks the
        // knight for its navigator.
        this.f_21344_ = new FlyingPathNavigation(this, world);
        flyManager = new DeathKnightsFlyManager(this);
        m_20242_(true);
    }

    @Override
    protected void m_8097_() {
        // Both synced keys are defined with defaults of SHOCK's index and false before the
        // superclass defines its own.
        f_19804_.m_135372_(STRIKE_TYPE, 0);
        f_19804_.m_135372_(SHOULDPLAY, false);
        super.m_8097_();
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 400000)
                .m_22268_(Attributes.f_22279_, 0.30)
                .m_22268_(Attributes.f_22281_, 2500)
                .m_22268_(Attributes.f_22277_, 40);
    }

    @Override
    protected int m_6552_(Player player) {
        return 34000;
    }

    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController<>(this, "predicateMovement", 0, this::predicateMovement));
        data.addAnimationController(new AnimationController<>(this, "predicateAttack", 0, this::predicateAttack));
    }

    /**
     * Loops the gallop clip when the knight is moving and the idle clip otherwise, and never stops
     * this layer.
     */
    private <E extends IAnimatable> PlayState predicateMovement(AnimationEvent<E> event) {
        if (EntityHelper.isMoving(event.getLimbSwingAmount()))
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.death_knight.gallop", ILoopType.EDefaultLoopTypes.LOOP));
        else
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));

        return PlayState.CONTINUE;
    }

    /**
     * The post-hit clip takes precedence: electricshock for index 0 and swing for any other index.
     * With no clip pending, a moving knight loops the arm gallop; a still knight clears the cache
     * and stops this layer.
     */
    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        if (f_19804_.m_135370_(SHOULDPLAY)) {
            if (f_19804_.m_135370_(STRIKE_TYPE) == 0)
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.death_knight.electricshock", ILoopType.EDefaultLoopTypes.LOOP));
            else
                event.getController().setAnimation(new AnimationBuilder().addAnimation("swing", ILoopType.EDefaultLoopTypes.LOOP));

            return PlayState.CONTINUE;
        }

        if (EntityHelper.isMoving(event.getLimbSwingAmount()))
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.death_knight.gallopleftarm", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }

        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    @Override
    protected void m_8099_() {
        // Lower numbers mean higher priority, so the three goals at priority 2 (chasing, circling
        // and formation) outrank finding a leader and wandering. The only target goal picks Sheep.
        this.f_21345_.m_25352_(3, new FindLeaderGoal<>(this, DeathKnightsEntity.class));
        this.f_21345_.m_25352_(2, new GoTowardTargetGoal(this, 0.65));
        this.f_21345_.m_25352_(2, new RoundArroundEnemyGoal(this, 0.65, 0.75));
        this.f_21345_.m_25352_(2, new UpdateMovingFormationGoal(this));
        this.f_21345_.m_25352_(3, new WanderGoal(this, 20));
        this.f_21346_.m_25352_(1, new FlyNearestTargetGoal(this, Sheep.class, false));
    }

    @Override
    public void m_8107_() {
        // The fly manager, the f_19789_ reset and the animation countdown run only when the
        // level's f_46443_ flag is false, and they run before the superclass's logic.
        if (!this.f_19853_.f_46443_) {
            flyManager.update();
            this.f_19789_ = 0;
            updateAnimationTimer();
        }
        super.m_8107_();
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {

        var data = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);

        if (shouldSpawnSquad) {
            setHasLeader();

            var x = m_20185_();
            var y = m_20186_();
            var z = m_20189_();

            // The leader spawns four followers at its position, each taking a formation slot
            var knights = new DeathKnightsEntity[4];

            for (int i = 0; i < 4; i++) {
                var knight = new DeathKnightsEntity(ModEntityTypes.DEATH_KNIGHTS.get(), this.f_19853_);
                knight.m_6021_(x, y, z);
                knight.shouldSpawnSquad = false;

                knight.setGroupId(GROUP_ID);
                knight.setTypes(this.f_19796_.nextInt(3));

                this.f_19853_.m_7967_(knight);
                knights[i] = knight;
            }

            knights[0].setFormationPosition(KnightsEntityBase.FormationPosition.FAR_LEFT);
            knights[1].setFormationPosition(KnightsEntityBase.FormationPosition.LEFT);
            knights[2].setFormationPosition(KnightsEntityBase.FormationPosition.RIGHT);
            knights[3].setFormationPosition(KnightsEntityBase.FormationPosition.FAR_RIGHT);
        }

        return data;
    }

    @Override
    protected void attackTarget(LivingEntity entity) {
        // With SCYTHE, the target takes 34 damage when m_21254_() is false. When it is true, the
        // target instead gets a 200-tick effect at amplifier 2 and a 40-tick effect at amplifier
        // 0. With SHOCK or a null strike, the target always takes 16 damage plus a 100-tick effect
        // at amplifier 0.
        if (strike == Strike.SCYTHE) {
            if (!entity.m_21254_()) {
                entity.m_6469_(DamageSource.m_19370_(this), 34);
            } else {
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 2));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0));
            }
        }
        else {
            entity.m_6469_(DamageSource.m_19370_(this), 16);
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 0));
        }
    }

    @Override
    public boolean m_142592_() {
        return false;
    }

    /**
     * Each constant carries the index that setStrikeType writes to STRIKE_TYPE.
     */
    public enum Strike {
        SHOCK(0),
        SCYTHE(1);

        final int index;

        Strike(int value) {
            this.index = value;
        }

        /**
         * Picks SCYTHE or SHOCK with equal chance from a single nextBoolean().
         */
        public static Strike getRandomStrike(Random rand) {
            if (rand.nextBoolean())
                return SCYTHE;
            else
                return SHOCK;
        }
    }

    public DeathKnightsFlyManager getFlyManager() {
        return this.flyManager;
    }

    @Override
    protected void updateStrike() {
        // A pending strike lands only when the target is closer than 4 blocks: at a distance of
        // 3.9 it hits, while at 4.0 the flag stays set and the check repeats on the next call. A
        // hit clears the strike flag and starts the synced clip.
        if (isStrinking()) {
            var target = m_5448_();
            if (target != null) {
                if (m_20270_(target) < 4) {
                    attackTarget(target);
                    setStrike(false);
                    f_19804_.m_135381_(SHOULDPLAY, true);
                }
            }
        }
    }

    private void updateAnimationTimer() {
        // For example, if SHOULDPLAY turns on at tick N, the counter reaches 24 at tick N+23. The
        // flag then turns off and the counter returns to 0, ready for the next hit.
        if (f_19804_.m_135370_(SHOULDPLAY)) {
            animationTimer++;
            if (animationTimer == maxTimer) {
                f_19804_.m_135381_(SHOULDPLAY, false);
                animationTimer = 0;
            }
        }
    }

    /**
     * Keeps the server-side strike and its synced index in step. A null argument throws a
     * NullPointerException when .index is read.
     */
    public void setStrikeType(Strike strike) {
        this.strike = strike;
        f_19804_.m_135381_(STRIKE_TYPE, this.strike.index);
    }

    public static boolean monsterCanSpawnInLight(EntityType<? extends Monster> type, ServerLevelAccessor worldIn, MobSpawnType reason, BlockPos pos, Random randomIn) {
        return worldIn.m_46791_() != Difficulty.PEACEFUL && Monster.m_21400_(type, worldIn, reason, pos, randomIn);
    }
}

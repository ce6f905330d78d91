/*
 * Defines a heavy hostile knight mob with GeckoLib animations, a base attribute set, squad
 * spawning and a melee hit. Two animation controllers read the base class's strike flag through
 * isStrinking() to pick movement and attack clips. When the spawn initializer runs on a knight
 * whose shouldSpawnSquad flag is set, that knight marks itself as leader and adds four more
 * knights with the same GROUP_ID. Each of the four gets a formation slot and has its own squad
 * flag cleared. attackTarget deals damage or, depending on the target's m_21254_() result, wears
 * down its held item and applies two effects.
 */
package com.evravan.nmcmobs.entities.hostile.knights;

import com.evravan.nmcmobs.entities.goals.knights.FindLeaderGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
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

public class DarkKnightsEntity extends KnightsEntityBase implements IAnimatable {
    /**
     * Each instance gets its own factory, and getFactory hands it to GeckoLib, which keeps this
     * entity's animation state in it.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public DarkKnightsEntity(EntityType<? extends KnightsEntityBase> type, Level world) {
        super(type, world);
    }

    /**
     * The four attribute values are layered over the defaults from Mob.m_21552_(); the builder is
     * returned unbuilt, so the caller finishes it.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 500000)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22281_, 4000)
                .m_22268_(Attributes.f_22277_, 40);
    }

    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController<>(this, "predicateMovement", 0, this::predicateMovement));
        data.addAnimationController(new AnimationController<>(this, "predicateAttack", 0, this::predicateAttack));
    }

    /**
     * When the knight is moving, it loops gallop2 if it is striking and gallop+attack if it is
     * not; when it is still, it loops idle. Returning CONTINUE keeps this layer playing at all
     * times.
     */
    private <E extends IAnimatable> PlayState predicateMovement(AnimationEvent<E> event) {
        if (EntityHelper.isMoving(event.getLimbSwingAmount()))
        {
            if (isStrinking())
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.dark_knight.gallop2", ILoopType.EDefaultLoopTypes.LOOP));
            else
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.dark_knight.gallop+attack", ILoopType.EDefaultLoopTypes.LOOP));
        }
        else
           event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.dark_knight.idle", ILoopType.EDefaultLoopTypes.LOOP));

        return PlayState.CONTINUE;
    }

    /**
     * The attack layer loops its clip only while the strike flag is set. Otherwise it clears the
     * controller's cached animation and returns STOP, which halts this layer until the next
     * strike.
     */
    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        if (isStrinking()) {
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("animation.dark_knight.attack", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }

        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    @Override
    protected void m_8099_() {
        // FindLeaderGoal is added at priority 1 before the superclass registers its own goals, so
        // those goals are added after it.
        this.f_21345_.m_25352_(1, new FindLeaderGoal<>(this, DarkKnightsEntity.class));
        super.m_8099_();
    }

    @Override
    protected int m_6552_(Player player) {
        // Returns a fixed value whatever the player is.
        return 40000;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {

        var data = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);

        // Only a knight with shouldSpawnSquad still set builds a squad; followers have the flag
        // cleared below.
        if (shouldSpawnSquad) {
            setHasLeader();

            var x = m_20185_();
            var y = m_20186_();
            var z = m_20189_();

            // The leader spawns four followers at its position, each taking a formation slot
            var knights = new DarkKnightsEntity[4];

            for (int i = 0; i < 4; i++) {
                // Followers use the registered type and this knight's level, and are placed at the
                // leader's exact coordinates.
                var knight = new DarkKnightsEntity(ModEntityTypes.DARK_KNIGHTS.get(), this.f_19853_);
                knight.m_6021_(x, y, z);
                // The flag is cleared so that a follower does not start a squad of its own if its
                // spawn initializer runs.
                knight.shouldSpawnSquad = false;

                knight.setGroupId(GROUP_ID);
                // nextInt(3) gives 0, 1 or 2, so each follower draws its type independently.
                knight.setTypes(this.f_19796_.nextInt(3));

                this.f_19853_.m_7967_(knight);
                knights[i] = knight;
            }

            // Slots are handed out in array order after all four knights have been added to the
            // level.
            knights[0].setFormationPosition(KnightsEntityBase.FormationPosition.FAR_LEFT);
            knights[1].setFormationPosition(KnightsEntityBase.FormationPosition.LEFT);
            knights[2].setFormationPosition(KnightsEntityBase.FormationPosition.RIGHT);
            knights[3].setFormationPosition(KnightsEntityBase.FormationPosition.FAR_RIGHT);
        }
        return data;
    }

    @Override
    protected void attackTarget(LivingEntity entity) {
        // If m_21254_() is false, the target takes 30 damage from a mob-attack source. If it is
        // true, the item from m_21211_() loses 10 durability, with a callback for the m_7655_()
        // hand. The target then gets a 200-tick effect at amplifier 2 and a 60-tick effect at
        // amplifier 0.
        if (!entity.m_21254_()) {
            entity.m_6469_(DamageSource.m_19370_(this), 30);
        } else {
            entity.m_21211_().m_41622_(10, entity, (playerIn) -> playerIn.m_21190_(entity.m_7655_()));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 2));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
        }
    }

    /**
     * Spawning is refused on PEACEFUL difficulty; on any other difficulty the result comes from
     * Monster.m_21400_.
     */
    public static boolean monsterCanSpawnInLight(EntityType<? extends Monster> type, ServerLevelAccessor worldIn, MobSpawnType reason, BlockPos pos, Random randomIn) {
        return worldIn.m_46791_() != Difficulty.PEACEFUL && Monster.m_21400_(type, worldIn, reason, pos, randomIn);
    }
}

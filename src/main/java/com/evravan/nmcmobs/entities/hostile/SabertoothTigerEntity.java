/*
 * Runs a hostile predator with four synchronized attack flags (two claw variants, bite and leap):
 * the attack goals set them, two GeckoLib predicates read them and isAttacking reports whether any
 * holds. A leap ends on its own, since each tick where f_46443_ is false rewrites LEAP from
 * m_20096_. While LEAP holds, touching a living entity applies an effect, knocks it back and wears
 * its chest and head items by a tenth. Spawning is refused on peaceful difficulty and otherwise
 * left to Monster.m_21400_.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.IDontBurn;
import com.evravan.nmcmobs.entities.goals.global.WanderWithSpeedGoal;
import com.evravan.nmcmobs.entities.goals.sabertiger.TigerBiteGoal;
import com.evravan.nmcmobs.entities.goals.sabertiger.TigerClawGoal;
import com.evravan.nmcmobs.entities.goals.sabertiger.TigerGoCloseGoal;
import com.evravan.nmcmobs.entities.goals.sabertiger.TigerLeapGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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

public class SabertoothTigerEntity extends NCMonsterEntity implements IAnimatable, IDontBurn {
    /**
     * GeckoLib animation state for this instance, handed out by getFactory.
     */
    AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * setClaw writes CLAW_0 and CLAW_1 together, so at most one of them is true at a time.
     */
    private static final EntityDataAccessor<Boolean> CLAW_0 = SynchedEntityData.m_135353_(SabertoothTigerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CLAW_1 = SynchedEntityData.m_135353_(SabertoothTigerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> BITE = SynchedEntityData.m_135353_(SabertoothTigerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> LEAP = SynchedEntityData.m_135353_(SabertoothTigerEntity.class, EntityDataSerializers.f_135035_);

    public SabertoothTigerEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    /**
     * Starts from the base mob builder and overrides four attribute base values.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 18000.0d)
                .m_22268_(Attributes.f_22279_, 1.1D)
                .m_22268_(Attributes.f_22281_, 400d)
                .m_22268_(Attributes.f_22277_, 24.0d);
    }

    @Override
    protected void m_8099_() {
        // Super is not called, so these goals are the whole goal setup; bite and claw at priority
        // 2 are preferred over closing in and leaping at 3.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(2, new TigerBiteGoal(this));
        this.f_21345_.m_25352_(2, new TigerClawGoal(this));
        this.f_21345_.m_25352_(3, new TigerGoCloseGoal(this, 0.31F));
        this.f_21345_.m_25352_(3, new TigerLeapGoal(this));
        this.f_21345_.m_25352_(5, new WanderWithSpeedGoal(this, 0.25f));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0f));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected int m_6552_(Player player) {
        // A fixed value, the same for every player.
        return 4000;
    }

    @Override
    protected void m_8097_() {
        // All four flags get false defaults here; registering them before the superclass's entries
        // is harmless because each accessor is defined once.
        this.f_19804_.m_135372_(CLAW_0, false);
        this.f_19804_.m_135372_(CLAW_1, false);
        this.f_19804_.m_135372_(BITE, false);
        this.f_19804_.m_135372_(LEAP, false);

        super.m_8097_();
    }

    /**
     * LEAP overrides walking, so the leap pose shows for the whole airborne time; otherwise
     * EntityHelper.isMoving decides between walk and idle from the limb swing.
     */
    private <E extends IAnimatable> PlayState predicateMovement(AnimationEvent<E> event) {
        if (this.f_19804_.m_135370_(LEAP)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("leap", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    /**
     * Claw variants win over bite if both are set; LEAP has no clip here, as its look comes from
     * the movement controller.
     */
    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        if (this.f_19804_.m_135370_(CLAW_0)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("claw", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }

        if (this.f_19804_.m_135370_(CLAW_1)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("claw2", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }

        if (this.f_19804_.m_135370_(BITE)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("bite", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }

        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    @Override
    public void m_8107_() {
        // Work happens only where f_46443_ is false, before the superclass step runs.
        if (!this.f_19853_.f_46443_) {
            if (this.f_19804_.m_135370_(LEAP)) {
                // LEAP becomes the negation of m_20096_, so it survives only while that returns
                // false and clears on the first tick it returns true.
                this.setLeap(!this.m_20096_());
            }
            // f_19789_ is zeroed each tick, before the superclass step can read it.
            this.f_19789_ = 0f;
        }

        super.m_8107_();
    }

    @Override
    public void m_7334_(Entity entityIn) {
        super.m_7334_(entityIn);
        // Only a living entity touched while LEAP is set is affected; plain touches fall through
        // to the superclass behaviour.
        if (!this.f_19853_.f_46443_ && this.f_19804_.m_135370_(LEAP) && entityIn instanceof LivingEntity) {
            LivingEntity hit = (LivingEntity) entityIn;
            // Effect lasts 100 ticks at amplifier 0.
            hit.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
            EntityHelper.knockBackEntityFromOtherEntity(this, hit, 1.0d, 0.3f);

            ItemStack chest = hit.m_6844_(EquipmentSlot.CHEST);
            if (!chest.m_41619_()) {
                // Damage is a tenth of m_41776_, truncated: 363 gives 36, and any value below 10
                // gives 0; the callback receives the wearer and passes it the slot.
                chest.m_41622_((int) (chest.m_41776_() * 0.1f), hit, entity -> entity.m_21166_(EquipmentSlot.CHEST));
            }

            ItemStack helmet = hit.m_6844_(EquipmentSlot.HEAD);
            if (!helmet.m_41619_()) {
                helmet.m_41622_((int) (helmet.m_41776_() * 0.1f), hit, entity -> entity.m_21166_(EquipmentSlot.HEAD));
            }
        }
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController<>(this, "predicateMovement", 0, this::predicateMovement));
        data.addAnimationController(new AnimationController<>(this, "predicateAttack", 0, this::predicateAttack));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    public void setClaw(boolean flag) {
        if (flag) {
            // A random pick chooses which claw animation plays, and exactly one of the pair is set
            // true.
            Boolean bool = this.f_19796_.nextBoolean();
            this.f_19804_.m_135381_(CLAW_0, bool);
            this.f_19804_.m_135381_(CLAW_1, !bool);
        } else {
            // Both flags go false, ending any claw animation.
            this.f_19804_.m_135381_(CLAW_0, flag);
            this.f_19804_.m_135381_(CLAW_1, flag);
        }
    }

    public void setBite(boolean flag) {
        this.f_19804_.m_135381_(BITE, flag);
    }

    public void setLeap(boolean flag) {
        this.f_19804_.m_135381_(LEAP, flag);
    }

    /**
     * LEAP counts as attacking, so an airborne leap reports true until landing clears it.
     */
    public boolean isAttacking() {
        return this.f_19804_.m_135370_(CLAW_0) || this.f_19804_.m_135370_(CLAW_1) || this.f_19804_.m_135370_(BITE) || this.f_19804_.m_135370_(LEAP);
    }

    /**
     * Spawn predicate: peaceful difficulty always fails; otherwise the answer comes from
     * Monster.m_21400_ with the same arguments.
     */
    public static boolean monsterCanSpawnInLight(EntityType<? extends Monster> type, ServerLevelAccessor worldIn, MobSpawnType reason, BlockPos pos, Random randomIn) {
        return worldIn.m_46791_() != Difficulty.PEACEFUL && Monster.m_21400_(type, worldIn, reason, pos, randomIn);
    }
}

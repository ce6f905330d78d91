/*
 * A giant hostile mob whose attacks are shown through three synced boolean flags, which the action
 * setters change and the animation predicate reads to pick a GeckoLib animation. Two counters,
 * NPtimer and MPtimer, tick up to their cooldown caps in m_8107_, are exposed through canPulsar
 * and canMegaPulsar, and are restarted by resetNP and resetMP. The counters are written to and
 * read from the entity's CompoundTag, so a saved Giant keeps its cooldown progress. m_6673_
 * answers true for any damage source whose m_7639_ is a PulsarEntity. Otherwise it defers to
 * NCMonsterEntity.
 */
package com.evravan.nmcmobs.entities.hostile.giant;

import com.evravan.nmcmobs.entities.goals.giant.PulsarBigGoal;
import com.evravan.nmcmobs.entities.goals.giant.PulsarSmallGoal;
import com.evravan.nmcmobs.entities.goals.giant.SwingSwordGoal;
import com.evravan.nmcmobs.entities.goals.global.BetterTargetGoal;
import com.evravan.nmcmobs.entities.goals.global.MoveToTargetGoal;
import com.evravan.nmcmobs.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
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

public class GiantEntity extends NCMonsterEntity {
    /**
     * Integer read by getGiantType and given 0 in m_8097_. Its range matches the giantType index
     * values 0 to 3, and 0 lines up with COBBLE.
     */
    protected static final EntityDataAccessor<Integer> TYPE = SynchedEntityData.m_135353_(GiantEntity.class,
            EntityDataSerializers.f_135028_);
    /**
     * The three action flags below are each written only by their own setter. isDoingThing reports
     * true while any of them is set.
     */
    protected static final EntityDataAccessor<Boolean> PULSAR_SMALL = SynchedEntityData.m_135353_(GiantEntity.class,
            EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> PULSAR_BIG = SynchedEntityData.m_135353_(GiantEntity.class,
            EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> SWORD_SWING = SynchedEntityData.m_135353_(GiantEntity.class,
            EntityDataSerializers.f_135035_);
    // Attack cool downs in ticks
    protected static final int NPCoolDown = 1200;
    /**
     * 20 ticks make one second, so the normal pulsar waits 60 seconds and the mega pulsar 120
     * seconds.
     */
    protected static final int MPCoolDown = 2400;
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Both counters start at 0, so a newly created Giant must wait a full cooldown before
     * canPulsar or canMegaPulsar can return true.
     */
    private int NPtimer = 0;
    private int MPtimer = 0;

    public GiantEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10000000)
                .m_22268_(Attributes.f_22279_, 0.20D)
                .m_22268_(Attributes.f_22281_, 0.5D)
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22283_, 2.5D);
    }

    @Override
    protected void m_8097_() {
        // Every accessor needs a starting value here before it can be read or set: type 0 and all
        // three action flags false.
        this.f_19804_.m_135372_(TYPE, 0);
        this.f_19804_.m_135372_(PULSAR_SMALL, false);
        this.f_19804_.m_135372_(PULSAR_BIG, false);
        this.f_19804_.m_135372_(SWORD_SWING, false);
        super.m_8097_();
    }

    protected int m_6552_(Player player) {
        return 500000;
    }

    @Override
    protected void m_8099_() {
        // Target goals are ordered by priority number. The close-player and hurt-by goals come
        // first, then nearest player, then the predatory fallback at 3.
        this.f_21346_.m_25352_(1, new BetterTargetGoal<>(this, Player.class, BetterTargetGoal.PRIORITY.CLOSE));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21346_.m_25352_(3, new PredatoryNearestTargetGoal(this, true));
        // Movement and all three attack goals share priority 1.
        this.f_21345_.m_25352_(1, new MoveToTargetGoal(this, 1.1F, 5));
        this.f_21345_.m_25352_(1, new PulsarBigGoal(this));
        this.f_21345_.m_25352_(1, new PulsarSmallGoal(this));
        this.f_21345_.m_25352_(1, new SwingSwordGoal(this));
        super.m_8099_();
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // The checks run in a fixed order, so if several flags are true only the first match
        // plays. Small pulsar wins over swing, which wins over big pulsar. Walking and idle only
        // play when no action flag is set.
        if (this.f_19804_.m_135370_(PULSAR_SMALL)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.giant.smallbomb", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.f_19804_.m_135370_(SWORD_SWING)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.giant.swing", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.f_19804_.m_135370_(PULSAR_BIG)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.giant.bigbomb", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.giant.walk2", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.giant.idle", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller drives every animation, with predicate choosing the clip on each call.
        data.addAnimationController(new AnimationController<>(this, "movementController", -1, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // A PulsarEntity passes itself as the first argument when it explodes, and this check
        // matches that entity in the damage source.
        if (source.m_7639_() instanceof PulsarEntity) {
            return true;
        }

        return super.m_6673_(source);
    }

    public int getGiantType() {
        return this.f_19804_.m_135370_(TYPE);
    }

    public boolean isDoingThing() {
        return this.f_19804_.m_135370_(PULSAR_SMALL) || this.f_19804_.m_135370_(PULSAR_BIG) || this.f_19804_.m_135370_(SWORD_SWING);
    }

    public void setSwing(boolean flag) {
        this.f_19804_.m_135381_(SWORD_SWING, flag);
    }

    public void setBigPulsar(boolean flag) {
        this.f_19804_.m_135381_(PULSAR_BIG, flag);
    }

    public void setSmallPulsar(boolean flag) {
        this.f_19804_.m_135381_(PULSAR_SMALL, flag);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // The keys "nptimer" and "mptimer" must stay the same as the ones read in m_7378_, or a
        // reloaded Giant restarts both cooldowns.
        compound.m_128405_("nptimer", this.NPtimer);
        compound.m_128405_("mptimer", this.MPtimer);
        super.m_7380_(compound);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        this.NPtimer = compound.m_128451_("nptimer");
        this.MPtimer = compound.m_128451_("mptimer");
        super.m_7378_(compound);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Counters only advance while f_19853_.f_46443_ is false. Where it is true, they keep
        // whatever value they last held.
        if (!this.f_19853_.f_46443_) {
            this.updateTimers();
        }
    }

    private void updateTimers() {
        // The caps stop the counters exactly at the cooldown. For example, NPtimer reaches 1200
        // after 1200 updates and then stays there. Without the cap, it would pass 1200 on the next
        // tick, and the equality test in canPulsar would never be true again.
        if (this.NPtimer < NPCoolDown) this.NPtimer++;
        if (this.MPtimer < MPCoolDown) this.MPtimer++;
    }

    public boolean canPulsar() {
        // Equality is enough because updateTimers never lets NPtimer go above NPCoolDown.
        return this.NPtimer == NPCoolDown;
    }

    public boolean canMegaPulsar() {
        return this.MPtimer == MPCoolDown;
    }

    /**
     * After a reset, canPulsar stays false for another 1200 server ticks.
     */
    public void resetNP() {
        this.NPtimer = 0;
    }

    public void resetMP() {
        this.MPtimer = 0;
    }

    /**
     * Each constant carries its own index, which fixes the values COBBLE 0 through OBSIDIAN 3.
     */
    public enum giantType {
        COBBLE(0), DIORITE(1), GRANITE(2), OBSIDIAN(3);

        int index;

        giantType(int index) {
            this.index = index;
        }
    }

    public static boolean monsterCanSpawnInLight(EntityType<? extends Monster> type, ServerLevelAccessor worldIn, MobSpawnType reason, BlockPos pos, Random randomIn) {
        // Returns false on PEACEFUL difficulty. Otherwise the result comes from m_21400_ with the
        // same arguments.
        return worldIn.m_46791_() != Difficulty.PEACEFUL && m_21400_(type, worldIn, reason, pos, randomIn);
    }
}

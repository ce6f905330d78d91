/*
 * Implements the captain pirate skeleton on top of the shared pirate skeleton base. It adds three
 * synced flags (ORDER, HEAL, TOSS) and three per-entity cooldown counters. The can* methods report
 * whether a cooldown has finished, set*(true) raises a flag, and set*(false) on heal and order
 * restarts that cooldown. m_8107_ advances the counters on one side and drives the particle
 * manager on the other. Two GeckoLib controllers read the synced flags to choose movement or
 * action clips, and a natural spawn also places three crew skeletons at the captain's position.
 */
package com.evravan.nmcmobs.entities.hostile.pirateskeletons;

import com.evravan.nmcmobs.entities.goals.skeletons.pirates.PirateSkeletonGoCloseGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.pirates.PirateSkeletonGoCloseWithWeaponGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.pirates.PirateSkeletonPistolShootGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.pirates.PirateSkeletonStabGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.pirates.PirateSkeletonSwingGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.pirates.PirateSkeletonSwitchGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.pirates.captain.CaptainPirateSkeletonHealGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.pirates.captain.CaptainPirateSkeletonOrderGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.pirates.captain.CaptainPirateSkeletonYohohoGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.particles.CaptainPirateSkeletonParticleManager;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModItems;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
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

public class CaptainPirateSkeletonEntity extends PirateSkeletonBaseEntity implements IAnimatable {

    /**
     * Synced boolean flags for the captain's own actions, written by setHeal, setOrder and setToss
     * and read by the attack controller and isAttacking.
     */
    private static final EntityDataAccessor<Boolean> ORDER =
            SynchedEntityData.m_135353_(CaptainPirateSkeletonEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> HEAL =
            SynchedEntityData.m_135353_(CaptainPirateSkeletonEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> TOSS =
            SynchedEntityData.m_135353_(CaptainPirateSkeletonEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Each cooldown counts up by one per m_8107_ call where m_5776_ is false, and its action is
     * allowed once the counter reaches the max: 20 * 60 = 1200 for healing, 20 * 20 = 400 for
     * orders and 10 * 10 = 100 for the toss. Every counter starts at its max, so all three actions
     * are available right after construction.
     */
    private static final int healingMaxCooldown = 20 * 60;
    private int healingCooldown = healingMaxCooldown;

    private static final int orderMaxCooldown = 20 * 20;
    private int orderCooldown = orderMaxCooldown;

    private static final int yohohoMaxCooldown = 10 * 10;
    private int yohohoCooldown = yohohoMaxCooldown;

    public static final int boostRadius = 10;

    /**
     * Holds a reference to this entity and is updated only in the branch of m_8107_ where m_5776_
     * is true.
     */
    private CaptainPirateSkeletonParticleManager particleManager = new CaptainPirateSkeletonParticleManager(this);
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public CaptainPirateSkeletonEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
        super(type, worldIn);

        // The captain starts holding a bottle in its main hand, and updateYohohoCooldown puts one
        // back there once the toss cooldown is full again.
        m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.YOHOHOHO_BOTTLE.get()));
    }

    /**
     * Starts from the default builder returned by Mob.m_21552_ and overrides five attribute
     * values; each m_22268_ call returns the builder, so the calls chain.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 200)
                .m_22268_(Attributes.f_22279_, 0.35)
                .m_22268_(Attributes.f_22281_, 0.5)
                .m_22268_(Attributes.f_22277_, 60D)
                .m_22268_(Attributes.f_22278_, 1.5D);
    }

    @Override
    protected int m_6552_(Player player) {
        return 15;
    }

    @Override
    protected void m_8099_() {
        // Movement goals are added first, then the three weapon attacks, then the captain-only
        // yohoho, heal and order goals, each with its priority number as the first argument.
        // super.m_8099_ then adds the shared target, stroll and float goals.
        this.f_21345_.m_25352_(3, new PirateSkeletonGoCloseWithWeaponGoal(this, 1.0));
        this.f_21345_.m_25352_(2, new PirateSkeletonGoCloseGoal(this, 1.5));
        this.f_21345_.m_25352_(2, new PirateSkeletonSwitchGoal(this));

        this.f_21345_.m_25352_(2, new PirateSkeletonPistolShootGoal(this, 23, 9));
        this.f_21345_.m_25352_(2, new PirateSkeletonStabGoal(this, 10, 5, 8.0F));
        this.f_21345_.m_25352_(2, new PirateSkeletonSwingGoal(this, 15, 6, 8.0F));

        this.f_21345_.m_25352_(3, new CaptainPirateSkeletonYohohoGoal(this));
        this.f_21345_.m_25352_(1, new CaptainPirateSkeletonHealGoal(this));
        this.f_21345_.m_25352_(1, new CaptainPirateSkeletonOrderGoal(this));
        super.m_8099_();
    }

    @Override
    protected void m_8097_() {
        // The three captain flags get their default of false before the base class defines its own
        // five, so every flag the controllers read has a value.
        this.f_19804_.m_135372_(ORDER, false);
        this.f_19804_.m_135372_(HEAL, false);
        this.f_19804_.m_135372_(TOSS, false);
        super.m_8097_();
    }

    /**
     * Drives the movement controller. While no action flag is set, it checks death first, then
     * run, then walk, then idle, using the limb swing amount to tell running from walking. Once
     * isAttacking is true, it clears the cache and returns STOP, so this controller halts while an
     * action clip plays.
     */
    private <E extends IAnimatable> PlayState movement(AnimationEvent<E> event) {
        if (!isAttacking()) {
            if (this.f_19804_.m_135370_(DEAD)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("death", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (EntityHelper.isRunning(event.getLimbSwingAmount())) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("run", ILoopType.EDefaultLoopTypes.LOOP));
            } else if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
            }

            return PlayState.CONTINUE;
        }

        event.getController().clearAnimationCache();

        return PlayState.STOP;
    }

    /**
     * Flags are tested in a fixed order and the first one set wins: for example, with SWING and
     * HEAL both true only "swing" plays. When DEAD is set, or no flag is set, the controller
     * clears its cache and stops.
     */
    private <E extends IAnimatable> PlayState attack(AnimationEvent<E> event) {
        if (!this.f_19804_.m_135370_(DEAD)) {
            if (this.f_19804_.m_135370_(SHOOT)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("shoot", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
                return PlayState.CONTINUE;
            }

            if (this.f_19804_.m_135370_(SWING)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("swing", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
                return PlayState.CONTINUE;
            }

            if (this.f_19804_.m_135370_(STAB)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("stab", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
                return PlayState.CONTINUE;
            }

            if (this.f_19804_.m_135370_(HEAL)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("heal", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
                return PlayState.CONTINUE;
            }

            if (this.f_19804_.m_135370_(ORDER)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("order", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
                return PlayState.CONTINUE;
            }

            if (this.f_19804_.m_135370_(TOSS)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("toss", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
                return PlayState.CONTINUE;
            }
        }

        event.getController().clearAnimationCache();

        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Both controllers use a transition length of 0, so clips switch without blending;
        // movement and action clips run on separate controllers.
        data.addAnimationController(new AnimationController<IAnimatable>(this, "movementController", 0, this::movement));
        data.addAnimationController(new AnimationController<IAnimatable>(this, "attackController", 0, this::attack));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    protected Vec3 getShootOffset() {
        return new Vec3(-0.5, -20, -10);
    }

    @Override
    public void setBoost(boolean active) {
        // The captain itself never receives the boost
    }

    /**
     * Raises or lowers the synced HEAL flag. Lowering it resets healingCooldown to 0, so canHeal
     * stays false for the next 1200 counter increments, while raising it leaves the counter alone.
     */
    public void setHeal(boolean active) {
        this.f_19804_.m_135381_(HEAL, active);

        if (!active) {
            healingCooldown = 0;
        }
    }

    /**
     * Works the same way as setHeal: lowering ORDER restarts orderCooldown from 0, so canOrder is
     * false for the next 400 increments.
     */
    public void setOrder(boolean active) {
        this.f_19804_.m_135381_(ORDER, active);

        if (!active) {
            orderCooldown = 0;
        }
    }

    /**
     * Unlike setHeal and setOrder, lowering TOSS does not touch its cooldown; resetToss restarts
     * the counter separately, so the two calls are independent.
     */
    public void setToss(boolean active) {
        this.f_19804_.m_135381_(TOSS, active);
    }


    public void resetToss() {
        yohohoCooldown = 0;
    }

    /**
     * Extends the base check with the three captain flags, so the movement controller also stops
     * during heal, order and toss.
     */
    @Override
    public boolean isAttacking() {
        return this.f_19804_.m_135370_(SHOOT) || this.f_19804_.m_135370_(SWING) || this.f_19804_.m_135370_(STAB) ||
                this.f_19804_.m_135370_(HEAL) || this.f_19804_.m_135370_(ORDER) || this.f_19804_.m_135370_(TOSS);
    }

    /**
     * The ready checks compare with >=, and the update methods stop counting at the max, so a
     * ready cooldown stays ready until its reset.
     */
    public boolean canHeal() {
        return healingCooldown >= healingMaxCooldown;
    }

    public boolean canOrder() {
        return orderCooldown >= orderMaxCooldown;
    }

    public boolean canToss() {
        return yohohoCooldown >= yohohoMaxCooldown;
    }

    private void updateHealingCooldown() {
        if (healingCooldown < healingMaxCooldown) {
            healingCooldown++;
        }
    }

    private void updateOrderCooldown() {
        if (orderCooldown < orderMaxCooldown) {
            orderCooldown++;
        }
    }

    /**
     * Unlike the other two counters, a full toss cooldown also re-equips the main hand with a new
     * bottle whenever it holds a different item. While the counter is still climbing, the hand is
     * left as it is.
     */
    private void updateYohohoCooldown() {
        if (yohohoCooldown >= yohohoMaxCooldown) {
            if (this.m_21205_().m_41720_() != ModItems.YOHOHOHO_BOTTLE.get()) {
                m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.YOHOHOHO_BOTTLE.get()));
            }
        } else {
            yohohoCooldown++;
        }
    }

    @Override
    public void m_8107_() {
        // The three cooldowns advance only where m_5776_ is false, and the particle manager runs
        // only where it is true. super.m_8107_ runs in both cases, which also carries out the base
        // boost timer and boost particles.
        if (!this.f_19853_.m_5776_()) {
            updateHealingCooldown();
            updateOrderCooldown();
            updateYohohoCooldown();
        } else {
            particleManager.update();
        }
        super.m_8107_();
    }

    public boolean isHealing() {
        return this.f_19804_.m_135370_(HEAL);
    }

    public boolean isOrdering() {
        return this.f_19804_.m_135370_(ORDER);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {
        // The base class finishes its setup first. Then the off hand gets a random weapon:
        // nextInt(weapons.length) picks an index from 0 to 4 in the five-item array.
        final var data = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);

        m_21008_(InteractionHand.OFF_HAND, new ItemStack(weapons[f_19796_.nextInt(weapons.length)]));

        // Only NATURAL spawns bring a crew of one cape, one tentacle and one small skeleton. Each
        // crew member is 0.1 below the captain's percent size (a captain at 1.0 yields crew at
        // 0.9), is placed at the captain's exact coordinates and is added through worldIn.
        if (reason == MobSpawnType.NATURAL) {
            final var crew = new PirateSkeletonBaseEntity[3];
            crew[0] = new CapePirateSkeletonEntity(ModEntityTypes.CAPE_PIRATE_SKELETON.get(), f_19853_);
            crew[1] = new TentaclePirateSkeletonEntity(ModEntityTypes.TENTACLES_PIRATE_SKELETON.get(), f_19853_);
            crew[2] = new SmallPirateSkeletonEntity(ModEntityTypes.SMALL_PIRATE_SKELETON.get(), f_19853_);

            for (final var skeleton : crew) {
                skeleton.setPercentSize(this.getPercentSize() - 0.1f);
                skeleton.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                worldIn.m_7967_(skeleton);
            }
        }

        return data;
    }

    /**
     * Each sound is looked up by its key in SoundInit.soundMap.
     */
    protected SoundEvent m_7515_() {
        return SoundInit.soundMap.get("pirate_captain_idle");
    }

    @Override
    public SoundEvent m_5592_() {
        return SoundInit.soundMap.get("pirate_captain_death");
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("pirate_captain_hurt");
    }

    @Override
    protected SoundEvent getSwingSound() {
        return SoundInit.soundMap.get("pirate_captain_swing");
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Footsteps play at a fixed volume of 0.15 with a pitch from NMCUtility.getRandomPitch.
        this.m_5496_(SoundInit.soundMap.get("pirate_captain_footstep"), 0.15F, NMCUtility.getRandomPitch());
    }
}

/*
 * Defines a mini-boss skeleton cyclops. Its attacks live in synced boolean flags that its attack
 * goals set and clear, and two GeckoLib controllers read those flags to pick animations. The
 * motion controller plays death, walk or idle only while no flag is set, and the attack controller
 * plays the animation of the first flag it finds set. A hit from a faced, direct attacker can
 * become a counter: the damage is refused, a point in front is stored, and the server tick later
 * strikes that spot. A synced, saved skin type picks the loot table, and death plays for 60 ticks
 * before removal.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.ISpecialDeath;
import com.evravan.nmcmobs.entities.goals.cyclops.CyclopsClubGoal;
import com.evravan.nmcmobs.entities.goals.cyclops.CyclopsGrabGoal;
import com.evravan.nmcmobs.entities.goals.cyclops.CyclopsLaserClubGoal;
import com.evravan.nmcmobs.entities.goals.cyclops.CyclopsLaserEyeGoal;
import com.evravan.nmcmobs.entities.goals.cyclops.CyclopsPunchGoal;
import com.evravan.nmcmobs.entities.goals.cyclops.CyclopsSlashGoal;
import com.evravan.nmcmobs.entities.goals.global.MoveToTargetGoal;
import com.evravan.nmcmobs.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCBossMonsterEntity;
import com.evravan.nmcmobs.entities.sounds.AmbientSound;
import com.evravan.nmcmobs.setup.datagen.providers.loottables.ModEntityLootTables;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.resource.GeckoLibCache;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class SkeletonCyclopsEntity extends NCBossMonsterEntity implements ISpecialDeath {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Skin variant, 0 or 1; 0 selects the corrupted loot table and any other value the normal one.
     */
    protected static final EntityDataAccessor<Integer> TYPE = SynchedEntityData.m_135353_(SkeletonCyclopsEntity.class, EntityDataSerializers.f_135028_);
    protected static final EntityDataAccessor<Boolean> DEAD = SynchedEntityData.m_135353_(SkeletonCyclopsEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Each boolean from here on marks one attack in progress; isAttacking ORs all of them but
     * DEAD, and resetState clears them.
     */
    protected static final EntityDataAccessor<Boolean> SLASH = SynchedEntityData.m_135353_(SkeletonCyclopsEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> PUNCH = SynchedEntityData.m_135353_(SkeletonCyclopsEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> COUNTER = SynchedEntityData.m_135353_(SkeletonCyclopsEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> CLUB = SynchedEntityData.m_135353_(SkeletonCyclopsEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> LASER_EYE = SynchedEntityData.m_135353_(SkeletonCyclopsEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> LASER_CLUB = SynchedEntityData.m_135353_(SkeletonCyclopsEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> GRAB = SynchedEntityData.m_135353_(SkeletonCyclopsEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> RIB = SynchedEntityData.m_135353_(SkeletonCyclopsEntity.class, EntityDataSerializers.f_135035_);

    public static final float volume = 1.5f;

    /**
     * Ticks since the current counter began; updateCounter strikes at 16, ends the counter at 32
     * and then sets this back to 0.
     */
    protected int counterTimer = 0;

    public int nbOfAttack = 10;

    /**
     * Idle sound, updated from the server tick only while the cyclops has no target and is
     * standing still; its volume is raised to 1.5 after construction.
     */
    protected AmbientSound ambiantSound;

    /**
     * Block the counter strike aims at. The damage handler sets it when a hit is blocked, and it
     * is null while no counter runs; hitCounter needs it non-null.
     */
    protected BlockPos hitPos = null;

    public SkeletonCyclopsEntity(EntityType<? extends SkeletonCyclopsEntity> entity, Level world) {
        super(entity, world, BossType.MINI_BOSS);
        ambiantSound = new AmbientSound(this, 280, SoundInit.soundMap.get("cyclops_idle"), 1);
        ambiantSound.setVolume(volume);
        NMCUtility.setDismountingPrevented(this, true);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    protected int m_6552_(Player player) {
        return 20;
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    /**
     * Returns custom attributes
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 600.0D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22281_, 15D)
                .m_22268_(Attributes.f_22277_, 125.0D)
                .m_22268_(Attributes.f_22278_, 4.0D)
                .m_22268_(Attributes.f_22284_, 4.0D)
                .m_22268_(Attributes.f_22283_, 3.0D);
    }

    @Override
    protected void m_8099_() {
        // Target goals, lowest number first: whoever hurt it, then players, then the predatory
        // target goal.
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false));
        f_21346_.m_25352_(3, new PredatoryNearestTargetGoal(this, true));

        // Movement, slash and punch share priority 0, the two laser goals sit at 1, and grab and
        // club at 3, with lower numbers taking precedence.
        f_21345_.m_25352_(0, new MoveToTargetGoal(this, 1.15f, 4.4));
        f_21345_.m_25352_(0, new CyclopsSlashGoal(this, 8, 15, nbOfAttack));
        f_21345_.m_25352_(0, new CyclopsPunchGoal(this, 8, 15, nbOfAttack));
        f_21345_.m_25352_(1, new CyclopsLaserEyeGoal(this));
        f_21345_.m_25352_(1, new CyclopsLaserClubGoal(this));
        f_21345_.m_25352_(3, new CyclopsGrabGoal(this));
        f_21345_.m_25352_(3, new CyclopsClubGoal(this));
    }

    @Override
    protected void m_8097_() {
        // Gives type 1 for rolls 0 and 1 and type 0 for roll 2, so two in three start as type 1
        // until a spawn or load overwrites it.
        f_19804_.m_135372_(TYPE, f_19796_.nextInt(3) <= 1 ? 1 : 0);
        f_19804_.m_135372_(SLASH, false);
        f_19804_.m_135372_(PUNCH, false);
        f_19804_.m_135372_(COUNTER, false);
        f_19804_.m_135372_(CLUB, false);
        f_19804_.m_135372_(DEAD, false);
        f_19804_.m_135372_(LASER_EYE, false);
        f_19804_.m_135372_(LASER_CLUB, false);
        f_19804_.m_135372_(GRAB, false);
        f_19804_.m_135372_(RIB, false);

        super.m_8097_();
    }

    private <E extends IAnimatable> PlayState predicateMotion(AnimationEvent<E> event) {
        // These fixed variables are set again each time the predicate runs, so the animation
        // expressions always find values for them.
        GeckoLibCache.getInstance().parser.setValue("temp.sp", () -> {return 100D;});
        GeckoLibCache.getInstance().parser.setValue("temp.space", () -> {return 100D;});
        GeckoLibCache.getInstance().parser.setValue("temp.smoothing", () -> {return 0.1D;});
        GeckoLibCache.getInstance().parser.setValue("temp.offset", () -> {return -10D;});
        GeckoLibCache.getInstance().parser.setValue("temp.shake_ampl", () -> {return 7D;});
        GeckoLibCache.getInstance().parser.setValue("temp.speed", () -> {return 2000D;});

        // While any attack flag is set, this controller clears its cache and stops, so only the
        // attack controller drives the model.
        if(!isAttacking()) {
            // Death comes before walk and idle. The death tick sets DEAD and clears every attack
            // flag, so this branch is the one reached while dying.
            if (f_19804_.m_135370_(DEAD)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("death", ILoopType.EDefaultLoopTypes.LOOP));

                return PlayState.CONTINUE;
            }

            if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));

                return PlayState.CONTINUE;
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));

                return PlayState.CONTINUE;
            }
        } else {
            event.getController().clearAnimationCache();

            return PlayState.STOP;
        }
    }

    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        // Flags are tested in a fixed order and the first one set wins; for example, with both
        // PUNCH and GRAB set, punch plays. With no flag set, or after death, the controller stops.
        if(!f_19804_.m_135370_(DEAD)) {
            if (isSlashing()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("slash", ILoopType.EDefaultLoopTypes.LOOP));

                return PlayState.CONTINUE;
            }

            if (isPunching()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("punch", ILoopType.EDefaultLoopTypes.LOOP));

                return PlayState.CONTINUE;
            }

            if (isCountering()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("block", ILoopType.EDefaultLoopTypes.LOOP));

                return PlayState.CONTINUE;
            }

            if (isClubbing()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("club", ILoopType.EDefaultLoopTypes.LOOP));

                return PlayState.CONTINUE;
            }

            if (isLaserEye()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("laser_eye", ILoopType.EDefaultLoopTypes.LOOP));

                return PlayState.CONTINUE;
            }

            if (isLaserClub()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("laser_club", ILoopType.EDefaultLoopTypes.LOOP));

                return PlayState.CONTINUE;
            }

            if (isGrabbing()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("grab", ILoopType.EDefaultLoopTypes.LOOP));

                return PlayState.CONTINUE;
            }

            if (isRibbing()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("rip", ILoopType.EDefaultLoopTypes.LOOP));

                return PlayState.CONTINUE;
            }
        }

        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Both controllers run side by side with no transition ticks; the motion one yields
        // whenever an attack flag is set.
        data.addAnimationController(new AnimationController<>(this, "motionController", 0, this::predicateMotion));
        data.addAnimationController(new AnimationController<>(this, "attackController", 0, this::predicateAttack));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public int getDeathTime() {
        // The death tick removes the entity when its counter reaches this value, giving the death
        // animation 60 ticks.
        return 60;
    }

    public int getTypeSkin() {
        return f_19804_.m_135370_(TYPE);
    }

    public void setType(int val) {
        f_19804_.m_135381_(TYPE, val);
    }

    public void setSlashing(boolean flag) {
        f_19804_.m_135381_(SLASH, flag);
    }

    public boolean isSlashing() {
        return f_19804_.m_135370_(SLASH);
    }

    public void setPunching(boolean flag) {
        f_19804_.m_135381_(PUNCH, flag);
    }

    public boolean isPunching() {
        return f_19804_.m_135370_(PUNCH);
    }

    public void setCounter(boolean flag) {
        f_19804_.m_135381_(COUNTER, flag);
    }

    public void setClub(boolean flag) {
        f_19804_.m_135381_(CLUB, flag);
    }

    public boolean isClubbing() {
        return f_19804_.m_135370_(CLUB);
    }

    public void setLaserEye(boolean flag) {
        f_19804_.m_135381_(LASER_EYE, flag);
    }

    public boolean isLaserEye() {
        return f_19804_.m_135370_(LASER_EYE);
    }

    public void setLaserClub(boolean flag) {
        f_19804_.m_135381_(LASER_CLUB, flag);
    }

    public boolean isLaserClub() {
        return f_19804_.m_135370_(LASER_CLUB);
    }

    public void setGrabbing(boolean flag) {
        f_19804_.m_135381_(GRAB, flag);
    }

    public boolean isGrabbing() {
        return f_19804_.m_135370_(GRAB);
    }

    public void setRibbing(boolean flag) {
        f_19804_.m_135381_(RIB, flag);
    }

    public boolean isRibbing() {
        return f_19804_.m_135370_(RIB);
    }

    public boolean isCountering() {
        return f_19804_.m_135370_(COUNTER);
    }

    /**
     * COUNTER counts as an attack here, so the block animation is never overlaid by walk or idle.
     */
    public boolean isAttacking() {
        return isSlashing() || isPunching() || isCountering() || isClubbing() || isLaserEye() || isLaserClub() || isGrabbing() || isRibbing();
    }

    /**
     * Clears every attack flag but leaves TYPE and DEAD alone; the death tick calls it on each
     * tick.
     */
    public void resetState() {
        f_19804_.m_135381_(SLASH, false);
        f_19804_.m_135381_(PUNCH, false);
        f_19804_.m_135381_(COUNTER, false);
        f_19804_.m_135381_(CLUB, false);
        f_19804_.m_135381_(LASER_EYE, false);
        f_19804_.m_135381_(LASER_CLUB, false);
        f_19804_.m_135381_(GRAB, false);
        f_19804_.m_135381_(RIB, false);
    }

    /**
     * Runs each server tick. While a counter is active, it halts navigation, keeps the cyclops
     * turned toward hitPos and counts ticks.
     */
    private void updateCounter() {
        if(isCountering()) {
            m_21573_().m_26573_();
            EntityHelper.faceBlock(this, hitPos, 360, 360);

            counterTimer++;

            // The end test comes before the strike test. Since they check 32 and 16, each counter
            // strikes exactly once, at tick 16, and ends at 32 with hitPos cleared.
            if(counterTimer >= 32) {
                setCounter(false);
                hitPos = null;
                counterTimer = 0;
            }

            if(counterTimer == 16) {
                hitCounter();
            }
        }
    }

    private void hitCounter() {
        // The box spans from hitPos-1 to hitPos+2 on each axis, a 3x3x3 block cube around hitPos.
        AABB box = new AABB(hitPos.m_142082_(-1, -1, -1), hitPos.m_142082_(2, 2 , 2));

        for(LivingEntity e: f_19853_.m_45976_(LivingEntity.class, box)) {
            // Every living entity in the box except the cyclops takes 16 damage from a source
            // attributed to the cyclops.
            if(!e.equals(this)) {
                e.m_6469_(DamageSource.m_19370_(this), 16.0f);
            }
        }
    }

    @Override
    @NotNull
    protected ResourceLocation m_7582_() {
        // Type 0 uses the corrupted table; type 1, or any other value, uses the normal one.
        if (this.getTypeSkin() == 0) {
            return ModEntityLootTables.SKELETON_CYCLOPS_CORRUPTED;
        } else {
            return ModEntityLootTables.SKELETON_CYCLOPS_NORMAL;
        }
    }

    @Override
    public void m_8119_() {
        // The counter and the ambient sound run only on the server; the superclass tick runs
        // afterwards on both sides.
        if(!f_19853_.f_46443_) {
            updateCounter();

            if(this.m_5448_() == null && !EntityHelper.isMoving(this.f_20924_)) {
                ambiantSound.update();
            }
        }

        super.m_8119_();
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {
        // Rerolls the skin evenly between 0 and 1, replacing the two-in-three bias of the initial
        // value.
        setType(f_19796_.nextInt(2));

        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public boolean m_6469_(DamageSource source, float damage) {
        Entity entity = source.m_7640_();

        // A counter needs all of these: the server side, a non-null entity from the source, a roll
        // under 0.3 (30%), that entity within 45 degrees of the cyclops's facing, and no laser
        // attack running.
        if(!f_19853_.f_46443_ && entity != null && f_19796_.nextFloat() < 0.3f && EntityHelper.isFacingEntity(this, entity, 45.0f) && !isLaserClub() && !isLaserEye()) {
            // Once past the other checks, indirect sources are never countered and take the normal
            // damage path.
            if(source instanceof IndirectEntityDamageSource) {
                return super.m_6469_(source, damage);
            }

            setCounter(true);

            // The facing vector is scaled to 1.2 times the body width, and only its x and z shift
            // the position, so hitPos stays at the cyclops's block height. For example, a width of
            // 2 while looking level gives a point about 2.4 blocks ahead.
            Vec3 dir = Vec3.m_82498_(m_146909_(), m_146908_()).m_82490_(m_20205_() * 1.2f);
            hitPos = this.m_142538_().m_142022_(dir.f_82479_, 0, dir.f_82481_);

            m_5496_(SoundInit.soundMap.get("cyclops_block"), 1.5f, m_6100_());

            // Returning false reports that the blocked hit dealt no damage.
            return false;
        }

        return super.m_6469_(source, damage);
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Returns true for every source while a counter runs, without consulting the superclass.
        if(isCountering()) {
            return true;
        }

        return super.m_6673_(source);
    }

    @Override
    protected void m_6153_() {
        // Advances the death counter, flags DEAD for the client animation and clears the attack
        // flags on each call until the counter reaches getDeathTime.
        ++this.f_20919_;

        f_19804_.m_135381_(DEAD, true);

        resetState();

        if (this.f_20919_ == this.getDeathTime()) {
            this.m_142687_(RemovalReason.KILLED);
            // On removal, spawns 20 particles at random points in the body, with small Gaussian
            // velocities scaled by 0.02.
            for (int i = 0; i < 20; ++i) {
                double speedX = f_19796_.nextGaussian() * 0.02D;
                double speedY = f_19796_.nextGaussian() * 0.02D;
                double speedZ = f_19796_.nextGaussian() * 0.02D;
                this.f_19853_.m_7106_(ParticleTypes.f_123759_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), speedX, speedY, speedZ);
            }
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // The skin is read and written under the key "type" before the superclass data, so it
        // survives saving and reloading.
        setType(compound.m_128451_("type"));
        super.m_7378_(compound);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        compound.m_128405_("type", getTypeSkin());
        super.m_7380_(compound);
    }

    @Override
    public void m_7332_(Entity passenger) {
        // Holds a passenger 3.5 blocks ahead along the facing. On the server, a player is moved
        // with m_6021_ to 3 blocks up; any other passenger, or any client-side case, is placed
        // with m_6034_ at 2.7 up.
        Vec3 dir = Vec3.m_82498_(m_146909_(), m_146908_()).m_82490_(3.5d);
        if(passenger instanceof Player && !f_19853_.f_46443_) {
            passenger.m_6021_(m_20185_() + dir.f_82479_, m_20186_() + 3, m_20189_() + dir.f_82481_);
        } else {
            passenger.m_6034_(m_20185_() + dir.f_82479_, m_20186_() + 2.7d, m_20189_() + dir.f_82481_);
        }
    }

    @Override
    public Entity m_6688_() {
        return null;
    }

    @Override
    public Vec3 m_7688_(LivingEntity livingEntity) {
        // Returns the same point used for non-player passengers: 3.5 blocks ahead and 2.7 blocks
        // up.
        Vec3 dir = Vec3.m_82498_(m_146909_(), m_146908_()).m_82490_(3.5d);

        return new Vec3(m_20185_() + dir.f_82479_, m_20186_() + 2.7d, m_20189_() + dir.f_82481_);
    }

    @Override
    protected void m_7324_(Entity entity) {
        // The superclass call is skipped only while GRAB is set without RIB; in every other state
        // it runs.
        if(!isGrabbing() || isRibbing()) {
            super.m_7324_(entity);
        }
    }

    @Override
    public SoundEvent m_5592_() {
        return SoundInit.soundMap.get("cyclops_death");
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("cyclops_hurt");
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // The footstep sound plays only when this material check on the stepped block is false.
        if (!blockIn.m_60767_().m_76332_()) {
            BlockState blockstate = this.f_19853_.m_8055_(pos.m_7494_());
            // Takes the sound type of the block above when that block is f_50125_, otherwise that
            // of the block stepped on. Only its pitch is used, with the cyclops footstep at volume
            // 0.5.
            SoundType soundtype = blockstate.m_60713_(Blocks.f_50125_) ? blockstate.getSoundType(f_19853_, pos, this) : blockIn.getSoundType(f_19853_, pos, this);
            this.m_5496_(SoundInit.soundMap.get("cyclops_footstep"), 0.5f, soundtype.m_56774_());
        }
    }
}

/*
 * Runs a flying mini-boss whose animations and particle effects are driven by synced boolean
 * flags, which the attack goals registered in m_8099_ set and clear through the public setters. On
 * each m_8107_ call, either EndermanT2ParticlesManager or EnderManFlyManager updates, depending on
 * the m_5776_ check, and then the superclass runs. GeckoLib plays two controllers at once: one
 * picks a movement or attack loop and the other plays teleport in/out clips from the inherited
 * TELEPORT and PHASE values. teleport() probes for ground below the destination before moving, and
 * spawnPos is kept as a home point that survives saving.
 */
package com.evravan.nmcmobs.entities.hostile.enderman;

import com.evravan.nmcmobs.entities.goals.enderman.TargetTeleportGoal;
import com.evravan.nmcmobs.entities.goals.enderman.t2.AOEBlastGoalT2;
import com.evravan.nmcmobs.entities.goals.enderman.t2.DarkWaveGoal;
import com.evravan.nmcmobs.entities.goals.enderman.t2.DeathHugGoal;
import com.evravan.nmcmobs.entities.goals.global.FlyNearestTargetGoal;
import com.evravan.nmcmobs.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nmcmobs.entities.hostile.general.NCBossMonsterEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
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

public class EnderManT2Entity extends EnderManCore implements IAnimatable, FlyingAnimal {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * HUG, AOE and WAVE choose the attack animation and feed isDoingStuff, while the two
     * *_PARTICLES flags are what isAOE and isHUG return, so only they drive
     * EndermanT2ParticlesManager.
     */
    private static final EntityDataAccessor<Boolean> HUG = SynchedEntityData.m_135353_(EnderManT2Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> HUG_PARTICLES = SynchedEntityData.m_135353_(EnderManT2Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> AOE = SynchedEntityData.m_135353_(EnderManT2Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> AOE_PARTICLES = SynchedEntityData.m_135353_(EnderManT2Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> WAVE = SynchedEntityData.m_135353_(EnderManT2Entity.class, EntityDataSerializers.f_135035_);


    /**
     * Both managers keep a reference to this entity, and m_8107_ calls exactly one of them per
     * call.
     */
    private EndermanT2ParticlesManager particlesManager = new EndermanT2ParticlesManager(this);
    private EnderManFlyManager flyManager = new EnderManFlyManager(this);

    /**
     * spawnPos is set in m_6518_, replaced by a failed teleport, and saved as a packed long;
     * currentFlightTarget is only cleared here, on a failed teleport, and is not saved.
     */
    public BlockPos spawnPos;
    public BlockPos currentFlightTarget;

    public EnderManT2Entity(EntityType<? extends EnderManCore> type, Level worldIn) {
        super(type, worldIn, NCBossMonsterEntity.BossType.MINI_BOSS);
        // FlyingPathNavigation replaces the default navigation so paths are planned for flight
        // rather than walking.
        this.f_21344_ = new FlyingPathNavigation(this, this.f_19853_);
        this.m_20242_(true);
    }

    protected int m_6552_(Player player) {
        return 60000;
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1E06)
                .m_22268_(Attributes.f_22279_, 1.0)
                .m_22268_(Attributes.f_22280_, 10.0)
                .m_22268_(Attributes.f_22277_, 200.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22281_, 6666.0);
    }

    /**
     * Attack flags win over movement in the order HUG, AOE, WAVE; with none set, a limb swing
     * strictly between -0.2 and 0.2 plays hover, so 0.1 gives hover and 0.3 or -0.25 gives fly.
     */
    private <E extends IAnimatable> PlayState predicateMouvement(AnimationEvent<E> event) {
        if (this.f_19804_.m_135370_(HUG))
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("hug", ILoopType.EDefaultLoopTypes.LOOP));
        else if (this.f_19804_.m_135370_(AOE))
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("aoe", ILoopType.EDefaultLoopTypes.LOOP));
        else if (this.f_19804_.m_135370_(WAVE))
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("wave", ILoopType.EDefaultLoopTypes.LOOP));
        else if (event.getLimbSwingAmount() > -0.2F && event.getLimbSwingAmount() < 0.2F)
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("hover", ILoopType.EDefaultLoopTypes.LOOP));
        else
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("fly", ILoopType.EDefaultLoopTypes.LOOP));

        return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState predicateTeleport(AnimationEvent<E> event) {
        // A PHASE value other than IN or OUT still returns CONTINUE, leaving whatever clip the
        // controller already has.
        if (this.f_19804_.m_135370_(TELEPORT)) {
            if (((Integer)this.f_19804_.m_135370_(PHASE)).intValue() == teleportPhase.IN.value) {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("tele_in", ILoopType.EDefaultLoopTypes.LOOP));
            } else if (((Integer)this.f_19804_.m_135370_(PHASE)).intValue() == teleportPhase.OUT.value) {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("tele_out", ILoopType.EDefaultLoopTypes.LOOP));
            }

            return PlayState.CONTINUE;
        }
        // Clearing the cache before stopping means the next teleport sets its clip anew instead of
        // resuming a stale one.
        event.getController().clearAnimationCache();

        return PlayState.STOP;
    }

    public void registerControllers(AnimationData data) {
        // The two controllers run side by side, so a teleport clip can play over the hover, fly or
        // attack loop.
        data.addAnimationController(new AnimationController(this, "movementController", -1.0F, this::predicateMouvement));
        data.addAnimationController(new AnimationController(this, "teleportController", -1.0F, this::predicateTeleport));
    }

    @SuppressWarnings("Duplicates")
    public void m_8107_() {
        // The particle manager and the fly manager never run in the same call; super runs after
        // whichever one ran.
        if (f_19853_.m_5776_()) {
            this.particlesManager.update();
        } else {
            this.flyManager.update();
        }
        super.m_8107_();
    }

    protected void m_8099_() {
        // The f_21346_ entries pick targets and the f_21345_ entries act on them; the three attack
        // goals share priority 2, while TargetTeleportGoal, built with 20, sits at priority 1.
        this.f_21346_.m_25352_(1, new FlyNearestTargetGoal(this, Player.class, false));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false));
        this.f_21346_.m_25352_(3, new PredatoryNearestTargetGoal(this, true));
        this.f_21345_.m_25352_(2, new DeathHugGoal(this));
        this.f_21345_.m_25352_(2, new AOEBlastGoalT2(this));
        this.f_21345_.m_25352_(1, new TargetTeleportGoal(this, 20));
        this.f_21345_.m_25352_(2, new DarkWaveGoal(this));
    }

    protected void m_8097_() {
        super.m_8097_();
        // Every flag this class reads or writes gets a false default here, after super has
        // registered its own entries, so the getters and setters below work from the first call.
        this.f_19804_.m_135372_(HUG, false);
        this.f_19804_.m_135372_(AOE, false);
        this.f_19804_.m_135372_(WAVE, false);
        this.f_19804_.m_135372_(AOE_PARTICLES, false);
        this.f_19804_.m_135372_(HUG_PARTICLES, false);

    }

    protected boolean teleport(double x, double y, double z) {
        // The downward probe only validates the destination; the move itself still goes to the
        // original x, y, z.
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(x, y, z);

        // Move down until a block that blocks motion is found
        while ((mutablePos.m_123342_() > 0 && !this.f_19853_.m_8055_((BlockPos)mutablePos).m_60767_().m_76334_())) {
            mutablePos.m_122173_(Direction.DOWN);
        }

        // If the loop stopped at y 0 without finding a motion-blocking block, solid is false and
        // the method returns false without calling tryTeleport.
        BlockState blockstate = this.f_19853_.m_8055_((BlockPos)mutablePos);
        boolean solid = blockstate.m_60767_().m_76334_();
        // Water at the landing block rejects the spot even when the block is solid; for example, a
        // target at y 70 over air down to stone at y 64 passes and moves to y 70.
        boolean inWater = blockstate.m_60819_().m_205070_(FluidTags.f_13131_);

        if (solid && !inWater) {
            // On success TELEPORT is set with PHASE IN, which predicateTeleport turns into the
            // tele_in clip.
            boolean teleported = tryTeleport(x, y, z);

            if (teleported) {
                this.f_19804_.m_135381_(TELEPORT, Boolean.valueOf(true));
                this.f_19804_.m_135381_(PHASE, Integer.valueOf(EnderManCore.teleportPhase.IN.value));
            } else {
                this.f_19804_.m_135381_(TELEPORT, Boolean.valueOf(false));
                this.f_19804_.m_135381_(PHASE, Integer.valueOf(EnderManCore.teleportPhase.NONE.value));

                // On failure the flags go back to NONE, the home point moves to the value of
                // m_142538_(), the flight target is dropped and m_20334_ is given zeros.
                this.spawnPos = m_142538_();
                this.currentFlightTarget = null;
                m_20334_(0.0D, 0.0D, 0.0D);
            }

            return teleported;
        }

        return false;
    }

    public boolean m_142592_() {
        return false;
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Reads only the main attack flags plus the teleport state; the *_PARTICLES flags do not
     * count.
     */
    public boolean isDoingStuff() {
        return (isTeleporting() || ((Boolean)this.f_19804_.m_135370_(AOE)).booleanValue() || ((Boolean)this.f_19804_.m_135370_(HUG)).booleanValue() || ((Boolean)this.f_19804_.m_135370_(WAVE)).booleanValue());
    }

    public void setAOE(boolean value) {
        this.f_19804_.m_135381_(AOE, Boolean.valueOf(value));
    }

    public void setHUG(boolean value) {
        this.f_19804_.m_135381_(HUG, Boolean.valueOf(value));
    }

    public void setWave(boolean value) {
        this.f_19804_.m_135381_(WAVE, Boolean.valueOf(value));
    }

    public void setAOEParticles(boolean value) {
        this.f_19804_.m_135381_(AOE_PARTICLES, Boolean.valueOf(value));
    }

    public void setHUGParticles(boolean value) {
        this.f_19804_.m_135381_(HUG_PARTICLES, Boolean.valueOf(value));
    }

    /**
     * Returns AOE_PARTICLES rather than AOE, so it follows setAOEParticles, not setAOE.
     */
    public boolean isAOE() {
        return ((Boolean)this.f_19804_.m_135370_(AOE_PARTICLES)).booleanValue();
    }

    /**
     * Likewise returns HUG_PARTICLES, set by setHUGParticles, not HUG.
     */
    public boolean isHUG() {
        return ((Boolean)this.f_19804_.m_135370_(HUG_PARTICLES)).booleanValue();
    }

    public boolean isWave() {
        return ((Boolean)this.f_19804_.m_135370_(WAVE)).booleanValue();
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {
        // The home point is recorded from m_142538_() offset by m_6630_(30) before the superclass
        // spawn logic runs.
        this.spawnPos = m_142538_().m_6630_(30);
        return (super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag));
    }

    public void m_7378_(CompoundTag compound) {
        // Tag type 4 is an NBT long; without one, spawnPos keeps its current value.
        if (compound.m_128425_("spawnPos", 4))
            this.spawnPos = BlockPos.m_122022_(compound.m_128454_("spawnPos"));
        super.m_7378_(compound);
    }

    public void m_7380_(CompoundTag compound) {
        // A null spawnPos writes nothing, so loading that save leaves spawnPos at its current
        // value.
        if (this.spawnPos != null)
            compound.m_128356_("spawnPos", this.spawnPos.m_121878_());
        super.m_7380_(compound);
    }
}

/*
 * Runs a tier-one enderman mini-boss whose actions are driven by synced boolean flags. Goals and
 * the hurt handler set AOE, ATTACK, CHARGING, REGEN or the inherited TELEPORT flag, and the server
 * tick advances timers that later clear ATTACK and REGEN. The client reads the same flags to
 * choose GeckoLib animations and particles. Taking damage below 30% health can trigger a random
 * teleport that starts regeneration, gated by a 600-tick cooldown. Attack and regen timers pause
 * during teleports and reset whenever no flag is set.
 */
package com.evravan.nmcmobs.entities.hostile.enderman;

import com.evravan.nmcmobs.entities.effects.ParticlesEffect;
import com.evravan.nmcmobs.entities.goals.enderman.TargetTeleportGoal;
import com.evravan.nmcmobs.entities.goals.enderman.t1.AOEBlastGoalT1;
import com.evravan.nmcmobs.entities.goals.enderman.t1.AttackGoal;
import com.evravan.nmcmobs.entities.goals.enderman.t1.AvoidWhenRegenGoal;
import com.evravan.nmcmobs.entities.goals.enderman.t1.RandomTeleportGoal;
import com.evravan.nmcmobs.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCBossMonsterEntity;
import com.evravan.nmcmobs.setup.init.ModParticleTypes;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class EnderManT1Entity extends EnderManCore implements IAnimatable {

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Synced flags shared by server and client; the server writes them and the animation
     * predicates and updateParticles read them on the client.
     */
    private static final EntityDataAccessor<Boolean> AOE = SynchedEntityData.m_135353_(EnderManT1Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CHARGING = SynchedEntityData.m_135353_(EnderManT1Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> ATTACK = SynchedEntityData.m_135353_(EnderManT1Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> REGEN = SynchedEntityData.m_135353_(EnderManT1Entity.class, EntityDataSerializers.f_135035_);

    /**
     * Counts ticks while ATTACK is set; the hit resolves when it reaches maxAttack (19).
     */
    private int attacktimer = 0;
    private final int maxAttack = 19;

    /**
     * Counts ticks while REGEN is set; regeneration stops at maxRegen (80) or at full health.
     */
    private int regentimer = 0;
    private final int maxRegen = 80;

    private int regenCooldown = 600; // 30 seconds
    /**
     * Starts at 0, so the first regen teleport is allowed at once; after each regen it is set to
     * 600 and counts down one per server tick.
     */
    private int regenCooldownTimer = 0;

    public EnderManT1Entity(EntityType<? extends EnderManCore> type, Level worldIn) {
        super(type, worldIn, NCBossMonsterEntity.BossType.MINI_BOSS);
    }

    @Override
    protected void m_8097_ () {
        super.m_8097_();
        // Every flag defaults to false, so the entity starts idle and isDoingStuff returns false
        // until a goal or the hurt handler sets one.
        this.f_19804_.m_135372_(AOE, false);
        this.f_19804_.m_135372_(ATTACK, false);
        this.f_19804_.m_135372_(REGEN, false);
        this.f_19804_.m_135372_(CHARGING, false);
    }

    @Override
    protected int m_6552_ (Player player) {
        // Returns the same fixed 40000 for every player.
        return 40000;
    }

    @Override
    protected void m_8099_() {
        // Target-picking goals go on f_21346_ and action goals on f_21345_; within each selector
        // the lower number has higher priority.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21346_.m_25352_(3, new PredatoryNearestTargetGoal(this, true));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(3, new RandomTeleportGoal(this));
        this.f_21345_.m_25352_(1, new AvoidWhenRegenGoal<>(this, Player.class, 9.0F, 0.6D, 0.8D));
        this.f_21345_.m_25352_(2, new AttackGoal(this));
        this.f_21345_.m_25352_(2, new AOEBlastGoalT1(this));
        this.f_21345_.m_25352_(2, new TargetTeleportGoal(this, 5));
    }

    /**
     * Checks flags before movement, so AOE wins over ATTACK, and both override idle or walking
     * regardless of limb swing.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (this.f_19804_.m_135370_(AOE)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.geometry.endermant1.aoe", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.f_19804_.m_135370_(ATTACK)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.geometry.endermant1.swing", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (event.getLimbSwingAmount() > -0.12F && event.getLimbSwingAmount() < 0.12F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.geometry.endermanT1.Idle", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (event.getLimbSwingAmount() > -0.2F && event.getLimbSwingAmount() < 0.2F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.geometry.endermant1.walk", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.geometry.endermant1.walk2", ILoopType.EDefaultLoopTypes.LOOP));
        }

        return PlayState.CONTINUE;
    }

    /**
     * Runs as a second controller beside movement so teleport animations layer on top; the phase
     * value chooses in or out, and any other phase keeps the current animation.
     */
    private <E extends IAnimatable> PlayState predicateTeleport(AnimationEvent<E> event) {
        if (this.f_19804_.m_135370_(TELEPORT)) {
            if (this.f_19804_.m_135370_(PHASE) == teleportPhase.IN.value) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.geometry.endermant1.teleportin", ILoopType.EDefaultLoopTypes.LOOP));
            } else if (this.f_19804_.m_135370_(PHASE) == teleportPhase.OUT.value) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.geometry.endermant1.teleportout", ILoopType.EDefaultLoopTypes.LOOP));
            }
            return PlayState.CONTINUE;
        }
        // Clearing the cache when TELEPORT is off lets the next teleport start its animation from
        // the beginning instead of resuming.
        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController<>(this, "movementController", -1, this::predicate));
        animationData.addAnimationController(new AnimationController<>(this, "teleportController", -1, this::predicateTeleport));
    }

    @Override
    public boolean m_6469_ (DamageSource source, float amount) {
        // Only the server rolls for the emergency teleport; clients just apply the damage.
        if (!f_19853_.m_5776_()) {
            // One-in-three chance, only below 30% of max health; with 700000 max health that means
            // under 210000.
            if (f_19853_.f_46441_.nextInt(3) == 0 && m_21223_() < m_21233_() * 0.3) {
                // Tries up to 25 random teleports and stops at the first success; if all fail, no
                // regen starts.
                for (int i = 0; i < 25; i++) {
                    if (teleportRandomly()) {
                        // REGEN is set only after a successful teleport and only when the 600-tick
                        // cooldown has run out.
                        if (canTeleportRegen()) {
                            this.f_19804_.m_135381_(REGEN, true);
                        }
                        break;
                    }
                }
            }
        }
        // The incoming damage is still passed to the parent whether or not a teleport happened.
        return super.m_6469_(source, amount);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // Fixed base values; the f_22281_ value (6000) is read back by updateAttackTimer as the
        // damage of each landed swing.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 700000D)
                .m_22268_(Attributes.f_22279_, 1D)
                .m_22268_(Attributes.f_22277_, 100D)
                .m_22268_(Attributes.f_22278_, 1D)
                .m_22268_(Attributes.f_22281_, 6000D);
    }

    public void setTeleport (boolean flag) {
        this.f_19804_.m_135381_(TELEPORT, flag);
    }

    public void setAoe (boolean flag) {
        this.f_19804_.m_135381_(AOE, flag);
    }

    public void setAttack (boolean flag) {
        this.f_19804_.m_135381_(ATTACK, flag);
    }

    public void setCharging (boolean flag) {
        this.f_19804_.m_135381_(CHARGING, flag);
    }

    public boolean getCharging () {
        return this.f_19804_.m_135370_(CHARGING);
    }

    @Override
    public boolean isDoingStuff () {
        // True while any action flag is set; the tick uses it to decide when to reset timers.
        return isTeleporting() || this.f_19804_.m_135370_(AOE) || this.f_19804_.m_135370_(ATTACK) || this.f_19804_.m_135370_(REGEN) || this.f_19804_.m_135370_(CHARGING);
    }

    @Override
    public void m_8107_ () {
        super.m_8107_();
        if (!this.f_19853_.m_5776_()) {
            // The cooldown counts down every server tick, even while teleporting.
            updateCooldownTimer();
            // Attack and regen progress freeze while TELEPORT is set, so a swing or heal resumes
            // after the teleport.
            if (!this.f_19804_.m_135370_(TELEPORT)) {
                updateAttackTimer();
                updateRegenTimer();
            }
            // Runs after the timer updates, so a timer that just cleared its flag is zeroed again,
            // and the inherited teleportTimer is reset too.
            if (!isDoingStuff()) {
                clearTimer();
            }
        } else {
            updateParticles();
        }
    }

    private void clearTimer () {
        this.teleportTimer = 0;
        this.regentimer = 0;
        this.attacktimer = 0;
    }

    private boolean updateAttackTimer () {
        if (this.f_19804_.m_135370_(ATTACK)) {
            this.attacktimer += 1;
            // The swing resolves on the 19th tick with ATTACK set, matching the swing animation
            // rather than the moment the goal started it.
            if (attacktimer >= maxAttack) {
                this.f_19804_.m_135381_(ATTACK, false);
                this.attacktimer = 0;
                LivingEntity target = m_5448_();
                if (target != null) {
                    // Damage applies only if the current target is still closer than 25 at that
                    // tick; otherwise the swing ends harmlessly.
                    if (this.m_20270_(target) < 25F) {
                        target.m_6469_(DamageSource.m_19370_(this), (float) this.m_21051_(Attributes.f_22281_).m_22115_());
                    }
                }
            }
            return true;
        }
        return false;
    }

    private boolean updateRegenTimer () {
        if (this.f_19804_.m_135370_(REGEN)) {
            this.regentimer += 1;
            // Heals 1 per tick, so a full 80-tick regen restores at most 80 health.
            this.m_5634_(1F);
            // Ends at the time limit or at exactly full health, whichever comes first.
            if (this.regentimer >= maxRegen || this.m_21223_() == this.m_21233_()) {
                this.f_19804_.m_135381_(REGEN, false);
                this.regentimer = 0;
                // Starting the cooldown only when regen ends means the 600 ticks count from the
                // end of healing, not from the teleport.
                resetCooldownTimer();
            }
            return true;
        }
        return false;
    }

    @Override
    public void updateParticles () {
        super.updateParticles();
        if (this.f_19804_.m_135370_(REGEN)) {
            double vx = this.f_19796_.nextDouble() - 0.5D;
            double vy = this.f_19796_.nextDouble() - 0.5D;
            double vz = this.f_19796_.nextDouble() - 0.5D;
            // Random velocities in [-0.5, 0.5) on each axis scatter the regen particles outward
            // around the body.
            ParticlesEffect.aroundEntity(this.f_19853_, this.f_19853_.f_46441_, ParticleTypes.f_123810_, this, vx, vy, vz, 20, 1D);
        }
        if (this.f_19804_.m_135370_(CHARGING)) {
            // Upward speed in [0.5, 1.5) with no sideways drift makes the charging particles rise
            // around the entity.
            double vy = this.f_19796_.nextDouble() + 0.5D;
            ParticlesEffect.aroundEntity(this.f_19853_, this.f_19853_.f_46441_, ModParticleTypes.AOEBLAST.get(), this, 0D, vy, 0D, 75, 3D);
        }
        if (this.f_19804_.m_135370_(AOE)) {
            for (int i = 0; i < 100; i++) {
                // Offsets of nextInt(20) - 10 plus a jitter in [-0.5, 0.5) spread the 100 blast
                // particles over roughly [-10.5, 9.5) blocks on x and z, all at the entity's feet
                // height.
                double x = this.m_20185_() + (this.f_19796_.nextInt(20) - 10) + (this.f_19796_.nextDouble() - 0.5D);
                double y = this.m_20186_();
                double z = this.m_20189_() + (this.f_19796_.nextInt(20) - 10) + (this.f_19796_.nextDouble() - 0.5D);
                double vy = this.f_19796_.nextDouble() + 0.5D;
                this.f_19853_.m_7106_(ModParticleTypes.AOEBLAST.get(), x, y, z, 0, vy, 0);
            }
        }
    }

    @Override
    public boolean m_5545_(LevelAccessor worldIn, MobSpawnType spawnReasonIn) {
        // Spawn checks are delegated to the shared helper using this entity's position.
        return EntityHelper.canSpawnMonster(worldIn, spawnReasonIn, this.m_142538_());
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Returns true only when the nearest player is farther than 256.
        return distanceToClosestPlayer > 256D;
    }

    private void resetCooldownTimer () {
        this.regenCooldownTimer = regenCooldown;
    }

    private void updateCooldownTimer () {
        // Stops at 0, so canTeleportRegen stays true until the next regen ends.
        if (this.regenCooldownTimer > 0) this.regenCooldownTimer--;
    }

    private boolean canTeleportRegen () {
        return regenCooldownTimer <= 0;
    }

    public boolean isRegenerating () {
        return this.f_19804_.m_135370_(REGEN);
    }

}

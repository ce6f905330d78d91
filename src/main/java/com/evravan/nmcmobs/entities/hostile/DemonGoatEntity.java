/*
 * Defines a mini-boss goat whose state is shared between server and client through three synced
 * flags. On the server, m_8107_ records whether a target exists and pulls the goat back up if it
 * has fallen below y = -10. On the client, the same flag drives a particle trail and chooses the
 * run animation over walk. CHARGE and DASH are set by the goat's goals through the setters and
 * read together by isDoingStuff. Sounds come from SoundInit.soundMap by fixed keys.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.goals.demongoat.GoatChargeGoal;
import com.evravan.nmcmobs.entities.goals.demongoat.GoatGoCloseGoal;
import com.evravan.nmcmobs.entities.goals.demongoat.QuickDashGoal;
import com.evravan.nmcmobs.entities.goals.flying.WanderGoal;
import com.evravan.nmcmobs.entities.goals.global.BetterTargetGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCBossMonsterEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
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

public class DemonGoatEntity extends NCBossMonsterEntity {
    /**
     * Created once per entity and returned through getFactory for GeckoLib.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Written only in the server branch of m_8107_; the client reads it for the particle trail and
     * the run animation.
     */
    private static final EntityDataAccessor<Boolean> HAS_TARGET = SynchedEntityData.m_135353_(DemonGoatEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CHARGE = SynchedEntityData.m_135353_(DemonGoatEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DASH = SynchedEntityData.m_135353_(DemonGoatEntity.class, EntityDataSerializers.f_135035_);

    public DemonGoatEntity(EntityType<? extends NCBossMonsterEntity> type, Level worldIn) {
        // Registers as a MINI_BOSS, then switches the inherited bossInfo bar to a twelve-notch
        // overlay.
        super(type, worldIn, BossType.MINI_BOSS);

        this.bossInfo.m_5648_(BossEvent.BossBarOverlay.NOTCHED_12);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
    }

    @Override
    protected void m_8097_() {
        // The three flags must be defined here, with defaults of false, before m_8107_, the
        // setters or predicate use them.
        this.f_19804_.m_135372_(HAS_TARGET, false);
        this.f_19804_.m_135372_(CHARGE, false);
        this.f_19804_.m_135372_(DASH, false);

        super.m_8097_();
    }

    @Override
    protected void m_8099_() {
        // Unlike registration order elsewhere, the superclass goals are added first and these
        // follow.
        super.m_8099_();
        this.f_21346_.m_25352_(1, new BetterTargetGoal<>(this, Player.class));
        // Lower numbers take precedence, so wandering at 7 and the quick dash at 10 give way to
        // float, go-close and charge.
        this.f_21345_.m_25352_(7, new WanderGoal(this, 0.125d));
        this.f_21345_.m_25352_(1, new FloatGoal(this));

        this.f_21345_.m_25352_(3, new GoatChargeGoal(this, 1.5d));
        this.f_21345_.m_25352_(10, new QuickDashGoal(this, 1.5f));

        this.f_21345_.m_25352_(1, new GoatGoCloseGoal(this, 0.2f));
    }

    public boolean isDoingStuff() {
        // True while either the charge flag or the dash flag is set.
        return this.f_19804_.m_135370_(CHARGE) || this.f_19804_.m_135370_(DASH);
    }

    public void setDash(boolean flag) {
        this.f_19804_.m_135381_(DASH, flag);
    }

    public void setCharging(boolean flag) {
        this.f_19804_.m_135381_(CHARGE, flag);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // Overrides six base attribute values on top of the default m_21552_() builder.
        return m_21552_()
                .m_22268_(Attributes.f_22276_, 1000.0d)
                .m_22268_(Attributes.f_22279_, 1.4f)
                .m_22268_(Attributes.f_22277_, 50d)
                .m_22268_(Attributes.f_22281_, 6d)
                .m_22268_(Attributes.f_22280_, 1.7f)
                .m_22268_(Attributes.f_22278_, 2.f);
    }

    @Override
    public float m_6121_() {
        // The fixed 1.5 returned here is also scaled by 0.3 for footsteps, giving a footstep
        // volume of 0.45.
        return 1.5f;
    }

    @Override
    public void m_8107_() {
        // Reset to 0 every tick, before the side check, so it is cleared on both client and
        // server.
        this.f_19789_ = 0.f;
        // Client side: only draws particles from the synced flag. The server side updates that
        // flag and checks for the void.
        if(this.f_19853_.m_5776_()) {
            if(this.f_19804_.m_135370_(HAS_TARGET)) {
                Vec3 dir = this.m_20154_();
                double offset = 8.0d;
                // trail particles behind the goat while it has a target
                for(int i = 0; i < 10; i++) {
                    // nextFloat is in [0, 1), so the factor rand/8 − 1/16 lies in [−0.0625,
                    // 0.0625). Each trail particle therefore drifts slightly forward or back along
                    // the look direction.
                    double mx = dir.m_7096_() * (this.f_19796_.nextFloat() / offset - 1 / (offset * 2d));
                    double my = dir.m_7098_() * (this.f_19796_.nextFloat() / offset - 1 / (offset * 2d));
                    double mz = dir.m_7094_() * (this.f_19796_.nextFloat() / offset - 1 / (offset * 2d));
                    // Spawned one look-vector length behind the goat at half its height, ten
                    // particles per tick; the vertical speed passed is always 0.
                    this.f_19853_.m_7106_(ParticleTypes.f_123771_, this.m_20185_() - dir.f_82479_, this.m_20186_() + this.m_20206_() / 2, this.m_20189_() - dir.f_82481_, mx, 0d, mz);
                }
            }
        } else {
            // Set each server tick from whether m_5448_() is non-null, so the client flag tracks
            // the target with a sync delay.
            this.f_19804_.m_135381_(HAS_TARGET, this.m_5448_() != null);
            this.updateVoid();
        }

        super.m_8107_();
    }

    // teleports the goat back to the surface if it falls below the world
    private boolean updateVoid() {
        // Only acts below y = -10. It scans the 3×3 columns around the goat, x outer and z inner,
        // starting 255 blocks above it; for a goat at block (100, -12, 50), the first query starts
        // at (99, 243, 49).
        if(this.m_20186_() < -10d) {
            for(int x = -1; x <= 1; x++) {
                for(int z = -1; z <= 1; z++) {
                    BlockPos pos = EntityHelper.getSurfaceLevel(this.f_19853_, this.m_142538_().m_142082_(x, 255, z));
                    // A surface result at y 0 is skipped. The first column that yields another
                    // height moves the goat to one block above that surface and ends the search.
                    if(pos.m_123342_() == 0) continue;
                    this.m_6021_(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
                    return true;
                }
            }
        }

        return false;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // While the client is paused, the method returns STOP so the goat's animation freezes.
        boolean paused = Minecraft.m_91087_().m_91104_();
        if(paused)
            return PlayState.STOP;

        if(event.isMoving()) {
            // A moving goat runs when it has a target and walks otherwise; a still goat idles. All
            // three animations loop.
            if(this.f_19804_.m_135370_(HAS_TARGET)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.mountain_goat.run", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.mountain_goat.walk", ILoopType.EDefaultLoopTypes.LOOP));
            }
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.mountain_goat.idle", ILoopType.EDefaultLoopTypes.LOOP));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    protected SoundEvent m_7515_() {
        // Each sound is looked up by a fixed key in SoundInit.soundMap on every call.
        return SoundInit.soundMap.get("mountain_goat_idle");
    }

    @Override
    public SoundEvent m_5592_() {
        return SoundInit.soundMap.get("mountain_goat_death");
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("mountain_goat_hurt");
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Pitch comes from m_6100_, and volume is 1.5 × 0.3 = 0.45.
        this.m_5496_(SoundInit.soundMap.get("mountain_goat_footstep"), this.m_6121_() * 0.3f, this.m_6100_());
    }
}

/*
 * A snowball mob that can carry an entity given through setInsider. On the server, each m_8107_
 * call re-seats that entity when the ball has no passenger. When f_19863_ or f_19862_ is true, or
 * the ball is in water, it calls m_6089_, runs onImpact and deals 6 damage to the insider.
 * onImpact freezes and damages the surroundings in an inner and an outer box, and water contact
 * also replaces nearby water blocks. Every block change depends on the f_46132_ game rule, damage
 * is credited to the shooter or else the ball, and on the client it only emits particles.
 */
package com.evravan.nmcmobs.entities.projectile;

import com.evravan.nmcmobs.entities.IDontBurn;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.yeti.YetiEntity;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class YetiSnowBallEntity extends Monster implements IAnimatable, IDontBurn {

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Never cleared here, so forceEntityInside keeps remounting it whenever the passenger list is
     * empty.
     */
    private LivingEntity inside = null;
    private LivingEntity shooter = null;

    public YetiSnowBallEntity(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
        NMCUtility.setDismountingPrevented(this, true);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 999).m_22268_(Attributes.f_22279_, 0.17F);
    }

    public void setInsider(LivingEntity livingEntity) {
        inside = livingEntity;
    }

    public void setShooter(LivingEntity shooter) {
        this.shooter = shooter;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!f_19853_.f_46443_) {
            if(f_19863_ || f_19862_) {
                m_6089_();
                onImpact();
                if (inside != null) {
                    LivingEntity damage = shooter == null ? this : shooter;
                    inside.m_6469_(DamageSource.m_19370_(damage), 6);
                }
            }

            // This check is separate from the one above, so a ball that meets a collision flag
            // while in water runs onImpact twice in one call and the insider takes 6 damage twice.
            if (m_20069_()) {
                m_6089_();
                onImpact();
                if (inside != null) {
                    LivingEntity damage = shooter == null ? this : shooter;
                    inside.m_6469_(DamageSource.m_19370_(damage), 6);
                }

                // Randomly replace nearby water within a sphere of radius 5
                if (f_19853_.m_46469_().m_46207_(GameRules.f_46132_)) {
                    for (int i = -5; i <= 5; i++) {
                        for (int j = -5; j <= 5; j++) {
                            for (int k = -5; k <= 5; k++) {
                                // The loops visit 11 × 11 × 11 = 1331 offsets. nextInt(8) < 6
                                // passes 6 times in 8, and the squared distance must be under 25,
                                // so (3, 4, 0) with 25 is skipped while (3, 3, 2) with 22 is kept.
                                if (f_19796_.nextInt(8) < 6 && (i * i) + (j * j) + (k * k) < 25) {
                                    if (f_19853_.m_8055_(m_142538_().m_142082_(i, j, k)).m_60734_() == Blocks.f_49990_) {
                                        // Each matching f_49990_ block becomes f_50126_ or
                                        // f_50354_ with equal odds.
                                        if (f_19796_.nextBoolean()) {
                                            f_19853_.m_46597_(m_142538_().m_142082_(i, j, k), Blocks.f_50126_.m_49966_());
                                        } else {
                                            f_19853_.m_46597_(m_142538_().m_142082_(i, j, k), Blocks.f_50354_.m_49966_());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            forceEntityInside();
        } else {
            for (int i = 0; i < 10; i++) {
                // Each offset is the difference of two values in [0, 2), so it lies in (-2, 2) and
                // clusters near 0; for example 1.5 - 0.3 gives 1.2.
                double x = f_19796_.nextDouble() * 2D - f_19796_.nextDouble() * 2D;
                double y = f_19796_.nextDouble() * 2D - f_19796_.nextDouble() * 2D;
                double z = f_19796_.nextDouble() * 2D - f_19796_.nextDouble() * 2D;
                f_19853_.m_7106_(ParticleTypes.f_123796_, m_20185_() + x, m_20186_() + y, m_20189_() + z, 0, 0, 0);
            }
        }
    }

    @Override
    public void m_7334_(Entity entityIn) {

    }

    private void forceEntityInside() {
        if (inside != null) {
            // A different rider also blocks the remount, since any passenger makes the list
            // non-empty.
            if (m_20197_().isEmpty()) {
                inside.m_7998_(this, true);
            }
        }
    }

    @Override
    public boolean m_20147_() {
        return true;
    }

    @Override
    public double m_6048_() {
        if (m_20197_().isEmpty()) {
            return 0;
        } else {
            // Only the first passenger counts: an m_20206_ value of 1.8 gives 0.75 - 0.9 = -0.15,
            // while 0.6 gives 0.45.
            return 0.75d - (m_20197_().get(0).m_20206_() / 2.0f);
        }
    }

    protected void onImpact() {
        // The ball's block position grown by 1 on every side, a 3 × 3 × 3 block region.
        AABB box = new AABB(m_142538_()).m_82400_(1D);

        if (f_19853_.m_46469_().m_46207_(GameRules.f_46132_)) {
            for (BlockPos pos : EntityHelper.getPosInAABB(f_19853_, box)) {
                if (f_19853_.m_8055_(pos).m_60815_()) {
                    // A position passing m_60815_ becomes f_50127_ with chance 1/3, else f_50016_
                    // with chance 2/3 × 1/3 = 2/9, and it stays unchanged 4/9 of the time.
                    if (f_19796_.nextInt(3) == 0) {
                        f_19853_.m_46597_(pos, Blocks.f_50127_.m_49966_());
                    } else if (f_19796_.nextInt(3) == 0) {
                        f_19853_.m_46597_(pos, Blocks.f_50016_.m_49966_());
                    }
                }
            }
        }

        for (LivingEntity entity : f_19853_.m_45976_(LivingEntity.class, box)) {
            // YetiEntity and any YetiSnowBallEntity are spared. Every other living entity has each
            // position in its bounding box grown by 0.5 set to f_50127_, whatever block was there,
            // then takes 100 damage and f_19597_ for 20 ticks.
            if (!(entity instanceof YetiEntity) && !(entity instanceof YetiSnowBallEntity)) {
                if (f_19853_.m_46469_().m_46207_(GameRules.f_46132_)) {
                    for (BlockPos pos : EntityHelper.getPosInAABB(f_19853_, entity.m_142469_().m_82400_(0.5D))) {
                        f_19853_.m_46597_(pos, Blocks.f_50127_.m_49966_());
                    }
                }

                LivingEntity damage = shooter == null ? this : shooter;
                entity.m_6469_(DamageSource.m_19370_(damage), 100);
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20));
            }
        }

        // Growing by 2 more gives a region 7 blocks wide, where positions passing m_60815_ become
        // f_50127_ with chance 1/6.
        box = box.m_82400_(2D);

        if (f_19853_.m_46469_().m_46207_(GameRules.f_46132_)) {
            for (BlockPos pos : EntityHelper.getPosInAABB(f_19853_, box)) {
                if (f_19853_.m_8055_(pos).m_60815_() && f_19796_.nextInt(6) == 0) {
                    f_19853_.m_46597_(pos, Blocks.f_50127_.m_49966_());
                }
            }
        }

        for (LivingEntity entity : f_19853_.m_45976_(LivingEntity.class, box)) {
            // Unlike the inner loop, only YetiEntity is excluded, so entities hit in the inner box
            // are hit again here.
            if (!(entity instanceof YetiEntity)) {
                LivingEntity damage = shooter == null ? this : shooter;
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10));
                EntityHelper.knockBackEntityFromOtherEntity(this, entity, 1.3D, 0.8D);
                entity.m_6469_(DamageSource.m_19370_(damage), 4);
            }
        }
    }

    @Override
    protected void m_6153_() {
        // Counts calls in f_20919_; removal and the 20 particles happen only on the call that
        // reaches exactly 20.
        f_20919_++;
        if (f_20919_ == 20) {
            m_142687_(RemovalReason.DISCARDED);

            for (int i = 0; i < 20; i++) {
                double motionX = f_19796_.nextGaussian() * 0.02D;
                double motionY = f_19796_.nextGaussian() * 0.02D;
                double motionZ = f_19796_.nextGaussian() * 0.02D;
                f_19853_.m_7106_(ParticleTypes.f_123754_, m_20208_(1.0D), m_20187_(), m_20262_(1.0D), motionX, motionY, motionZ);
            }
        }
    }
    @Override
    public void registerControllers(AnimationData animationData) {

    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }
}

/*
 * A bottle mob that breaks on the server when a collision flag is set during m_8107_ or when
 * m_7324_ receives any entity. On breaking, it plays two sounds, sends 30 particles, gives every
 * LivingEntity in a widened box the next step of the Yohoho ladder, then discards itself. Out of
 * water it spins by adding 10 to two rotation values each call; in water it drifts upward and
 * turns back toward zero. m_6673_ always returns true, and m_6785_ always returns false.
 */
package com.evravan.nmcmobs.entities.projectile;

import com.evravan.nmcmobs.effects.YohohoEffect;
import com.evravan.nmcmobs.entities.IDontBurn;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class YohohohoBottleEntity extends Monster implements IAnimatable, IDontBurn {

    AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public YohohohoBottleEntity(EntityType<? extends YohohohoBottleEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.0D);
    }

    @Override
    public void m_8107_() {
        // All own logic runs before the superclass m_8107_, and only when f_46443_ is false.
        if (!f_19853_.f_46443_) {
            if (!m_20069_()) {
                // Spin while flying
                m_146926_(m_146909_() + 10.0F);
                m_146922_(m_146908_() + 10.0F);
                if (f_19863_ || f_19862_) {
                    onImpact();
                }
            } else {
                // Float up slowly and straighten out in water
                double motionY = m_20184_().f_82480_ + 0.009F;
                m_20334_(m_20184_().f_82479_, Math.min(motionY, 0.01D), m_20184_().f_82481_);
                // m_146908_ moves 5 toward zero while its size is above 5, so 12 becomes 7, then
                // 2, and then stays.
                if (Math.abs(m_146908_()) > 5.0f) {
                    m_146922_(m_146908_() + (m_146908_() > 0.0f ? -5.0f : 5.0f));
                }
            }
        }

        super.m_8107_();
    }

    @Override
    protected void m_7324_(Entity entityIn) {
        if (!f_19853_.f_46443_) {
            onImpact();
        }
    }

    @Override
    public void registerControllers(AnimationData data) {

    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        return true;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }


    private void onImpact() {
        // Nothing happens while m_146910_ is true.
        if (m_146910_()) {
            return;
        }
        m_5496_(SoundInit.soundMap.get("pirate_captain_bottle_break"), 1f, NMCUtility.getRandomPitch());
        AABB box = m_142469_().m_82377_(0.75D, 0.5D, 0.75D);

        for (LivingEntity entity : f_19853_.m_45976_(LivingEntity.class, box)) {
            appliedEffect(entity);
        }


        f_19853_.m_5594_(null, m_142538_(), SoundEvents.f_11983_, m_5720_(), 1f, 1.0f);
        ((ServerLevel) f_19853_).m_8767_(ParticleTypes.f_123746_, m_20185_(), m_20186_(), m_20189_(), 30, 0.75D, 0.0D, 0.75D, 0.1D);

        m_142687_(RemovalReason.DISCARDED);
    }

    /**
     * Returns the first active effect, in m_21220_ order, that is a YohohoEffect, or null when
     * there is none.
     */
    private YohohoEffect getCurrentEffect(LivingEntity e) {
        for (MobEffectInstance effect : e.m_21220_()) {
            MobEffect potion = effect.m_19544_();

            if (potion instanceof YohohoEffect) {
                return (YohohoEffect) potion;
            }
        }

        return null;
    }

    /**
     * Returns the given effect when some active instance holds exactly it, else null, so the
     * caller tests presence with a null check.
     */
    private MobEffect getCurrentEffects(LivingEntity e, MobEffect effect) {
        for (MobEffectInstance instance : e.m_21220_()) {
            MobEffect potion = instance.m_19544_();

            if (potion == effect) {
                return potion;
            }
        }

        return null;
    }

    // Each hit raises the Yohoho level; the third level leads to immobility
    private void appliedEffect(LivingEntity e) {
        // Nausea and slowness are removed via m_21195_ before anything is added, so afterwards
        // they exist only as re-added below.
        YohohoEffect yohoho = getCurrentEffect(e);
        MobEffect nausea = getCurrentEffects(e, MobEffects.f_19604_);
        MobEffect slowness = getCurrentEffects(e, MobEffects.f_19597_);

        if (nausea != null) {
            e.m_21195_(nausea);
        }

        if (slowness != null) {
            e.m_21195_(slowness);
        }

        // No Yohoho gives YOHOHO_1 with both side effects at amplifier 1 for 1200 ticks. Power 1
        // steps to YOHOHO_2 at amplifier 2, and power 2 steps to YOHOHO_3 at amplifier 3.
        if (yohoho == null) {
            e.m_7292_(new MobEffectInstance(ModEffects.YOHOHO_1.get(), 1200, 0));
            e.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 1200, 1));
            e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1200, 1));
        } else {
            // The current Yohoho effect is always removed. Power 3 adds no new one, so the
            // following hit finds none and restarts at YOHOHO_1.
            e.m_21195_(yohoho);
            switch (yohoho.power) {
                case 1:
                    e.m_7292_(new MobEffectInstance(ModEffects.YOHOHO_2.get(), 1200, 0));
                    e.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 1200, 2));
                    e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1200, 2));
                    break;
                case 2:
                    e.m_7292_(new MobEffectInstance(ModEffects.YOHOHO_3.get(), 1200, 0));
                    e.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 1200, 3));
                    e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1200, 3));
                    break;
                // Adds IMMOBILITY and nausea at amplifier 3 for only 100 ticks, without slowness.
                // A power outside 1 to 3 leaves all three effects removed and nothing added.
                case 3:
                    e.m_7292_(new MobEffectInstance(ModEffects.IMMOBILITY.get(), 100, 0));
                    e.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 3));
                    break;
            }
        }
    }
}

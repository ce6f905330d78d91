/*
 * A projectile whose logic runs only when f_46443_ is false, and it is steered by other entities'
 * m_20154_ vectors. An entity it hits sets its motion to that entity's vector, and a living target
 * also gets AOE_ELECTRIC for 300 ticks at amplifier 0. A living entity passed to m_7313_ redirects
 * it the same way and becomes its shooter.
 */
package com.evravan.nmcmobs.entities.projectile;

import com.evravan.nmcmobs.setup.init.ModEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ThunderballEntity extends ProjectileGeckoBaseEntity {

    public ThunderballEntity(EntityType<? extends ThunderballEntity> type, Level world) {
        super(type, world);
    }

    @Override
    protected void onImpactEntity(Entity entityIn) {
        if (!f_19853_.f_46443_) {
            Vec3 dir = entityIn.m_20154_();
            m_20256_(dir);
            if (entityIn instanceof LivingEntity) {
                ((LivingEntity) entityIn).m_7292_(new MobEffectInstance(ModEffects.AOE_ELECTRIC.get(), 300, 0));
            }
        }
    }

    @Override
    public boolean m_7313_(Entity entity) {
        // Hitting the ball sends it back along the attacker's look direction
        if (!f_19853_.f_46443_ && entity != null && entity instanceof LivingEntity) {
            Vec3 dir = entity.m_20154_();
            m_20256_(dir);
            // The shooter changes before the superclass m_7313_ runs, so that call already sees
            // the new one.
            setShooter((LivingEntity) entity);
        }
        return super.m_7313_(entity);
    }
}

/*
 * Ground tail swipe built on BasicAttackGoal, with the same start checks and range as the bite. It
 * plays its sound from m_8056_ rather than from playSound. Its hit lands on every living entity in
 * a box around the target, not only on the target.
 */
package com.evravan.nmcmobs.entities.goals.dragon.icedragon;

import com.evravan.nmcmobs.entities.goals.global.BasicAttackGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.icedragon.IceDragonEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;

public class IceDragonTailGoal extends BasicAttackGoal {

    protected IceDragonEntity entity;

    public IceDragonTailGoal(IceDragonEntity entity) {
        super(entity, 10, 15, 2);
        this.entity = entity;
        this.range = entity.m_20205_() * 1.4F;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if(entity.cake != null) {
            return false;
        }
        if (!entity.isEntityFlying() && !entity.isDoingStuff()) {
            return super.m_8036_();
        }
        return false;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        this.entity.m_5496_(SoundInit.soundMap.get("dragon_tail_swipe"), 1.0F, NMCUtility.getRandomPitch());
    }

    @Override
    public void setAttack(boolean flag) {
        this.entity.setTail(flag);
    }

    @Override
    public void onAttack(LivingEntity target) {
        double px = target.m_20185_();
        double py = target.m_20186_();
        double pz = target.m_20189_();
        // The box runs from 3 below to 4 above the target's x and z, and from 2 below to 4 above
        // its y. Every living entity in it except the dragon, the target included, gets f_19597_
        // level 0 for 1200 ticks, 400 damage, and knockBackEntityFromOtherEntity with 2.0 and 2.0.
        AABB box = new AABB(px - 3.0D, py - 2.0D, pz - 3.0D, px + 4.0D, py + 4.0D, pz + 4.0D);
        for(LivingEntity e : world.m_45976_(LivingEntity.class, box)) {
            if(e != entity) {
                e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1200, 0));
                e.m_6469_(DamageSource.m_19370_(entity), 400);
                EntityHelper.knockBackEntityFromOtherEntity(entity, e, 2.0D, 2.0D);
            }
        }
    }

    /**
     * Left empty because m_8056_ already plays the swipe sound.
     */
    @Override
    public void playSound() {}

}

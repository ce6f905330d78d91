/*
 * Implements the ultra fire dragon's ground bite as a BasicAttackGoal by overriding its setAttack,
 * onAttack and playSound hooks and adding its own veto in m_8036_. The constructor rescales the
 * inherited range to the dragon's m_20205_(), and a hit deals fixed damage plus a bonus.
 */
package com.evravan.nmcmobs.entities.goals.dragon.ultrafiredragon;

import com.evravan.nmcmobs.entities.goals.global.BasicAttackGoal;
import com.evravan.nmcmobs.entities.hostile.dragon.ultrafiredragon.UltraFireDragonEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class UltraFireDragonBiteGoal extends BasicAttackGoal {
    private UltraFireDragonEntity entity;

    public UltraFireDragonBiteGoal(UltraFireDragonEntity entity) {
        super(entity, 10, 20, 3);

        this.entity = entity;

        // Overwrites the inherited range after the super constructor has run, setting it to 1.4
        // times m_20205_(); a value of 5.0 gives 7.0.
        this.range = (entity.m_20205_() * 1.4f);

        m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        // A non-null cake, flight or isDoingStuff each veto the bite before the superclass gets to
        // decide.
        if (entity.cake != null) {
            return false;
        }

        if (entity.isEntityFlying() || entity.isDoingStuff()) {
            return false;
        }

        return super.m_8036_();
    }

    @Override
    public void setAttack(boolean flag) {
        entity.setBiting(flag);
    }

    @Override
    public void onAttack(LivingEntity target) {
        float damage = 20.0f;
        // A target for which m_6060_() is true takes 10 more, so 30 in total.
        if (target.m_6060_()) {
            damage += 10.0f;
        }
        target.m_6469_(DamageSource.m_19370_(entity), damage);

        target.m_20254_(2);
    }

    @Override
    public void playSound() {
        entity.m_5496_(SoundInit.soundMap.get("dragon_bite"), 1f, NMCUtility.getRandomPitch());
    }
}

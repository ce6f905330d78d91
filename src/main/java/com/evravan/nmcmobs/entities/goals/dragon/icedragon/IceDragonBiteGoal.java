/*
 * Ground bite attack for the ice dragon. It gives the BasicAttackGoal it extends a range, extra
 * start checks, the bite animation flag, a fixed 250-damage hit and the bite sound.
 */
package com.evravan.nmcmobs.entities.goals.dragon.icedragon;

import com.evravan.nmcmobs.entities.goals.global.BasicAttackGoal;
import com.evravan.nmcmobs.entities.hostile.dragon.icedragon.IceDragonEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class IceDragonBiteGoal extends BasicAttackGoal {

    protected IceDragonEntity entity;

    public IceDragonBiteGoal(IceDragonEntity entity) {
        super(entity, 7,20,2);
        this.entity = entity;
        // Assigned after super, so it replaces any range the base constructor stored; it scales
        // with m_20205_, e.g. 4.0 gives 5.6.
        this.range = entity.m_20205_() * 1.4F;

        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        // It refuses while cake is set, or while the dragon is flying or busy; only otherwise does
        // the base class's own check decide.
        if(entity.cake != null) {
            return false;
        }
        if (!entity.isEntityFlying() && !entity.isDoingStuff()) {
            return super.m_8036_();
        }
        return false;
    }

    @Override
    public void setAttack(boolean flag) {
        entity.setBite(flag);
    }

    @Override
    public void onAttack(LivingEntity target) {
        // Damage is a flat 250 whatever the target, credited to the dragon through m_19370_.
        target.m_6469_(DamageSource.m_19370_(entity), 250);
    }

    @Override
    public void playSound() {
        entity.m_5496_(SoundInit.soundMap.get("dragon_bite"), 1.0F, NMCUtility.getRandomPitch());
    }

}

/*
 * Extends the dragon dive attack so that on impact the thunder dragon starts biting and deals
 * electrified damage through ThunderDragonEntity.dealAttackElectrified, with a damage source tied
 * to the dragon, then ends its dive.
 */
package com.evravan.nmcmobs.entities.goals.dragon.thunderdragon;

import com.evravan.nmcmobs.entities.goals.dragon.DragonDiveAttackGoal;
import com.evravan.nmcmobs.entities.hostile.dragon.thunderdragon.ThunderDragonEntity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class ThunderDiveGoal extends DragonDiveAttackGoal {

    /**
     * The field is kept as the thunder subtype so onImpact can call its bite and dive setters.
     */
    protected ThunderDragonEntity dragon;

    public ThunderDiveGoal(ThunderDragonEntity dragon) {
        super(dragon);
        this.dragon = dragon;
    }

    @Override
    protected void onImpact(LivingEntity target) {
        dragon.setBiting(true);
        ThunderDragonEntity.dealAttackElectrified(target,1000,3000,DamageSource.m_19370_(dragon));
        dragon.setDive(false);
    }
}

/*
 * Ink-squirt attack for the killer squid on top of WaterAttackWithCooldownGoal, which receives the
 * animation key, length, attack count and cooldown; this class adds start conditions and fills the
 * hooks, with setAttack toggling the squirting flag and onAttack firing ink.
 */
package com.evravan.nmcmobs.entities.goals.killer_squid;

import com.evravan.nmcmobs.entities.goals.global.WaterAttackWithCooldownGoal;
import com.evravan.nmcmobs.entities.hostile.KillerSquidEntity;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class InkSquirtAttackGoal extends WaterAttackWithCooldownGoal {

    KillerSquidEntity squid;

    public InkSquirtAttackGoal(KillerSquidEntity entity, int animationKey, int animationLength, int nbAttack, int cooldown) {
        super(entity, animationKey, animationLength, nbAttack, cooldown);
        this.squid = entity;
        // Read once here, so later changes to the f_22277_ attribute do not alter range.
        this.range = (float)squid.m_21133_(Attributes.f_22277_);
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = squid.m_5448_();
        if (target == null || !target.m_6084_())
            return false;

        // Cannot start while the squid is grabbing, and needs the target to pass m_20069_.
        return super.m_8036_() && !squid.isGrabbing() && target.m_20069_();
    }

    @Override
    protected void setAttack(boolean flag) {
        squid.setSquirting(flag);
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        squid.setMovementVector(0, 0, 0);
        if (squid.m_5448_() != null) {
            squid.m_7618_(EntityAnchorArgument.Anchor.EYES, squid.m_5448_().m_20299_(0));
        }
    }

    @Override
    protected void onAttack(LivingEntity target) {
        // Ignores the passed target and squirts at the squid's current m_5448_().
        squid.squirtInk(squid.m_5448_());
    }

    @Override
    protected void playSound() {}

    @Override
    protected void setFacing(Entity target) {}
}

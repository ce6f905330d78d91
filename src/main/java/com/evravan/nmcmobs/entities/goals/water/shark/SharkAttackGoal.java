/*
 * Adapts the shared water cooldown attack for sharks. It is held back while the shark is circling
 * and uses a reach of 3.0. It plays no sound, copies the attack flag into the shark's biting state
 * and lands the hit through m_7327_.
 */
package com.evravan.nmcmobs.entities.goals.water.shark;

import com.evravan.nmcmobs.entities.goals.global.WaterAttackWithCooldownGoal;
import com.evravan.nmcmobs.entities.hostile.SharkEntity;

import net.minecraft.world.entity.LivingEntity;

public class SharkAttackGoal extends WaterAttackWithCooldownGoal {
    private SharkEntity shark;

    public SharkAttackGoal(SharkEntity shark, int animationKey, int animationLength, int cooldown) {
        super(shark, animationKey, animationLength, 2, cooldown);
        this.shark = shark;
        this.range = 3.0f;
    }

    @Override
    public boolean m_8036_() {
        // Circling is ended by SharkSwimAroundGoal's reset(), so the bite has to wait until that
        // goal clears the flag.
        return super.m_8036_() && !shark.isCircling();
    }

    @Override
    protected void playSound() {
    }

    @Override
    protected void setAttack(boolean flag) {
        shark.setBitting(flag);
    }

    @Override
    protected void onAttack(LivingEntity target) {
        monsterEntity.m_7327_(target);
    }
}

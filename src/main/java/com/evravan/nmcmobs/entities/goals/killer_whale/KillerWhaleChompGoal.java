/*
 * Cooldown-driven chomp for the killer whale on WaterAttackWithCooldownGoal: setAttack maps to the
 * bite flag, playSound is empty, and onAttack deals damage equal to the f_22281_ attribute and,
 * for a player, raises m_41773_ of listed armor items by a share of their gap to m_41776_, with
 * the same formulas as KillerWhaleBiteGoal.
 */
package com.evravan.nmcmobs.entities.goals.killer_whale;

import com.evravan.nmcmobs.entities.goals.global.WaterAttackWithCooldownGoal;
import com.evravan.nmcmobs.entities.hostile.KillerWhaleEntity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class KillerWhaleChompGoal extends WaterAttackWithCooldownGoal {

    KillerWhaleEntity killer;

    public KillerWhaleChompGoal(KillerWhaleEntity entity, int animationKey, int animationLength, int nbAttack, int cooldown) {
        super(entity, animationKey, animationLength, nbAttack, cooldown);
        this.killer = entity;
        // Fixed at 10.0, unlike the squid's ink goal, which reads its range from an attribute.
        this.range = 10.0f;
    }

    @Override
    protected void setAttack(boolean flag) {
        killer.setBite(flag);
    }

    @Override
    protected void playSound() {}

    @Override
    protected void onAttack(LivingEntity target) {
        target.m_6469_(DamageSource.m_19370_(killer), (float)killer.m_21133_(Attributes.f_22281_));
        if (target instanceof Player) {
            Player player = (Player)target;
            player.m_20158_().forEach(itemStack -> {
                Item item = itemStack.m_41720_();
                if (item == Items.f_42468_ || item == Items.f_42469_ || item == Items.f_42470_ || item == Items.f_42471_) {
                    int dmg = itemStack.m_41776_() - itemStack.m_41773_();
                    itemStack.m_41721_(itemStack.m_41773_() + (dmg / 2));
                }
                else if (item == Items.f_42472_ || item == Items.f_42473_ || item == Items.f_42474_ || item == Items.f_42475_) {
                    int dmg = itemStack.m_41776_() - itemStack.m_41773_();
                    // Example: m_41776_ 500 and m_41773_ 100 give a gap of 400, so three tenths
                    // adds 120 for a result of 220; the branch above would add 200 instead.
                    itemStack.m_41721_(itemStack.m_41773_() + (3 * dmg / 10));
                }
            });
        }
    }
}

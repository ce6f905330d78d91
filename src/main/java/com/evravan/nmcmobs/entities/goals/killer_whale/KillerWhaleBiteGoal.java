/*
 * Close-range bite for the killer whale: it starts when the target is alive and within 10 blocks
 * (squared distance 100), then each update repeats the m_21573_().m_26573_() and look calls and
 * counts while m_142582_ passes. At 10 counts it deals damage equal to the f_22281_ attribute,
 * wears down listed armor items of a player, and clears the target and bite flag, so a new target
 * is needed before the next bite.
 */
package com.evravan.nmcmobs.entities.goals.killer_whale;

import com.evravan.nmcmobs.entities.hostile.KillerWhaleEntity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class KillerWhaleBiteGoal extends Goal {
    private final KillerWhaleEntity killerWhale;
    private int tickCounter = 0;

    public KillerWhaleBiteGoal(KillerWhaleEntity killerWhale) {
        this.killerWhale = killerWhale;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = killerWhale.m_5448_();
        return target != null && target.m_6084_() && target.m_20280_(killerWhale) <= 100.0;
    }

    @Override
    public boolean m_8045_() {
        return super.m_8045_();
    }

    @Override
    public void m_8056_() {
        killerWhale.m_21573_().m_26573_();
        killerWhale.m_21563_().m_24960_(killerWhale.m_5448_(), 90F, 90F);
        killerWhale.setBite(true);
    }

    @Override
    public void m_8041_() {
        killerWhale.m_6710_(null);
        tickCounter = 0;
        killerWhale.setBite(false);
    }

    @Override
    public void m_8037_() {
        LivingEntity target = killerWhale.m_5448_();
        killerWhale.m_21573_().m_26573_();
        killerWhale.m_21563_().m_24960_(target, 90F, 90F);

        if (!killerWhale.m_142582_(target)) {
            // tickCounter is not reset on this branch.
            killerWhale.m_6710_(null);
        } else {
            tickCounter++;
            if (tickCounter >= 10) {
                target.m_6469_(DamageSource.m_19370_(killerWhale), (float) killerWhale.m_21133_(Attributes.f_22281_));
                if (target instanceof Player) {
                    Player player = (Player) target;
                    player.m_20158_().forEach(itemStack -> {
                        Item item = itemStack.m_41720_();
                        if (item == Items.f_42468_ || item == Items.f_42469_ || item == Items.f_42470_ || item == Items.f_42471_) {
                            // Adds half of m_41776_() minus m_41773_(), rounded down: 300 and 100
                            // give a gap of 200, so m_41773_ becomes 200.
                            int dmg = itemStack.m_41776_() - itemStack.m_41773_();
                            itemStack.m_41721_(itemStack.m_41773_() + (dmg / 2));
                        }
                        else if (item == Items.f_42472_ || item == Items.f_42473_ || item == Items.f_42474_ || item == Items.f_42475_) {
                            int dmg = itemStack.m_41776_() - itemStack.m_41773_();
                            // Same with three tenths: a gap of 200 adds 60, and integer division
                            // makes a gap of 3 add nothing.
                            itemStack.m_41721_(itemStack.m_41773_() + (3 * dmg / 10));
                        }
                    });
                }
                // Target and bite flag are cleared after every bite.
                killerWhale.m_6710_(null);
                killerWhale.setBite(false);
                tickCounter = 0;
            }
        }

        super.m_8037_();
    }
}

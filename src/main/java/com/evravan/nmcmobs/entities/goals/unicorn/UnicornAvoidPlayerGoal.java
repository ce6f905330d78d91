/*
 * Makes a UnicornEntity flee from players who are not its owner and hold no accepted item, and
 * flags it as running while it flees. The predicate passed to AvoidEntityGoal filters the players,
 * and m_8056_ and m_8041_ wrap the parent calls to switch running on and off in step with the
 * goal.
 */
package com.evravan.nmcmobs.entities.goals.unicorn;

import com.evravan.nmcmobs.entities.passive.mountables.UnicornEntity;
import com.evravan.nmcmobs.setup.init.ModItems;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class UnicornAvoidPlayerGoal extends AvoidEntityGoal<Player> {

    private final UnicornEntity unicorn;

    public UnicornAvoidPlayerGoal(UnicornEntity unicorn) {
        // A null player, a player whose m_6084_ is false, or the owner is never avoided. 20F is
        // the distance handed to AvoidEntityGoal, and both speed multipliers are 1.4F.
        super(unicorn, Player.class, (player) -> {

            // Check if player should be avoided
            if (player != null && player.m_6084_() && player != unicorn.getOwner()){
                // The accepted item depends on m_6162_: FAIRY_DUST when it is true, Items.f_42677_
                // otherwise. Holding it in either the m_21205_ or the m_21206_ slot spares the
                // player.
                Item tempItem = unicorn.m_6162_() ? ModItems.FAIRY_DUST.get() : Items.f_42677_;
                return player.m_21205_().m_41720_() != tempItem &&
                        player.m_21206_().m_41720_() != tempItem;
            }
            else
                return false;
        }, 20F, 1.4F, 1.4F, EntitySelector.f_20406_::test);
        this.unicorn = unicorn;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();

        // Start running
        unicorn.setRunning(true);
    }

    @Override
    public void m_8041_() {
        super.m_8041_();

        // Stop running
        unicorn.setRunning(false);
    }
}

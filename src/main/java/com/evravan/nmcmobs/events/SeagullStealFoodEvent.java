/*
 * A cancelable Forge event that carries the seagull, the entity that held the food and the food
 * stack. All three values are fixed at construction and are only read back through the getters.
 */
package com.evravan.nmcmobs.events;

import com.evravan.nmcmobs.entities.passive.SeagullEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

  public class SeagullStealFoodEvent extends Event {
    private final SeagullEntity seagull;
    private final Entity previousFoodOwner;
    private final ItemStack food;

    public SeagullStealFoodEvent(SeagullEntity seagull, Entity previousFoodOwner, ItemStack food) {
        this.seagull = seagull;
        this.previousFoodOwner = previousFoodOwner;
        this.food = food;
    }

    public SeagullEntity getSeagull() {
        return seagull;
    }

    public Entity getPreviousFoodOwner() {
        return previousFoodOwner;
    }

    public ItemStack getFood() {
        return food;
    }

    /**
     * Returning true lets listeners cancel this event; what cancelling changes depends on the code
     * that posts it.
     */
    @Override
    public boolean isCancelable() {
        return true;
    }
}

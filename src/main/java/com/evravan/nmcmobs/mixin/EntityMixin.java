/*
 * Adds a per-entity boolean flag to every Entity through the EntityDuck interface; it starts false
 * and changes only through its setter.
 */
package com.evravan.nmcmobs.mixin;

import com.evravan.nmcmobs.ducks.EntityDuck;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Entity.class)
public abstract class EntityMixin implements EntityDuck {
    private boolean isDismountingPrevented = false;

    @Override
    public boolean isDismountingPrevented() {
        return isDismountingPrevented;
    }

    @Override
    public void setDismountingPrevented(boolean isDismountingPrevented){
        this.isDismountingPrevented = isDismountingPrevented;
    }
}

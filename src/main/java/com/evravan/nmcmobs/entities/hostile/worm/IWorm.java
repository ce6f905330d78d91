/*
 * Common view of the worm head and its segments: spacing, parent, entity.
 */
package com.evravan.nmcmobs.entities.hostile.worm;

import net.minecraft.world.entity.LivingEntity;

public interface IWorm {

    float getOffset();
    IWorm getParent();
    LivingEntity getBody();

}

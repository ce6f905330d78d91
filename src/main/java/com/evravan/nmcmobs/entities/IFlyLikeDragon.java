/*
 * Implementers must expose the Level they are in through getWorld.
 */
package com.evravan.nmcmobs.entities;

import net.minecraft.world.level.Level;

public interface IFlyLikeDragon {
	Level getWorld();
}

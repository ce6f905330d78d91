/*
 * Hands the fire dragon to the shared DragonFlyManager with the fixed arguments -5, 1 and 1, and
 * keeps a typed reference to it.
 */
package com.evravan.nmcmobs.entities.hostile.dragon.firedragon;

import com.evravan.nmcmobs.entities.hostile.dragon.DragonFlyManager;

public class FireDragonFlyManager extends DragonFlyManager {
    protected FireDragonEntity dragon;
    public FireDragonFlyManager(FireDragonEntity dragon) {
        super(dragon,-5,1,1);
        this.dragon = dragon;
    }
}

/*
 * Binds the shared dragon flight logic to an ice dragon, passing -5, 1 and 1 to the parent; update
 * only defers to it.
 */
package com.evravan.nmcmobs.entities.hostile.dragon.icedragon;

import com.evravan.nmcmobs.entities.hostile.dragon.DragonFlyManager;

public class IceDragonFlyManager extends DragonFlyManager {
    protected IceDragonEntity dragon;

    public IceDragonFlyManager(IceDragonEntity dragon) {
        super(dragon, -5, 1, 1);
        this.dragon = dragon;
    }

    @Override
    public void update() {
        super.update();
    }
}

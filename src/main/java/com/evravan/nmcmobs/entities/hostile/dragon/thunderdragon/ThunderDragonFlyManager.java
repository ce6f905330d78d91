/*
 * Configures the shared dragon flight logic for the thunder dragon with the same -5, 1, 1 parent
 * arguments as the ice dragon's manager. It then replaces the inherited soundWing with an
 * AmbientSound built from the thunder_dragon_wing_flap entry.
 */
package com.evravan.nmcmobs.entities.hostile.dragon.thunderdragon;

import com.evravan.nmcmobs.entities.hostile.dragon.DragonFlyManager;
import com.evravan.nmcmobs.entities.sounds.AmbientSound;
import com.evravan.nmcmobs.setup.init.SoundInit;

public class ThunderDragonFlyManager extends DragonFlyManager {
    protected ThunderDragonEntity dragon;

    public ThunderDragonFlyManager(ThunderDragonEntity dragon) {
        super(dragon, -5, 1, 1);
        this.dragon = dragon;
        soundWing = new AmbientSound(dragon, 180, SoundInit.soundMap.get("thunder_dragon_wing_flap"), 1);
    }
}

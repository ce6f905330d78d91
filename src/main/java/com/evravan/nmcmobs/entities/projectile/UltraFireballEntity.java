/*
 * On impact with f_46443_ false, makes an m_46511_ explosion call with the value 2 at the
 * fireball's position, credited to the shooter or, when that is null, to the fireball itself.
 * Blocks are affected only when the f_46132_ game rule is true; otherwise the mode stays NONE. The
 * superclass onImpact runs afterwards in either case.
 */
package com.evravan.nmcmobs.entities.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class UltraFireballEntity extends FireballEntity {

    public UltraFireballEntity(EntityType<? extends UltraFireballEntity> type, Level world) {
        super(type, world);
    }

    @Override
    protected void onImpact() {
        if (!f_19853_.f_46443_) {
            Explosion.BlockInteraction mode = Explosion.BlockInteraction.NONE;

            if (f_19853_.m_46469_().m_46207_(GameRules.f_46132_)) {
                mode = Explosion.BlockInteraction.DESTROY;
            }

            f_19853_.m_46511_(shooter == null ? this : shooter, m_20185_(), m_20186_(), m_20189_(), 2, mode);
        }

        super.onImpact();
    }

}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class LargeFireball extends Fireball {
    private final int explosionPower;

    public LargeFireball(EntityType<? extends LargeFireball> type, Level level) {
        super(type, level);
        this.explosionPower = 1;
    }

    public LargeFireball(Level level, LivingEntity shooter, double xa, double ya, double za, int explosionPower) {
        super(EntityType.f_20463_, shooter, xa, ya, za, level);
        this.explosionPower = explosionPower;
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.f_19853_.f_46443_) {
            // Fire and block damage are always on here, unlike Minecraft, which turns both off
            // when the mob griefing game rule is off.
            this.f_19853_.m_46518_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), (float) this.explosionPower, true, Explosion.BlockInteraction.DESTROY);
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.f_19853_.f_46443_) {
            Entity owner = this.m_37282_();
            result.m_82443_().m_6469_(DamageSource.m_19349_(this, owner), 6.0F);
        }
    }
}

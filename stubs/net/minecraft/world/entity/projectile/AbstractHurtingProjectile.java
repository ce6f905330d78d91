// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class AbstractHurtingProjectile extends Projectile {
    protected double xPower;
    protected double yPower;
    protected double zPower;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double xa, double ya, double za, Level level) {
        this(type, level);
        this.m_5602_(shooter);
        this.m_6034_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());
        double length = Math.sqrt(xa * xa + ya * ya + za * za);
        if (length != 0.0D) {
            this.xPower = xa / length * 0.1D;
            this.yPower = ya / length * 0.1D;
            this.zPower = za / length * 0.1D;
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Unlike Minecraft, which slows to 0.8 in water and can set the projectile burning, this
        // stub always keeps 0.95.
        this.moveAndCollide(0.0D, 0.95D);
        if (!this.m_146910_()) {
            this.m_20256_(this.m_20184_().m_82520_(this.xPower, this.yPower, this.zPower));
        }
    }
}

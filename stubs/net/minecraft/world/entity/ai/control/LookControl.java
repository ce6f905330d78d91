// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.control;

import java.util.Optional;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl implements Control {
    protected final Mob f_24937_;
    protected float f_24938_;
    protected float f_24939_;
    protected int f_186068_;
    protected double f_24941_;
    protected double f_24942_;
    protected double f_24943_;

    public LookControl(Mob mob) {
        this.f_24937_ = mob;
    }

    public void m_24964_(Vec3 pos) {
        this.m_24946_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        this.m_24950_(entity.m_20185_(), getWantedY(entity), entity.m_20189_(), yMaxRotSpeed, xMaxRotAngle);
    }

    public void m_24946_(double x, double y, double z) {
        // Uses a fixed turn speed of 10, unlike Minecraft, which asks the mob for its head
        // rotation speed (10 unless overridden).
        this.m_24950_(x, y, z, 10.0F, (float) this.f_24937_.m_8132_());
    }

    public void m_24950_(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
        this.f_24941_ = x;
        this.f_24942_ = y;
        this.f_24943_ = z;
        this.f_24938_ = yMaxRotSpeed;
        this.f_24939_ = xMaxRotAngle;
        this.f_186068_ = 2;
    }

    public void m_8128_() {
        if (this.m_8106_()) {
            this.f_24937_.m_146926_(0.0F);
        }
        if (this.f_186068_ > 0) {
            --this.f_186068_;
            this.m_180896_().ifPresent(yaw -> this.f_24937_.f_20885_ = this.m_24956_(this.f_24937_.f_20885_, yaw, this.f_24938_));
            this.m_180897_().ifPresent(pitch -> this.f_24937_.m_146926_(this.m_24956_(this.f_24937_.m_146909_(), pitch, this.f_24939_)));
        } else {
            this.f_24937_.f_20885_ = this.m_24956_(this.f_24937_.f_20885_, this.f_24937_.f_20883_, 10.0F);
        }
        this.m_142586_();
    }

    protected void m_142586_() {
        if (!this.f_24937_.m_21573_().m_26571_()) {
            float diff = Control.wrap(this.f_24937_.f_20885_ - this.f_24937_.f_20883_);
            float max = (float) this.f_24937_.m_8085_();
            if (diff > max) {
                this.f_24937_.f_20885_ = this.f_24937_.f_20883_ + max;
            } else if (diff < -max) {
                this.f_24937_.f_20885_ = this.f_24937_.f_20883_ - max;
            }
        }
    }

    protected boolean m_8106_() {
        return true;
    }

    public boolean m_186069_() {
        return this.f_186068_ > 0;
    }

    protected Optional<Float> m_180897_() {
        double dx = this.f_24941_ - this.f_24937_.m_20185_();
        double dy = this.f_24942_ - this.f_24937_.m_20188_();
        double dz = this.f_24943_ - this.f_24937_.m_20189_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        return Math.abs(dy) <= 1.0E-5D && Math.abs(horizontal) <= 1.0E-5D
                ? Optional.empty() : Optional.of((float) (-(Math.atan2(dy, horizontal) * (180.0D / Math.PI))));
    }

    protected Optional<Float> m_180896_() {
        double dx = this.f_24941_ - this.f_24937_.m_20185_();
        double dz = this.f_24943_ - this.f_24937_.m_20189_();
        return Math.abs(dz) <= 1.0E-5D && Math.abs(dx) <= 1.0E-5D
                ? Optional.empty() : Optional.of((float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F);
    }

    protected float m_24956_(float from, float to, float maxDelta) {
        float diff = Control.wrap(to - from);
        if (diff > maxDelta) {
            diff = maxDelta;
        }
        if (diff < -maxDelta) {
            diff = -maxDelta;
        }
        return from + diff;
    }

    private static double getWantedY(Entity entity) {
        return entity instanceof LivingEntity ? entity.m_20188_() : (entity.m_142469_().f_82289_ + entity.m_142469_().f_82292_) / 2.0D;
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class BodyRotationControl implements Control {
    private final Mob mob;

    public BodyRotationControl(Mob mob) {
        this.mob = mob;
    }

    public void m_8121_() {
        double dx = this.mob.m_20185_() - this.mob.f_19854_;
        double dz = this.mob.m_20189_() - this.mob.f_19856_;
        if (dx * dx + dz * dz > 2.500000277905201E-7D) {
            this.mob.f_20883_ = this.mob.m_146908_();
            this.mob.f_20885_ = this.m_24991_(this.mob.f_20885_, this.mob.f_20883_, 75.0F);
        } else {
            // When standing still, this only clamps the body; Minecraft also turns the body toward
            // a steady head.
            float diff = Control.wrap(this.mob.f_20885_ - this.mob.f_20883_);
            if (diff > 75.0F) {
                this.mob.f_20883_ = this.mob.f_20885_ - 75.0F;
            } else if (diff < -75.0F) {
                this.mob.f_20883_ = this.mob.f_20885_ + 75.0F;
            }
        }
    }
}

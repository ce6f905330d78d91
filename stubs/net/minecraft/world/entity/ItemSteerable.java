// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public interface ItemSteerable {
    boolean m_6746_();

    void m_7760_(Vec3 travelVector);

    float m_6748_();

    default boolean m_20854_(Mob mob, ItemBasedSteering steering, Vec3 travelVector) {
        if (!mob.m_6084_()) {
            return false;
        }
        Entity rider = mob.m_146895_();
        if (mob.m_20160_() && mob.m_5807_() && rider instanceof Player) {
            mob.m_146922_(rider.m_146908_());
            mob.f_19859_ = mob.m_146908_();
            mob.m_146926_(rider.m_146909_() * 0.5F);
            mob.f_20883_ = mob.m_146908_();
            mob.f_20885_ = mob.m_146908_();
            mob.f_19793_ = 1.0F;
            mob.f_20887_ = mob.m_6113_() * 0.1F;
            if (steering.f_20834_ && steering.f_20835_++ > steering.f_20836_) {
                steering.f_20834_ = false;
            }
            // Unlike Minecraft, no walk animation is computed when this side does not control the
            // mob, and the blocks the mob ends up inside are not checked after the move.
            if (mob.m_6109_()) {
                float speed = this.m_6748_();
                if (steering.f_20834_) {
                    speed += speed * 1.15F * (float) Math.sin((double) steering.f_20835_ / steering.f_20836_ * Math.PI);
                }
                mob.m_7910_(speed);
                this.m_7760_(new Vec3(0.0D, 0.0D, 1.0D));
            } else {
                mob.m_20256_(Vec3.f_82478_);
            }
            return true;
        }
        mob.f_19793_ = 0.5F;
        mob.f_20887_ = 0.02F;
        this.m_7760_(travelVector);
        return false;
    }
}

/*
 * Ranged icicle shot used only while flying. It may start only when a target exists, the dragon is
 * flying and idle with no cake, m_20280_ to the target exceeds 100, and isFacingEntity passes with
 * 50. m_8056_ zeroes the timer and raises the bite flag. m_8037_ launches one icicle on tick 7,
 * and m_8045_ ends the goal at tick 10, after which m_8041_ lowers the flag.
 */
package com.evravan.nmcmobs.entities.goals.dragon.icedragon;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.icedragon.IceDragonEntity;
import com.evravan.nmcmobs.entities.projectile.IcicleEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class IceDragonShootGoal extends Goal {

    private IceDragonEntity dragon;
    private Level world;
    private Random rand;
    private int ANIMATION_TIMER = 0;
    private int ANIMATION_TIME = 10;
    private int ANIMATION_KEY = 7;

    public IceDragonShootGoal(IceDragonEntity dragon) {
        this.dragon = dragon;
        this.world = this.dragon.f_19853_;
        this.rand = world.f_46441_;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = dragon.m_5448_();
        if (target != null && dragon.isEntityFlying()) {
            if (dragon.m_20280_(target) > 100.0D && !dragon.isDoingStuff() && dragon.cake == null) {
                return EntityHelper.isFacingEntity(dragon, target, 50.0F);
            }
        }
        return false;
    }

    @Override
    public void m_8056_() {
        ANIMATION_TIMER = 0;
        dragon.setBite(true);
    }

    @Override
    public void m_8041_() {
        dragon.setBite(false);
    }

    @Override
    public void m_8037_() {
        ANIMATION_TIMER++;

        // The target is read again at launch time because it may have changed or been cleared
        // since m_8056_.
        if (ANIMATION_TIMER == ANIMATION_KEY) {
            LivingEntity target = dragon.m_5448_();
            if (target != null) {

                // Vec3.m_82498_ builds a direction from m_146909_ and m_146908_, scaled to 1.2
                // times m_20205_ (4.0 gives 4.8). Only its x and z are used; the height is
                // m_20206_ times 1.3 above the dragon's y.
                Vec3 offset = Vec3.m_82498_(dragon.m_146909_(), dragon.m_146908_()).m_82490_(dragon.m_20205_() * 1.2F);
                Vec3 pos = new Vec3(dragon.m_20185_() + offset.f_82479_, dragon.m_20186_() + dragon.m_20206_() * 1.3F, dragon.m_20189_() + offset.f_82481_);
                // The motion is normalizeDist from the spawn point to the target's position,
                // scaled by 2.
                Vec3 dir = EntityHelper.normalizeDist(pos, target.m_20182_()).m_82490_(2.0D);

                IcicleEntity icicle = new IcicleEntity(ModEntityTypes.ICICLE.get(), world);
                icicle.m_36781_(400.0D);
                icicle.setExplosionDamage(8.0F);
                icicle.setDoesHurt(true);
                icicle.m_36735_(2);
                icicle.m_5602_(dragon);
                icicle.m_6034_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_());
                icicle.m_20256_(dir);
                world.m_7967_(icicle);
            }
        }
    }

    @Override
    public boolean m_8045_() {
        return ANIMATION_TIMER < ANIMATION_TIME;
    }

}

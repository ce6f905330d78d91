/*
 * Grabs a target within reach and launches it inside a snowball. m_8036_ needs a target whose
 * m_20280_ is below 6.25, a won percent roll and a yeti that is not busy. On counts 1 to 7,
 * m_8037_ pins the target, stores it in held and raises it by 0.2 on each call. On count 8 it
 * spawns a YetiSnowBallEntity that carries the target toward dir, and the run ends at count 14.
 * m_8041_ clears the throw flag and undoes m_20242_(true) on whatever entity is still held.
 */
package com.evravan.nmcmobs.entities.goals.yeti;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.yeti.YetiEntity;
import com.evravan.nmcmobs.entities.projectile.YetiSnowBallEntity;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class YetiThrowEntityInSnowBallGoal extends Goal {
    private YetiEntity yeti;
    private Level world;
    private Random random;
    private int attackTimer = 0;
    private int attackDuration = 14;
    private static final int HIT_KEY = 8;
    private BlockPos dir;
    private float percent;
    private LivingEntity held;

    public YetiThrowEntityInSnowBallGoal(YetiEntity yeti, int percent) {
        this.yeti = yeti;
        this.world = yeti.f_19853_;
        this.random = world.f_46441_;
        this.percent = percent / 100.0f;
    }

    public boolean m_8036_() {
        if (yeti.m_5448_() == null || yeti.isDoingStuff() || random.nextFloat() > this.percent)
            return false;

        LivingEntity target = yeti.m_5448_();
        if (yeti.m_20280_(target) < 2.5 * 2.5) {
            return true;
        }
        return false;
    }

    @Override
    public void m_8056_() {
        this.yeti.setThrowClose(true);

        this.attackTimer = 0;
        // dir is read only once, here, so the throw heads toward where the target stood at the
        // start.
        this.dir = yeti.m_5448_().m_142538_();
    }

    @Override
    public void m_8041_() {
        this.yeti.setThrowClose(false);
        if (this.held != null) {
            // Reverses the m_20242_(true) applied during the hold, for the entity that was held.
            this.held.m_20242_(false);
            this.held = null;
        }
    }

    @Override
    public void m_8037_() {
        LivingEntity target = yeti.m_5448_();
        attackTimer++;

        if (target == null) {
            attackTimer = attackDuration;
        } else {
            if (attackTimer < HIT_KEY) {
                // If the target changes during the hold, the old one is released before the new
                // one is stored, so only one entity keeps m_20242_(true) at a time.
                if (this.held != null && this.held != target)
                    this.held.m_20242_(false);
                this.held = target;
                // The 10-length IMMOBILITY instance is applied again on each of these calls.
                target.m_7292_(new MobEffectInstance(ModEffects.IMMOBILITY.get(), 10, 0));
                target.m_6021_(target.m_20185_(), target.m_20186_() + 0.2f, target.m_20189_());
                target.m_6853_(false);
                target.m_20242_(true);
            }
            if (attackTimer == HIT_KEY) {
                Vec3 vec = EntityHelper.normalizeDist(yeti.m_20182_(), EntityHelper.blockPosToVec(dir)).m_82490_(1.2f);
                YetiSnowBallEntity ball = new YetiSnowBallEntity(ModEntityTypes.YETI_SNOWBALL.get(), world);
                ball.setInsider(target);
                ball.m_6021_(yeti.m_20185_() + vec.f_82479_, yeti.m_20186_() + 4, yeti.m_20189_() + vec.f_82481_);
                // vec was already scaled by 1.2, so the motion is the normalizeDist result times
                // 1.44, while the spawn point uses the x and z that were scaled once.
                ball.m_20256_(vec.m_82490_(1.2));
                ball.setShooter(yeti);
                world.m_7967_(ball);
            }
        }
    }

    @Override
    public boolean m_8045_() {
        return attackTimer != attackDuration;
    }

}

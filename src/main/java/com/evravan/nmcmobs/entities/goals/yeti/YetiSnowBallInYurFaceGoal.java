/*
 * Throws a snowball at a target that is neither too close nor too far. m_8036_ passes about one
 * call in five, and only while the m_20280_ to the target is strictly between 100 and 400. m_8056_
 * then chooses a close or far throw, sets the matching yeti flag through THROW.setThrow and sets
 * the run length. m_8037_ keeps the yeti facing the target and spawns one YetiSnowBallEntity on
 * count 8, and m_8041_ clears both throw flags.
 */
package com.evravan.nmcmobs.entities.goals.yeti;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.yeti.YetiEntity;
import com.evravan.nmcmobs.entities.projectile.YetiSnowBallEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class YetiSnowBallInYurFaceGoal extends Goal {
    private YetiEntity yeti;
    private Level world;
    private Random random;
    private int attackTimer = 0;
    private int attackDuration = 14;
    private static final int HIT_KEY = 8;
    private THROW throwType;
    private BlockPos dir;

    public YetiSnowBallInYurFaceGoal(YetiEntity yeti) {
        this.yeti = yeti;
        this.world = yeti.f_19853_;
        this.random = world.f_46441_;
    }

    @Override
    public boolean m_8036_() {
        // check if the yeti has a target and is not already doing something
        if (yeti.m_5448_() == null || yeti.isDoingStuff() || random.nextInt(5) != 0)
            return false;

        LivingEntity target = yeti.m_5448_();
        if (yeti.m_20280_(target) > 10 * 10 && yeti.m_20280_(target) < 20 * 20) {
            return true;
        }
        return false;
    }

    @Override
    public void m_8056_() {
        LivingEntity target = yeti.m_5448_();
        // The value 196 splits the 100 to 400 band: 150 gives CLOSE and 300 gives FAR.
        if (yeti.m_20280_(target) > 14 * 14) {
            throwType = THROW.FAR;
        } else {
            throwType = THROW.CLOSE;
        }

        this.attackTimer = 0;
        // A close throw runs for 28 counts and a far throw for 25; both release the ball on count
        // 8.
        this.attackDuration = throwType == THROW.CLOSE ? 28 : 25;
        THROW.setThrow(yeti, throwType);
    }

    @Override
    public void m_8041_() {
        this.yeti.setThrowClose(false);
        this.yeti.setThrowFar(false);
    }

    @Override
    public void m_8037_() {
        LivingEntity target = yeti.m_5448_();
        attackTimer++;

        if (target == null) {
            // Setting the counter to attackDuration ends the run, because m_8045_ needs the
            // counter to be below it.
            attackTimer = attackDuration;
        } else {
            EntityHelper.faceEntity(yeti, target, 180, 180);

            if (attackTimer == HIT_KEY) {
                Vec3 vec = EntityHelper.normalizeDist(yeti.m_20182_(), target.m_20182_());
                YetiSnowBallEntity ball = new YetiSnowBallEntity(ModEntityTypes.YETI_SNOWBALL.get(), world);
                ball.m_6021_(yeti.m_20185_() + vec.f_82479_ * 1.3, yeti.m_20186_() + 4, yeti.m_20189_() + vec.f_82481_ * 1.3);

                // dist is the horizontal length of vec. If vec were (0.6, 0, 0.8), dist would be
                // 1, so a close throw gives motion (0.9, 0, 1.2) and a far throw (1.2, 0, 1.6),
                // with vec's y divided by 5 added on top.
                double dist = Mth.m_14116_((float) (vec.f_82479_ * vec.f_82479_ + vec.f_82481_ * vec.f_82481_));
                double velocity = throwType == THROW.CLOSE ? 1.5 * dist : 2d * dist;

                ball.m_20256_(vec.m_82490_(velocity).m_82520_(0, vec.f_82480_ / 5, 0));
                ball.setShooter(yeti);
                world.m_7967_(ball);
            }
        }
    }

    @Override
    public boolean m_8045_() {
        return attackTimer < attackDuration;
    }

    private enum THROW {
        CLOSE, FAR;

        public static void setThrow(YetiEntity yeti, THROW throwType) {
            if (throwType == THROW.CLOSE) {
                yeti.setThrowClose(true);
            } else {
                yeti.setThrowFar(true);
            }
        }
    }
}

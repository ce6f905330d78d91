/*
 * Short breath attack that can begin only when curDist to a living target is above 7 and below 12,
 * and then only on a 1-in-20 roll per check. m_8056_ zeroes ANIMATION_TIMER, raises the breath
 * flag and stores the target's position raised by its m_20192_. Each m_8037_ call then advances
 * the timer, turns the dragon toward that stored point and casts a sweeping breath on some ticks.
 * m_8045_ holds until the timer reaches ANIMATION_TIME, after which m_8041_ lowers the flag.
 */
package com.evravan.nmcmobs.entities.goals.dragon.icedragon;

import com.evravan.nmcmobs.ducks.LivingEntityDuck;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.helpers.laser.RayTraceHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.icedragon.IceDragonEntity;
import com.evravan.nmcmobs.setup.init.ModParticleTypes;

import java.util.List;
import java.util.Random;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class IceDragonBreathGoal extends Goal {

    protected IceDragonEntity dragon;
    protected Level world;
    protected Random rand;

    protected int ANIMATION_TIMER = 0;

    protected int ANIMATION_TIME = 25;
    protected int ANIMATION_KEY1 = 9;
    protected int ANIMATION_KEY2 = 17;
    protected int nbAttack = 0;

    protected Vec3 targetPos;

    /**
     * Both offsets go through EntityHelper.getOffsetPosFromRot with the dragon. They differ only
     * in x, so the beam sweeps sideways while its height and reach stay fixed.
     */
    protected Vec3 startOffset = new Vec3(-0.6D, 2.5D, 4.5D);
    protected Vec3 endOffset = new Vec3(-1.8D, 2.5D, 4.5D);

    public IceDragonBreathGoal(IceDragonEntity dragon) {
        this.dragon = dragon;
        this.world = dragon.f_19853_;
        this.rand = this.world.f_46441_;
    }

    @Override
    public boolean m_8036_() {
        if (this.dragon.m_5448_() != null) {
            if (this.rand.nextInt(20) == 0) {
                LivingEntity target = this.dragon.m_5448_();
                double curDist = this.dragon.m_20270_(target);
                return curDist > 7.0D && curDist < 12.0D && target.m_6084_();
            }
        }
        return false;
    }

    private void onAttack() {

        // With the current offsets difX is 1.2 and difY and difZ are 0.
        double difX = startOffset.f_82479_ - endOffset.f_82479_;
        double difY = startOffset.f_82480_ - endOffset.f_82480_;
        double difZ = startOffset.f_82481_ - endOffset.f_82481_;

        // percentTime is (timer - 9) / 8, e.g. 0.125 at tick 10 and 0.875 at tick 16.
        double breathTime = (double) (ANIMATION_KEY2 - ANIMATION_KEY1);
        double breathCurTime = (double) (ANIMATION_TIMER - ANIMATION_KEY1);

        double percentTime = breathCurTime / breathTime;

        // Both points start from startOffset, the end moving twice as fast. At tick 10 the start x
        // is -0.45 and the end x is -0.3; at tick 16 they are 0.45 and 1.5.
        Vec3 startPos = EntityHelper.getOffsetPosFromRot(dragon, startOffset.m_82520_(difX * percentTime, difY * percentTime, difZ * percentTime));
        Vec3 endPos = EntityHelper.getOffsetPosFromRot(dragon, startOffset.m_82520_(difX * percentTime * 2, 0.0D, difZ * percentTime * 2));
        // The end keeps the y stored in m_8056_, so the beam aims at the target's height from the
        // start of the attack, not its current one.
        endPos = new Vec3(endPos.f_82479_, targetPos.f_82480_, endPos.f_82481_);

        // The direction runs from a point 2.5 above the dragon to endPos; scaled by 9 from
        // startPos, it gives the trace's far end.
        Vec3 motion = EntityHelper.normalizeDist(dragon.m_20182_().m_82520_(0.0D, 2.5D, 0.0D), endPos);
        Vec3 endTrace = startPos.m_82549_(motion.m_82490_(9.0D));

        // i takes -2.5, -1.5 and -0.5, so three rays at stacked heights below endPos's y are
        // traced, each up to 15. Entities that hitEntityInRay reports go to appliedDamage.
        for(float i = -2.5F; i < 0; i += 1.0F) {
            List<Vec3> laser = RayTraceHelper.getRayTracePoints(world, startPos, new Vec3(endTrace.f_82479_, endPos.f_82480_ + i, endTrace.f_82481_), 15.0D, false);

            RayTraceHelper.hitEntityInRay(dragon, laser, (e) -> this.appliedDamage(e));
        }
        EntityHelper.spawnParticles(world, ModParticleTypes.ICE_DRAGON_BREATH.get(), startPos, motion.m_82490_(1.2D), new Vec3(0.5D, 0.5D, 0.5D), new Vec3(0.4D, 0.4D, 0.4D), 100);
    }

    /**
     * Deals 60 damage from the dragon and calls setFrozen(200). The cast throws if the entity does
     * not implement LivingEntityDuck.
     */
    public boolean appliedDamage(LivingEntity entity) {
        entity.m_6469_(DamageSource.m_19370_(this.dragon), 60);

        ((LivingEntityDuck) entity).setFrozen(200);
        return true;
    }

    @Override
    public void m_8056_() {
        ANIMATION_TIMER = 0;
        this.dragon.setBreath(true);
        this.dragon.m_21573_().m_26573_();
        LivingEntity target = this.dragon.m_5448_();
        // m_5448_ is read without a null check, relying on m_8036_ having just found it non-null.
        this.targetPos = target.m_20182_().m_82520_(0.0D, target.m_20192_(), 0.0D);
    }

    @Override
    public void m_8041_() {
        this.dragon.setBreath(false);
    }

    @Override
    public void m_8037_() {
        ANIMATION_TIMER++;

        EntityHelper.faceVec(this.dragon, targetPos, 180, 180);

        // This call is repeated on every tick, not only once in m_8056_.
        this.dragon.m_21573_().m_26573_();

        // The timer is incremented first, so the breath is cast on ticks 10 through 16, seven
        // casts per use.
        if(ANIMATION_TIMER > ANIMATION_KEY1 && ANIMATION_TIMER < ANIMATION_KEY2) {
            this.onAttack();
        }
    }

    @Override
    public boolean m_8045_() {
        return ANIMATION_TIMER < ANIMATION_TIME;
    }

}

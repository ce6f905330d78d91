/*
 * Moves the yeti toward its target through the yeti's m_21573_ object, and holds off while
 * yeti.isDoingStuff() is true. m_8036_ passes the target's coordinates and 1.7f to m_26519_ and
 * returns its answer. m_8056_ arms a 50-count timer, m_8037_ counts it down and calls m_26573_
 * when any stop condition holds, and m_8045_ reports m_26572_.
 */
package com.evravan.nmcmobs.entities.goals.yeti;

import com.evravan.nmcmobs.entities.hostile.yeti.YetiEntity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class YetiGoCloseGoal extends Goal {
    private YetiEntity yeti;
    private Level world;
    private Random random;
    private BlockPos targetDest;
    private int timer = 0;

    public YetiGoCloseGoal(YetiEntity yeti) {
        this.yeti = yeti;
        this.world = yeti.f_19853_;
        this.random = world.f_46441_;
    }

    @Override
    public boolean m_8036_() {
        // check if the yeti has a target and is not already doing something
        if (yeti.m_5448_() == null || yeti.isDoingStuff())
            return false;

        LivingEntity target = yeti.m_5448_();

        return yeti.m_21573_().m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.7f);
    }

    @Override
    public void m_8056_() {
        LivingEntity target = yeti.m_5448_();
        if (target != null) {
            this.targetDest = new BlockPos(target.m_20185_(), target.m_20186_(), target.m_20189_());
        }
        // Fifty counts down by one per m_8037_ call, so on the fiftieth call the timer reads 0 and
        // m_26573_ is called.
        this.timer = 50;
    }

    @Override
    public void m_8041_() {
        yeti.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        timer--;
        // While f_19862_ is set, the vertical motion is replaced by 0.35 and the horizontal parts
        // are kept.
        if (yeti.f_19862_) {
            yeti.m_20334_(yeti.m_20184_().f_82479_, 0.35f, yeti.m_20184_().f_82481_);
        }

        this.targetDest = yeti.m_21573_().m_26567_();
        LivingEntity target = yeti.m_5448_();

        // The 0.5 offsets measure to the block's centre, and the result is compared with 5.
        double distanceSquare = yeti.m_20275_(targetDest.m_123341_() + 0.5f, targetDest.m_123342_() + 0.5, targetDest.m_123343_() + 0.5);

        if (distanceSquare < 5 || target == null || timer == 0) {
            yeti.m_21573_().m_26573_();
        }
        // The value 3 matches the range that the punch, smash and toss goals check, so the
        // approach stops where those goals can fire.
        if (target != null && yeti.m_20270_(target) < 3) {
            yeti.m_21573_().m_26573_();
        }
    }

    @Override
    public boolean m_8045_() {
        return yeti.m_21573_().m_26572_();
    }
}

/*
 * Runs a short punch against a nearby target. m_8036_ passes only when the yeti has a target, is
 * not busy, wins the percent roll and has an m_20270_ below 3. m_8056_ sets the punch flag and
 * resets the counter. m_8037_ counts up and deals one hit on count 6, and the run ends when the
 * counter equals 8, after which m_8041_ clears the flag.
 */
package com.evravan.nmcmobs.entities.goals.yeti;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.yeti.YetiEntity;

import java.util.Random;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class YetiQuickPunchGoal extends Goal {

    private YetiEntity yeti;
    private Level world;
    private Random random;
    private int attackTimer = 0;
    private int attackDuration = 8;
    private static final int HIT_KEY = 6;
    private float percent;

    public YetiQuickPunchGoal(YetiEntity yeti, int percent) {
        this.yeti = yeti;
        this.world = yeti.f_19853_;
        this.random = world.f_46441_;
        // A percent of 30 becomes 0.3, and m_8036_ rejects whenever nextFloat() is above it, so
        // about 30 percent of checks pass the roll.
        this.percent = percent / 100.0f;
    }

    public boolean m_8036_() {
        if (yeti.m_5448_() == null || yeti.isDoingStuff() || random.nextFloat() > this.percent)
            return false;

        LivingEntity target = yeti.m_5448_();
        if (yeti.m_20270_(target) < 3) {
            return true;
        }
        return false;
    }

    @Override
    public void m_8056_() {
        this.yeti.setPunch(true);
        this.attackTimer = 0;
    }

    @Override
    public void m_8041_() {
        this.yeti.setPunch(false);
    }

    @Override
    public void m_8037_() {
        attackTimer++;

        LivingEntity target = yeti.m_5448_();
        EntityHelper.faceEntity(yeti, target, 180, 180);

        if (target == null) {
            // Jumping straight to attackDuration makes m_8045_ return false as soon as the target
            // is gone.
            attackTimer = attackDuration;
        } else if (attackTimer == HIT_KEY && yeti.m_20270_(target) < 3) {
            // The 80 damage is dealt only on the sixth call, and only if the target is still
            // within 3.
            target.m_6469_(DamageSource.m_19370_(yeti), 10 * 8);
        }
    }

    @Override
    public boolean m_8045_() {
        return attackTimer != attackDuration;
    }

}

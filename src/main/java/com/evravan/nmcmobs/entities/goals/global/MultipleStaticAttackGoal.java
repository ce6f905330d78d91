/*
 * Base class for a Monster attack that stands still and plays out over a fixed number of ticks,
 * with subclasses supplying setAttack, onAttack and playSound. It starts only with a living target
 * within dist and a passed random roll, and m_8056_ saves the target's position. Each tick
 * advances ANIMATION_TIMER, faces the saved position, stops navigation, and calls playSound then
 * onAttack on every tick listed in ANIMATION_KEYS until the timer reaches ANIMATION_TIME.
 */
package com.evravan.nmcmobs.entities.goals.global;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;

import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class MultipleStaticAttackGoal extends Goal {

    protected Monster entity;
    protected Level world;
    protected Random rand;
    protected int ANIMATION_TIMER = 0;
    protected int[] ANIMATION_KEYS; //ticks of the animation at which onAttack() is called
    protected int ANIMATION_TIME; //duration of whole animation
    protected float dist = 2.5f;
    protected int nbAttack = 0;
    protected Vec3 targetPos;

    public MultipleStaticAttackGoal(Monster entity, int[] animationKey, int animationLength, int nbAttack) {
        this.entity = entity;
        this.world = entity.f_19853_;
        this.rand = world.f_46441_;
        this.ANIMATION_KEYS = animationKey;
        this.ANIMATION_TIME = animationLength;
        this.nbAttack = nbAttack;
        // Kept at 1 or more so nextInt(nbAttack * 2) always gets a positive bound.
        if (nbAttack <= 0) {
            this.nbAttack = 1;
        }
    }

    @Override
    public boolean m_8036_() {
        // The roll passes with chance 1/(2*nbAttack), so nbAttack 3 gives 1 in 6 per check.
        if (entity.m_5448_() != null && rand.nextInt(nbAttack * 2) == 0) {
            LivingEntity target = entity.m_5448_();
            return entity.m_20270_(target) < dist && target.m_6084_();
        }
        return false;
    }

    public abstract void setAttack(boolean attack);

    public abstract void onAttack();

    public abstract void playSound();

    @Override
    public void m_8056_() {
        ANIMATION_TIMER = 0;
        setAttack(true);
        entity.m_21573_().m_26573_();
        // Captured once, so the mob keeps facing where the target stood at start instead of
        // tracking it.
        targetPos = entity.m_5448_().m_20182_();
    }

    @Override
    public void m_8041_() {
        setAttack(false);
    }

    @Override
    public void m_8037_() {
        ANIMATION_TIMER++;
        EntityHelper.faceVec(entity, targetPos, 180.0F, 180.0F);
        entity.m_21573_().m_26573_();

        // The timer is incremented before this comparison, so only keys from 1 to ANIMATION_TIME
        // fire, and a key listed twice fires twice on that tick.
        for (int key : ANIMATION_KEYS) {
            if (ANIMATION_TIMER == key) {
                playSound();
                onAttack();
            }
        }
    }

    @Override
    public boolean m_8045_() {
        return ANIMATION_TIMER < ANIMATION_TIME;
    }
}

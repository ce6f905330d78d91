/*
 * Adds a cooldown owned by this goal and a refresh delay held on the NCWaterEntity to
 * BasicAttackGoal's start rule. The cooldown drains only while the goal is idle, one step per
 * m_8036_ call. m_8041_ reloads it with the constructor's cooldown and sets the entity's refresh
 * delay to REFRESH_COOLDOWN, a delay that any code checking isRefreshDelayActive also sees.
 */
package com.evravan.nmcmobs.entities.goals.global;

import com.evravan.nmcmobs.entities.NCWaterEntity;
import com.evravan.nmcmobs.entities.helpers.laser.RayTraceHelper;

public abstract class WaterAttackWithCooldownGoal extends BasicAttackGoal {

    private int ticksBeforeOffCooldown = 0;
    private final int cooldown;
    private boolean hasStarted = false;
    public static final int BASIC_COOLDOWN = 8;
    public static final int REFRESH_COOLDOWN = 7; //delay before being able to refresh the attack

    protected NCWaterEntity monsterEntity;

    public WaterAttackWithCooldownGoal(NCWaterEntity entity, int animationKey, int animationLength, int nbAttack, int cooldown) {
        super(entity, animationKey, animationLength, nbAttack);
        this.cooldown = cooldown;
        this.monsterEntity = entity;
    }

    @Override
    public boolean m_8036_() {
        if (!hasStarted) {
            // Counts start checks, not elapsed time: a cooldown of 20 reaches 0 on the 20th check,
            // which can then pass.
            ticksBeforeOffCooldown = Math.max(ticksBeforeOffCooldown - 1, 0);
        }

        if (this.entity.m_5448_() != null && !monsterEntity.isRefreshDelayActive() && ticksBeforeOffCooldown <= 0) {
            boolean visible = true;
            if (shouldUseWithVision()) {
                // Line of sight is tested only after the cooldown and refresh checks pass.
                visible = RayTraceHelper.canSee(this.entity, this.entity.m_5448_());
            }
            return super.m_8036_() && visible;
        }
        return false;
    }

    public boolean shouldUseWithVision() {
        return true;
    }

    public void setCooldown(int ticks) {
        ticksBeforeOffCooldown = ticks;
    }

    public void addCooldown(int ticks) {
        // A negative value shortens the wait, and the clamp in m_8036_ brings any negative total
        // back to 0 on the next idle check.
        setCooldown(ticks + ticksBeforeOffCooldown);
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        this.hasStarted = true;
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        hasStarted = false;
        setCooldown(cooldown);
        monsterEntity.setRefreshAttackDelay(REFRESH_COOLDOWN);
    }
}

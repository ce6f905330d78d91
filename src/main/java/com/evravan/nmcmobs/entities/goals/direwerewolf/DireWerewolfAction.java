/*
 * Shared base for the dire werewolf's single-shot action goals. It passes the animation key and
 * length to AnimatedActionGoal along with 8, keeps the entity typed as DireWereWolfEntity in wolf
 * for subclasses, and registers Flag.TARGET.
 */
package com.evravan.nmcmobs.entities.goals.direwerewolf;

import com.evravan.nmcmobs.entities.goals.global.AnimatedActionGoal;
import com.evravan.nmcmobs.entities.hostile.DireWereWolfEntity;

import java.util.EnumSet;

public abstract class DireWerewolfAction extends AnimatedActionGoal {
    DireWereWolfEntity wolf;

    public DireWerewolfAction(DireWereWolfEntity entity, int animationKey, int animationLength) {
        super(entity, animationKey, animationLength, 8);
        wolf = entity;

        this.m_7021_((EnumSet.of(Flag.TARGET)));
    }
}

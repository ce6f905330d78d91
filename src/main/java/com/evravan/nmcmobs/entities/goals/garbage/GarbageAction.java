/*
 * Base for Garbage goals: it passes every timing argument to AttackWithCooldownGoal and keeps the
 * GarbageEntity in garbage, so subclasses can call Garbage-specific methods.
 */
package com.evravan.nmcmobs.entities.goals.garbage;

import com.evravan.nmcmobs.entities.goals.global.AttackWithCooldownGoal;
import com.evravan.nmcmobs.entities.hostile.GarbageEntity;

public abstract class GarbageAction extends AttackWithCooldownGoal
{

	public GarbageAction(GarbageEntity entity, int animationKey, int animationLength, int nbAttack, int cooldown)
	{
		super(entity, animationKey, animationLength, nbAttack, cooldown);
		garbage = entity;
	}
	
	protected GarbageEntity garbage;
	
}

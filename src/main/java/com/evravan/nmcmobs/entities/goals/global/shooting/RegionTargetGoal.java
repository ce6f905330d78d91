/*
 * Target goal that stores a target entity class and passes the sight-check flag to TargetGoal; its
 * m_26150_ override and m_8036_ both return false for every input.
 */
package com.evravan.nmcmobs.entities.goals.global.shooting;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class RegionTargetGoal extends TargetGoal {
	
    /**
     * Entity class this goal is built for, set once in the constructor.
     */
    private final Class<? extends LivingEntity> targetType;
    private boolean init = false;
    
	public RegionTargetGoal(Mob mobIn, Class<? extends LivingEntity> targetType, boolean checkSight) {
		super(mobIn, checkSight);
		this.targetType = targetType;
	}
    
	@Override
	protected boolean m_26150_(@Nullable LivingEntity target, TargetingConditions predicate) {
		return false;
    }

    public boolean m_8036_() {
        return false;
    }

}

/*
 * Plain dog skeleton: its approach goal (speed 1.6F) sits at priority 3, below the attack and stab
 * goals at 2, and all three are given false where the corrupted variant passes true.
 */
package com.evravan.nmcmobs.entities.hostile.skeletons;

import com.evravan.nmcmobs.entities.goals.skeletons.dog.DSAttackStabGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.dog.DSAttackTargetGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.dog.DSSkeletonGoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class DogSkeletonEntity extends BaseDogSkeletonEntity
{
	public DogSkeletonEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) 
	{
		super(type, worldIn);
	}
	
	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(3, new DSSkeletonGoCloseGoal(this, 1.6F));
		this.f_21345_.m_25352_(2, new DSAttackTargetGoal(this, false));
		this.f_21345_.m_25352_(2, new DSAttackStabGoal(this, false));
		super.m_8099_();
	}
}

/*
 * Plain four-arm skeleton: its approach goal (speed 1.8F) sits at priority 3, below the attack and
 * stab goals at 2, and all three are given false where the corrupted variant passes true.
 */
package com.evravan.nmcmobs.entities.hostile.skeletons;

import com.evravan.nmcmobs.entities.goals.skeletons.fourarm.FASAttackStabGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.fourarm.FASAttackTargetGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.fourarm.FASSkeletonGoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class FourArmsSkeletonEntity extends BaseFourArmsSkeletonEntity
{
	public FourArmsSkeletonEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) 
	{
		super(type, worldIn);
	}
	
	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(3, new FASSkeletonGoCloseGoal(this, 1.8F));
		this.f_21345_.m_25352_(2, new FASAttackTargetGoal(this, false));
		this.f_21345_.m_25352_(2, new FASAttackStabGoal(this, false));
		super.m_8099_();
	}
}

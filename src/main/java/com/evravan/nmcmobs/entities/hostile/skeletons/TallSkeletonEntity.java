/*
 * Plain tall skeleton: its approach goal (speed 1.3F) sits at priority 3, below the attack and
 * stab goals at 2, with flag false on all three; the base class's stroll at 4 ranks below them
 * all.
 */
package com.evravan.nmcmobs.entities.hostile.skeletons;

import com.evravan.nmcmobs.entities.goals.skeletons.tall.TSAttackStabGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.tall.TSAttackTargetGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.tall.TSSkeletonGoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class TallSkeletonEntity extends BaseTallSkeletonEntity
{
	public TallSkeletonEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn)
	{
		super(type, worldIn);
	}
	
	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(3, new TSSkeletonGoCloseGoal(this, 1.3F));
		this.f_21345_.m_25352_(2, new TSAttackTargetGoal(this, false));
		this.f_21345_.m_25352_(2, new TSAttackStabGoal(this, false));
		super.m_8099_();
	}
}

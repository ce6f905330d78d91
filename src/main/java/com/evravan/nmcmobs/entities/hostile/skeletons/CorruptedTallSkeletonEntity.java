/*
 * Corrupted variant of BaseTallSkeletonEntity: the tall-skeleton approach goal at speed 1.3F and
 * the attack and stab goals all go in at priority 2 with flag true, ahead of the base class's
 * stroll at 4, which is added when super runs. m_6552_ keeps the base value of 10.
 */
package com.evravan.nmcmobs.entities.hostile.skeletons;

import com.evravan.nmcmobs.entities.goals.skeletons.tall.TSAttackStabGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.tall.TSAttackTargetGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.tall.TSSkeletonGoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CorruptedTallSkeletonEntity extends BaseTallSkeletonEntity
{
	public CorruptedTallSkeletonEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn)
	{
		super(type, worldIn);
	}
	
	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(2, new TSSkeletonGoCloseGoal(this, 1.3F));
		this.f_21345_.m_25352_(2, new TSAttackTargetGoal(this, true));
		this.f_21345_.m_25352_(2, new TSAttackStabGoal(this, true));
		super.m_8099_();
	}
	
	@Override
	protected int m_6552_(Player player)
	{
		return 10;
	}
}

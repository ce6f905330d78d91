/*
 * Corrupted variant of BaseDogSkeletonEntity: it adds the dog-skeleton approach goal at speed 1.6F
 * plus the attack and stab goals, all at priority 2 and all built with true, then calls super for
 * the rest. m_6552_ is fixed at 10.
 */
package com.evravan.nmcmobs.entities.hostile.skeletons;

import com.evravan.nmcmobs.entities.goals.skeletons.dog.DSAttackStabGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.dog.DSAttackTargetGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.dog.DSSkeletonGoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CorruptedDogSkeletonEntity extends BaseDogSkeletonEntity
{
	public CorruptedDogSkeletonEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) 
	{
		super(type, worldIn);
	}
	
	@Override
	protected void m_8099_()
	{
		// DogSkeletonEntity puts this goal at priority 3 and passes false to its goals; here all
		// three share priority 2.
		this.f_21345_.m_25352_(2, new DSSkeletonGoCloseGoal(this, 1.6F));
		this.f_21345_.m_25352_(2, new DSAttackTargetGoal(this, true));
		this.f_21345_.m_25352_(2, new DSAttackStabGoal(this, true));
		super.m_8099_();
	}
	
	@Override
	protected int m_6552_(Player player)
	{
		return 10;
	}
}

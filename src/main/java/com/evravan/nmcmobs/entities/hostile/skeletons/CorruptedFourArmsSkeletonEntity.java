/*
 * Corrupted variant of BaseFourArmsSkeletonEntity that adds two targeting goals to f_21346_: a
 * Player NearestAttackableTargetGoal at priority 2 and a PredatoryNearestTargetGoal at 3. It also
 * puts the four-arm approach goal (speed 1.8F) and the attack and stab goals together at priority
 * 2, each with flag true, before super adds its own goals. m_6552_ returns a fixed 10 for any
 * player.
 */
package com.evravan.nmcmobs.entities.hostile.skeletons;

import com.evravan.nmcmobs.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.fourarm.FASAttackStabGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.fourarm.FASAttackTargetGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.fourarm.FASSkeletonGoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CorruptedFourArmsSkeletonEntity extends BaseFourArmsSkeletonEntity
{
	public CorruptedFourArmsSkeletonEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) 
	{
		super(type, worldIn);
	}
	
	@Override
	protected void m_8099_()
	{
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
		this.f_21346_.m_25352_(3, new PredatoryNearestTargetGoal(this, true));
		this.f_21345_.m_25352_(2, new FASSkeletonGoCloseGoal(this, 1.8F));
		this.f_21345_.m_25352_(2, new FASAttackTargetGoal(this, true));
		this.f_21345_.m_25352_(2, new FASAttackStabGoal(this, true));
		super.m_8099_();
	}
	
	@Override
	protected int m_6552_(Player player)
	{
		return 10;
	}
}

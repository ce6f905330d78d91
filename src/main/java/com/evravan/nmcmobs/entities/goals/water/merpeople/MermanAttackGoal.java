/*
 * Adds a close-range sweep for the merman soldier on top of BasicStaticAttackGoal. m_8036_
 * requires a target within 4.5 whose m_6084_ is true while the soldier is not sitting, and
 * setAttack drives the attacking flag. onAttack knocks back and hurts every living entity in a
 * small box except players, merman soldiers and other merpeople.
 */
package com.evravan.nmcmobs.entities.goals.water.merpeople;

import com.evravan.nmcmobs.entities.goals.global.BasicStaticAttackGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.passive.merpeople.MerPeopleEntity;
import com.evravan.nmcmobs.entities.passive.merpeople.MermanSoldier;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class MermanAttackGoal extends BasicStaticAttackGoal 
{
	private float dist = 4.5f;

	public MermanAttackGoal(MermanSoldier entity, int animationKey, int animationLength, int nbAttack) 
	{
		super(entity, animationKey, animationLength, nbAttack);
	}

	@Override
    public boolean m_8036_() 
	{
		// The constructor only accepts a MermanSoldier, and these casts rely on that.
		if (((MermanSoldier)entity).isSitting())
			return false;
		if (entity.m_5448_() == null)
			return false;
		LivingEntity target = entity.m_5448_();
		return entity.m_20270_(target) < dist && target.m_6084_();
	}

	@Override
	public void playSound() 
	{
	}

	@Override
	public void setAttack(boolean flag) 
	{
		((MermanSoldier)entity).setAttacking(flag);
	}

	@Override
	public void onAttack() 
	{
		BlockPos center = entity.m_142538_();
		// The box reaches two blocks out from the soldier's block in each direction. The soldier
		// itself can fall inside it and is skipped by the MermanSoldier check; knockback is
		// applied before the 10 points passed to m_6469_.
		AABB box1 = new AABB(center.m_142082_(2, 2, 2), center.m_142082_(-2, -2, -2));

		List<LivingEntity> close = world.m_45976_(LivingEntity.class, box1);
		for (LivingEntity e : close)
		{
			if (e instanceof Player)
				continue;
			if (e instanceof MermanSoldier)
				continue;
			if (e instanceof MerPeopleEntity)
				continue;
			
			EntityHelper.knockBackEntityFromOtherEntity(entity, e, 0.2, 0.4f);
			e.m_6469_(DamageSource.m_19370_(entity), 10);
		}
	}
}

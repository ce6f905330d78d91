/*
 * Close-range sword swing for the giant. When the target is within 4 blocks (squared distance
 * below 16), the giant stops and faces the target's starting position. At tick 40 of 62 it damages
 * every LivingEntity in a box in front of it except itself. setSwing is on from m_8056_ until
 * m_8041_.
 */
package com.evravan.nmcmobs.entities.goals.giant;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.giant.GiantEntity;

import java.util.List;
import java.util.Random;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SwingSwordGoal extends Goal
{

	public SwingSwordGoal(GiantEntity giant)
	{
		this.giant = giant;
		this.world = giant.f_19853_;
		this.rand = world.f_46441_;
	}
	
	private GiantEntity giant;
	private Level world;
	private Random rand;
	private Vec3 posToHit;
	private int attackTimer = 0;
	private int maxTime = 62;
	private int hitKey = 40;
	
	@Override
	public boolean m_8036_()
	{
		LivingEntity target = giant.m_5448_();
		return target != null && !giant.isDoingThing() && giant.m_20280_(target) < 16;
	}
	
	@Override
	public void m_8056_()
	{
		attackTimer = 0;
		giant.m_21573_().m_26573_();
		posToHit = giant.m_5448_().m_20182_();
		giant.setSwing(true);
	}
	
	@Override
	public void m_8041_()
	{
		giant.setSwing(false);
	}
	
	@Override
	public boolean m_8045_()
	{
		return attackTimer < maxTime;
	}

	@Override
	public void m_8037_()
	{
		attackTimer++;
		giant.m_21573_().m_26573_();
		EntityHelper.facePos(giant, posToHit.f_82479_, posToHit.f_82480_, posToHit.f_82481_, 35, 35);
		if (attackTimer == hitKey)
		{
			// The box centre lies 4 units along the look vector and spans 3 by 3 horizontally,
			// from 1.5 below to 5 above the giant's y. For a giant at x=0 looking along +x, the
			// box covers x from 2.5 to 5.5.
			Vec3 vec = giant.m_20182_().m_82549_(giant.m_20154_().m_82490_(4));
			AABB box = new AABB(vec.f_82479_ - 1.5d, giant.m_20186_() - 1.5d, vec.f_82481_ - 1.5d, vec.f_82479_ + 1.5d, giant.m_20186_() + 5, vec.f_82481_ + 1.5d);
			List<LivingEntity> entities = world.m_45976_(LivingEntity.class, box);
			for (LivingEntity entity : entities)
			{
				if (!entity.equals(giant))
				{
					// When m_21254_ holds, m_41622_ runs on the m_21211_ item with 200 and a
					// callback that passes m_7655_, before m_6469_ applies 400.
					if (entity.m_21254_())
						entity.m_21211_().m_41622_(200, entity, (playerIn) -> {
		                    playerIn.m_21190_(entity.m_7655_());
		                });
					entity.m_6469_(DamageSource.m_19370_(giant), 400);
				}
			}
		}
	}
	
}

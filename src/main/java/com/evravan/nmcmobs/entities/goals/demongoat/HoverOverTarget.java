/*
 * Sends the demon goat to a point above its target. m_8036_ needs a target and a navigation whose
 * m_26572_() is false. m_8056_ picks a spot with offsetBlockPosInRadius(target block, 15, 15)
 * raised by 10 and paths there at speed 2.0. m_8037_ only counts calls, and m_8045_ holds while
 * the path stays active and timer remains below maxTime (140).
 */
package com.evravan.nmcmobs.entities.goals.demongoat;

import com.evravan.nmcmobs.entities.hostile.DemonGoatEntity;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class HoverOverTarget extends Goal {

	protected Monster goat;
	protected Level world;
	protected Random rand;
	
	private int timer = 0;
	private int maxTime = 140;
	
	public HoverOverTarget(DemonGoatEntity goat) {
		this.goat = goat;
		this.world = goat.f_19853_;
		this.rand = this.world.f_46441_;
		
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}
	
	@Override
	public boolean m_8036_() {
		LivingEntity target = goat.m_5448_();
		
		if (target != null && !goat.m_21573_().m_26572_()) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public void m_8056_() {
		timer = 0;
		LivingEntity target = goat.m_5448_();
		
		BlockPos targetPos = NMCUtility.offsetBlockPosInRadius(target.m_142538_(), 15,15).m_6630_(10);
		// Block coordinates are centred with +0.5 before being passed to m_26519_ with speed 2.0.
		goat.m_21573_().m_26519_((double) ((float) targetPos.m_123341_() + 0.5F), (double) ((float) targetPos.m_123342_() + 0.5F), (double) ((float) targetPos.m_123343_() + 0.5F), 2.0D);
	}
	
	@Override
	public void m_8037_() {
		timer++;
	}
	
	@Override
	public boolean m_8045_() {
		return goat.m_21573_().m_26572_() && timer < maxTime;
	}
}

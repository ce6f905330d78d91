/*
 * Moves a knight in the `CIRCLE` phase between points on a 15-block circle around its target, with
 * the points shifting as `timer` advances, while the group leader also sends one formation slot at
 * a time to strike. `reset` is called from both `m_8056_` and `m_8041_`; it clears `timer` and
 * `nextToAttack` and sets `shouldContinue`. `m_8037_` counts `timer` up and picks new circle
 * points. `m_8045_` turns false once `shouldContinue` drops, five strike rounds have been issued,
 * the phase leaves `CIRCLE` or the target is gone.
 */
package com.evravan.nmcmobs.entities.goals.knights.darkknight;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.knights.KnightsEntityBase;
import com.evravan.nmcmobs.entities.hostile.knights.KnightsEntityBase.FormationPhase;
import com.evravan.nmcmobs.entities.hostile.knights.KnightsEntityBase.FormationPosition;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class RoundArroundEnemyGoal extends Goal 
{
	private KnightsEntityBase knight;
	private Level world;
	
	private boolean shouldContinue = false;
	private float timer = 0;
	private float maxTimer = 4000;
	private int nextToAttack = 0;
	private int attackTimer = 0;
	
	private BlockPos circlePos;
	private double roundSpeed;
	private double attackSpeed;
	
	public RoundArroundEnemyGoal(KnightsEntityBase knight, double speed, double attackSpeed)
	{
		this.knight = knight;
		this.world = knight.f_19853_;
		this.roundSpeed = speed;
		this.attackSpeed = attackSpeed;
	}
	
	@Override
	public boolean m_8036_() 
	{
		if(knight.getFormationPhase() == FormationPhase.CIRCLE && knight.m_5448_() != null)
			return true;
		
		return false;
	}
	
	@Override
	public void m_8056_()
	{
		reset();
	}
	
	@Override
	public void m_8041_() 
	{
		reset();
	}
	
	@Override
	public void m_8037_() 
	{
		LivingEntity target = knight.m_5448_();
		
		// `timer` rises by exactly 1 per call from 0, so the equality holds on the call after 4000
		// increments; from then on `shouldContinue` stays false until `reset` runs.
		if(timer == maxTimer || knight.m_5448_() == null)
			shouldContinue = false;
		
		if(shouldContinue) 
		{
			timer++;
			if(knight.isLeader())
				updateFormation();
			
			// A striking knight gets no circle point; its strike flag is cleared once `m_26572_`
			// reports false, and the else branch takes over on later calls.
			if(knight.isStrinking()) 
			{
				if(!knight.m_21573_().m_26572_())
					knight.setStrike(false);
			} 
			else 
			{
				// A new point is computed when `m_26572_` is false or none is stored; if
				// `getCirclePos` returns null, no move is issued and the next call tries again.
				if(!knight.m_21573_().m_26572_() || circlePos == null) {
					circlePos = getCirclePos(target);
					if(circlePos != null)	
						knight.m_21573_().m_26519_(circlePos.m_123341_() + 0.5f, circlePos.m_123342_() + 0.5f, circlePos.m_123343_() + 0.5f, roundSpeed);
				}
			}
			
			if(knight.f_19862_)
				knight.m_21569_().m_24901_();
		}
	}
	
	private void updateFormation()
	{
		attackTimer++;
		
		// Every 140 calls the leader issues one strike, taking slots in order from `nextToAttack`
		// 0. `nextToAttack` rises even when no knight holds that slot, so `m_8045_` turns false
		// after five rounds, about 700 calls.
		if(attackTimer == 140) {
			FormationPosition pos = FormationPosition.getFromInt(nextToAttack);
			KnightsEntityBase[] knights = knight.getAllKnightGroup();
			
			nextToAttack++;
			
			for(KnightsEntityBase entity : knights) {
				if(entity != null && entity.getFormationPosition() == pos && knight.m_5448_() != null) {
					entity.setStrike(true);
					entity.m_21573_().m_5624_(knight.m_5448_(), attackSpeed);
					break;
				}
					
			}
			
			attackTimer = 0;
		}
	}
	
	public BlockPos getCirclePos(LivingEntity target) 
	{
		knight.m_21573_().m_26573_();

		// Each formation slot is offset along the circle around the target
		float angle = (0.021f * (timer + (knight.getFormationPosition().index * 50)));
		double extraX = (double)(getRadiusFromPos() * Mth.m_14031_(angle));
		double extraZ = (double)(getRadiusFromPos() * Mth.m_14089_(angle));
		
		// `x` and `z` come from the target plus the circle offset, but the starting height passed
		// to `getSurfaceLevel` is 20 above the knight's own `m_20186_`, not the target's.
		BlockPos pos = EntityHelper.getSurfaceLevel(world, new BlockPos(target.m_20185_() + 0.5d + extraX, knight.m_20186_() + 20d, target.m_20189_() + 0.5d + extraZ));
		
		if(world.m_8055_(pos.m_7494_()) == Blocks.f_49990_.m_49966_()) return null;
		
		return pos;
	}
	
	private void reset()
	{
		shouldContinue = true;
		timer = 0;
		knight.m_21573_().m_26573_();
		
		nextToAttack = 0;
	}
	
	@Override
	public boolean m_8045_() 
	{
		return shouldContinue && nextToAttack < 5 && knight.getFormationPhase() == FormationPhase.CIRCLE && knight.m_5448_() != null;
	}
	
	private int getRadiusFromPos()
	{
		// Fixed at 15 whatever the formation slot, so every slot shares one circle and differs
		// only by angle.
		return 15;
	}
}

/*
 * Flying form of the circling behaviour. In the `CIRCLE` phase a death knight is pushed straight
 * at points 10 blocks above its target on a 15-block circle, by passing a vector of length 0.55 to
 * `m_20334_`. Meanwhile the leader sends one formation slot every 20 calls to strike, with a
 * random `Strike`. `reset`, run from `m_8056_` and `m_8041_`, restarts `timer` and `nextToAttack`.
 * `m_8045_` returns false after five strike rounds, when `shouldContinue` drops or when the target
 * is gone, and unlike the start check it does not look at the phase.
 */
package com.evravan.nmcmobs.entities.goals.knights.deathknight;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.knights.DeathKnightsEntity;
import com.evravan.nmcmobs.entities.hostile.knights.KnightsEntityBase;
import com.evravan.nmcmobs.entities.hostile.knights.KnightsEntityBase.FormationPhase;
import com.evravan.nmcmobs.entities.hostile.knights.KnightsEntityBase.FormationPosition;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class RoundArroundEnemyGoal extends Goal
{
	private DeathKnightsEntity knight;
	private Random rand;
	
	private boolean shouldContinue = false;
	private float timer = 0;
	private float maxTimer = 4000;
	private int nextToAttack = 0;
	private int attackTimer = 0;
	
	private BlockPos circlePos;
	private double roundSpeed;
	private double attackSpeed;
	
	public RoundArroundEnemyGoal(DeathKnightsEntity knight, double speed, double attackSpeed)
	{
		this.knight = knight;
		this.rand = knight.f_19853_.f_46441_;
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
		
		if(timer == maxTimer || knight.m_5448_() == null)
			shouldContinue = false;
		
		if(shouldContinue) 
		{
			timer++;
			if(knight.isLeader())
				updateFormation();
			
			if(knight.isStrinking()) 
			{
				if(!knight.getFlyManager().hasPath())
					knight.setStrike(false);
			} 
			else 
			{
				// A point is picked on one call and steered toward on later calls; a new one is
				// picked only after the old one is dropped on arrival, so the knight advances
				// around the circle in hops.
				if(circlePos == null)
					circlePos = getCirclePos(target);
				else {
						// Any fly manager path is cleared on every steering call, before the
						// direct push below.
						knight.getFlyManager().clearPath();
						
						double speed = 0.55;
						
						double dx = circlePos.m_123341_() + 0.5f - knight.m_20185_();
						// Half of `m_20206_` is added to the vertical gap, so the aim point sits
						// that much above the block's centre.
						double dy = (circlePos.m_123342_() + 0.5f - knight.m_20186_()) + knight.m_20206_() / 2;
						double dz = circlePos.m_123343_() + 0.5f - knight.m_20189_();						
						
						// Normalising keeps the push at length 0.55: with `dx` 3, `dy` 0 and `dz`
						// 4, `dist` is 5 and the push is (0.33, 0, 0.44).
						double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
						
						double mx = (dx / dist) * speed;
						double my = (dy / dist) * speed;
						double mz = (dz / dist) * speed;
						knight.m_20334_(mx, my, mz);
						
						EntityHelper.faceBlock(knight, circlePos, 80f, 80f);
						
						// The point counts as reached within 0.6 times `m_20205_` plus `m_20206_`;
						// for values 1 and 2 that is 1.8.
						if(dist < (knight.m_20205_() + knight.m_20206_()) * 0.6) {
							circlePos = null;
						}
				}
			}
		}
	}
	
	private void updateFormation()
	{
		attackTimer++;
		
		// Strikes come every 20 calls here, so the five rounds allowed by `m_8045_` take about 100
		// calls.
		if(attackTimer >= 20) {
			FormationPosition pos = FormationPosition.getFromInt(nextToAttack);
			KnightsEntityBase[] knights = knight.getAllKnightGroup();
			
			nextToAttack++;
			
			for(KnightsEntityBase entity : knights) {
				if(entity != null && entity.getFormationPosition() == pos && knight.m_5448_() != null) {
					// The chosen knight gets a random `Strike` drawn from the world's random and a
					// fly path to the target's `m_142538_` position at `attackSpeed`; only the
					// first knight holding the slot is used.
					entity.setStrike(true);
					((DeathKnightsEntity) entity).setStrikeType(DeathKnightsEntity.Strike.getRandomStrike(rand));
					((DeathKnightsEntity) entity).getFlyManager().setPath(knight.m_5448_().m_142538_(), attackSpeed);
					break;
				}
			}
			
			attackTimer = 0;
		}
	}
	
	public BlockPos getCirclePos(LivingEntity target) 
	{
		// At 0.025 per call and 50 calls per slot index, neighbouring slots sit 1.25 radians
		// apart, and a full turn takes about 251 calls.
		float angle = (0.025f * (timer + (knight.getFormationPosition().index * 50)));
		double extraX = (double)(getRadiusFromPos() * Mth.m_14031_(angle));
		double extraZ = (double)(getRadiusFromPos() * Mth.m_14089_(angle));
		
		// No surface lookup is done here: the point is placed 10 above the target's `m_20186_`,
		// whatever blocks are there.
		return new BlockPos(target.m_20185_() + 0.5d + extraX, target.m_20186_() + 10f, target.m_20189_() + 0.5d + extraZ);
	}
	
	private void reset()
	{
		shouldContinue = true;
		timer = 0;
		knight.getFlyManager().clearPath();
		
		nextToAttack = 0;
	}
	
	@Override
	public boolean m_8045_() 
	{
		return shouldContinue && nextToAttack < 5 && knight.m_5448_() != null;
	}
	
	private int getRadiusFromPos()
	{
		return 15;
	}
}

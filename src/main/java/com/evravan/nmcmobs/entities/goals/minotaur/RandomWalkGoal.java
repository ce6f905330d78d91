/*
 * Makes a minotaur without a target wander. m_8036_ picks a random surface spot within ten blocks
 * and checks that navigation returns a path to it, and m_8056_ sets a fixed horizontal velocity
 * toward it with the WALK animation. m_8037_ reapplies that velocity, raising vertical motion at
 * obstacles, until the minotaur nears the spot, gains a target or stalls.
 */
package com.evravan.nmcmobs.entities.goals.minotaur;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.MinotaurEntity;
import com.evravan.nmcmobs.entities.hostile.MinotaurEntity.Animation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.Path;

public class RandomWalkGoal extends MinotaurBaseGoal {

	private Boolean shouldContinue = false;
	private double motionX = 0, motionZ = 0, dist = 0;
	private BlockPos toGo;
	/**
	 * m_8036_ starts with a chance of 1 in probability per call, so the value must be positive for
	 * rand.nextInt.
	 */
	private int probability;
	public RandomWalkGoal(MinotaurEntity entity, int probability) {
		super(entity);
		this.probability = probability;
	}

	@Override
	public boolean m_8036_() {
		if (minotaur.m_5448_() == null && rand.nextInt(probability) == 0) {
			if (minotaur.m_20069_() || !minotaur.m_20096_()) return false;
			//Get random spot in a 21x21 block area around the entity
			int x = (int) (rand.nextInt(21) - 10 + minotaur.m_20185_());
			int z = (int) (rand.nextInt(21) - 10 + minotaur.m_20189_());
			int y = getSurface(x, z);
			if (y == 0) return false;
			this.toGo = new BlockPos(x, y, z);
			Path newPath = minotaur.m_21573_().m_7864_(toGo, 1);
			if (newPath == null) return false;
			minotaur.m_21573_().m_26573_();
			return true;
		}
		return false;
	}

	/**
	 * Scans y from 255 down to 1 and returns one above the first block passing m_60815_. It
	 * returns 0 when water's default state is met first or nothing is found, and m_8036_ treats 0
	 * as no spot.
	 */
	private int getSurface(int x, int z) {
		for (int i = 255; i > 0; i--) {
			if (world.m_8055_(new BlockPos(x, i, z)).m_60815_()) {
				return i + 1; //Return the position above the surface
			}
			else if (world.m_8055_(new BlockPos(x, i, z)) == Blocks.f_49990_.m_49966_()) return 0; //Dont walk on water
		}
		return 0; //No solid ground found in this column
	}

	@Override
	public void m_8056_() {
		dist = minotaur.m_20275_(toGo.m_123341_() + 0.5F, toGo.m_123342_(), toGo.m_123343_() + 0.5F);
		// A unit heading times the movement speed, so the walk stays slower than the charge.
		double length = Math.sqrt(dist), speed = minotaur.m_21133_(Attributes.f_22279_);
		// An offset of (3, 4) with length 5 and speed 0.25 gives motionX 0.15 and motionZ 0.2.
		motionX = ((double)toGo.m_123341_() + 0.5 - minotaur.m_20185_()) / length * speed;
		motionZ = ((double)toGo.m_123343_() + 0.5 - minotaur.m_20189_()) / length * speed;
		shouldContinue = true;
		EntityHelper.setEntityMotion(minotaur, motionX, minotaur.m_20184_().f_82480_, motionZ);
		minotaur.resetTimer();
		minotaur.setAnimation(Animation.WALK);
	}

	@Override
	public void m_8037_() {
		minotaur.m_146922_(EntityHelper.rotateFromPos(minotaur, toGo.m_123341_() + 0.5F, toGo.m_123343_() + 0.5F));
		dist = minotaur.m_20275_(toGo.m_123341_() + 0.5F, minotaur.m_20186_(), toGo.m_123343_() + 0.5F);
		// Stops once the m_20275_ value drops below 6 or a target appears, though the motion below
		// is still applied for this update.
		if (dist < 6) this.shouldContinue = false;
		if (minotaur.m_5448_() != null) this.shouldContinue = false;
		// A zero actual velocity on an axis the goal is driving means the walk has stalled. If the
		// diagonal block ahead at m_20186_ height passes m_60815_, vertical motion becomes 0.4;
		// otherwise the walk ends.
		if ((minotaur.m_20184_().f_82479_ == 0 && motionX != 0) || (minotaur.m_20184_().f_82481_ == 0 && motionZ != 0)) { //If x or z motion failure
			int prevX = (motionX < 0) ? -1 : 1; //Getting the heading in terms of north south east west
			int prevZ = (motionZ < 0) ? -1 : 1;
			if (world.m_8055_(new BlockPos(minotaur.m_20185_() + prevX, minotaur.m_20186_(), minotaur.m_20189_() + prevZ)).m_60815_())
				EntityHelper.setEntityMotion(minotaur, minotaur.m_20184_().f_82479_, 0.4F, minotaur.m_20184_().f_82481_);
			else this.shouldContinue = false;
		}
		EntityHelper.setEntityMotion(minotaur, motionX, minotaur.m_20184_().f_82480_, motionZ);
	}
	
	@Override
	public boolean m_8045_() {
		return shouldContinue;
	}

}

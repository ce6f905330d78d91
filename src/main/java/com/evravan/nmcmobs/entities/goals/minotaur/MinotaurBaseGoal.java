/*
 * Shared base for the minotaur goals, holding the minotaur, its level from f_19853_ and that
 * level's f_46441_ random; its own m_8036_ always returns false and m_8045_ always returns true,
 * so subclasses override them.
 */
package com.evravan.nmcmobs.entities.goals.minotaur;

import com.evravan.nmcmobs.entities.hostile.MinotaurEntity;

import java.util.Random;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class MinotaurBaseGoal extends Goal {

	protected MinotaurEntity minotaur;
	protected Level world;
	protected Random rand;
	
	public MinotaurBaseGoal(MinotaurEntity entity) {
		this.minotaur = entity;
		this.world = entity.f_19853_;
		this.rand = this.world.f_46441_;
	}
	
	@Override
	public boolean m_8036_() {
		return false;
	}
	
	@Override
	public boolean m_8045_() {
		return true;
	}
}

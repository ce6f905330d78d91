/*
 * Tempt goal for tamed gryphons only: it starts when the gryphon is tamed and TemptGoal's own
 * check passes, and in that case it also calls setLanding.
 */
package com.evravan.nmcmobs.entities.goals.gryphon;

import com.evravan.nmcmobs.entities.passive.gryphon.GryphonEntity;

import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.item.crafting.Ingredient;

public class FollowStickGoal extends TemptGoal
{
	protected final GryphonEntity creature;
	public FollowStickGoal(GryphonEntity creatureIn, double speedIn, boolean scaredByPlayerMovementIn, Ingredient temptItemsIn)
	{
		// TemptGoal takes the ingredient before the scared flag, the reverse of this constructor's
		// parameter order.
		super(creatureIn, speedIn, temptItemsIn, scaredByPlayerMovementIn);
		this.creature = creatureIn;
	}

	@Override
	public boolean m_8036_()
	{
		if (! creature.isTamed()) return false;
		
		if (super.m_8036_())
		{
			creature.setLanding();
			return true;
		}
			
		return false;
	}
	
}

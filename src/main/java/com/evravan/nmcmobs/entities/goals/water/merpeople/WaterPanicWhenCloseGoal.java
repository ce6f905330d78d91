/*
 * Makes a seated mer entity flee the nearest player within 6 units. It finds the closest player,
 * passes it to m_6703_, resets the mer state, and then lets WaterPanicGoal's m_8036_ look for an
 * escape point. Creatures that are not MerPeopleEntity skip the sitting test.
 */
package com.evravan.nmcmobs.entities.goals.water.merpeople;

import com.evravan.nmcmobs.entities.goals.water.WaterPanicGoal;
import com.evravan.nmcmobs.entities.passive.merpeople.MerPeopleEntity;

import java.util.List;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class WaterPanicWhenCloseGoal extends WaterPanicGoal 
{
	public WaterPanicWhenCloseGoal(PathfinderMob creature, double speedIn) 
	{
		super(creature, speedIn);
	}

	int radius = 6;
	@Override
	public boolean m_8036_()
	{
		if (creature instanceof MerPeopleEntity)
			if (!((MerPeopleEntity)creature).isSitting())
				return false;

		AABB box = new AABB(creature.m_20185_() - radius, creature.m_20186_() - radius, creature.m_20189_() - radius, creature.m_20185_() + radius, creature.m_20186_() + radius, creature.m_20189_() + radius);
		List <Player> players = creature.f_19853_.m_45976_(Player.class, box);

		if (players.size() == 0)
			return false;

		// Starting from Integer.MAX_VALUE lets the first real distance replace it; because the
		// comparison is strict, the earlier player in the list wins a tie.
		double minDist = Integer.MAX_VALUE;
		Player player = players.get(0);
		for (int i = 0; i < players.size(); ++i)
		{
			double distance = creature.m_20280_(players.get(i));
			if (distance < minDist)
			{
				minDist = distance;
				player = players.get(i);
			}
		}

		if (player.m_7500_())
			return false;

		// Treat the closest player as the attacker to flee from
		creature.m_6703_(player);
		// These side effects happen before the base check, so they remain even when no escape
		// point is found.
		if (creature instanceof MerPeopleEntity)
			((MerPeopleEntity) creature).resetState();
		return super.m_8036_();
	}
}

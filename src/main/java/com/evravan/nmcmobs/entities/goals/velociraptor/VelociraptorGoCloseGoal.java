/*
 * Extends GoCloseGoal so a velociraptor heads for its current target, but only while isDoingStuff
 * is false and the navigator's m_26572_ check is false.
 */
package com.evravan.nmcmobs.entities.goals.velociraptor;

import com.evravan.nmcmobs.entities.goals.global.GoCloseGoal;
import com.evravan.nmcmobs.entities.hostile.VelociraptorEntity;

import net.minecraft.world.entity.LivingEntity;

public class VelociraptorGoCloseGoal extends GoCloseGoal 
{
	protected VelociraptorEntity creature;
	public VelociraptorGoCloseGoal(VelociraptorEntity creature, double speed) 
	{
		super(creature, speed);
		this.creature = creature;
	}

	@Override
	public boolean m_8036_() 
	{
		if (creature.m_21573_().m_26572_())
            return false;
		if (creature.m_5448_() != null && !(creature.isDoingStuff()))
		{
			LivingEntity target = creature.m_5448_();
			// The path request is made here, during the check itself, so a true result means the
			// raptor has already been routed to the target's current x, y, z at speed.
			return creature.m_21573_().m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), speed);
		}
		else
		{
			return false;
		}
	}
}

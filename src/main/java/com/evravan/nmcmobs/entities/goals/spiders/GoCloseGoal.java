/*
 * Moves a spider toward its target only when the target is far. m_8036_ returns whatever m_26519_
 * reports for the target's coordinates at the stored speed, but only once m_20270_ to the target
 * exceeds 30; otherwise it returns false. m_8045_ always returns false, so all of the work happens
 * inside the start check.
 */
package com.evravan.nmcmobs.entities.goals.spiders;

import com.evravan.nmcmobs.entities.hostile.SpiderBaseEntity;

import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class GoCloseGoal extends Goal {
    
    private SpiderBaseEntity spiderEntity;
    private Random rand;
    private Level world;
    private double speed;

    public GoCloseGoal(SpiderBaseEntity spiderEntity, double speed) {
        this.spiderEntity = spiderEntity;
        this.world = spiderEntity.m_20193_();
        this.rand = world.m_5822_();
        this.speed = speed;
    }

    @Override
	public boolean m_8036_() {
		
        LivingEntity pray = spiderEntity.m_5448_();
		
        if(pray == null) {
			return false;
		}
		else {
            double x = pray.m_20185_(), y = pray.m_20186_(), z = pray.m_20189_();
            double distSq = spiderEntity.m_20270_(pray);
            if(distSq > 30F)
                return spiderEntity.m_21573_().m_26519_(x, y, z, speed);    
		}
        
        return false;
    }

    @Override
    public boolean m_8045_() {
        return false;
    }
}

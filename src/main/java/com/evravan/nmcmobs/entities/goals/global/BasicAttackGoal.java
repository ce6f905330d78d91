/*
 * Base for short animated melee attacks. m_8036_ rolls a chance and checks that the target is
 * closer than range and passes m_6084_(). m_8056_ resets the counter and calls setAttack(true).
 * Each m_8037_ call advances ANIMATION_TIMER, stops movement and faces the target. When the
 * counter equals ANIMATION_KEY, the subclass's playSound runs, and so does onAttack if the target
 * is still in range. m_8045_ ends the run once the counter reaches ANIMATION_TIME, and m_8041_
 * calls setAttack(false).
 */
package com.evravan.nmcmobs.entities.goals.global;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;

import java.util.Random;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public abstract class BasicAttackGoal extends Goal {
	
	/** Basic mob used for re face entity. */
	protected Mob entity;
	
	/** World field */
    protected Level world;
    
    /** Determine if the animation timer should still run. */
    protected int ANIMATION_TIMER;
    
    /** Key animation to determine when to use skills */
    protected int ANIMATION_KEY;
    
    /** The total time used by the animation. */
    protected int ANIMATION_TIME;
    
    /** The random number generator from the entity */
    protected Random rand;
    
    protected float range = 2.5F;
    
    protected int attackChance;
	
	public BasicAttackGoal(Mob entityIn, int animationKey, int animationLength, int nbAttackIn)
	{
		this.entity = entityIn;
		this.world = entity.f_19853_;
		this.rand = world.f_46441_;
		this.ANIMATION_KEY = animationKey;
		this.ANIMATION_TIME = animationLength;
		this.attackChance = nbAttackIn;
		// attackChance is kept at 1 or more so that nextInt(attackChance*2) always gets a positive
		// bound; a count of 0 or below becomes 1.
		if (nbAttackIn <= 0) attackChance = 1;
	}
	
	@Override
	public boolean m_8036_() {
		// The roll passes with a chance of 1 in 2*attackChance; for example, a count of 3 gives
		// nextInt(6) == 0, one in six.
		if (this.entity.m_5448_() != null && this.rand.nextInt(this.attackChance*2) == 0)
		{
			LivingEntity target = this.entity.m_5448_();
			return this.entity.m_20270_(target) < this.range && target.m_6084_();
		}
		return false;
	}
	
	protected abstract void setAttack(boolean isAttacking);
	
	protected abstract void onAttack(LivingEntity entity);
	
	protected abstract void playSound();
	
	/** Set the entity facing when locking on player */
    protected void setFacing(Entity target) {
        EntityHelper.faceEntity(this.entity, target, 60000.0F, 60000.0F);
    }

	@Override
	public void m_8056_() {
		this.ANIMATION_TIMER = 0;
		this.setAttack(true);
		this.entity.m_21573_().m_26573_();
	}
	
	@Override
    public void m_8041_() {
    	this.setAttack(false);
    }
	
	@Override
	public void m_8037_() {
		this.ANIMATION_TIMER++;
        LivingEntity target = this.entity.m_5448_();
        
        this.entity.m_21573_().m_26573_();
        
        if (target != null)
        {
        	this.setFacing(target);
        	
        	// A key of 0 or below never matches, because the counter is incremented before this
        	// comparison. A key above ANIMATION_TIME is never reached either, since m_8045_ ends
        	// the run at that value.
        	if (this.ANIMATION_TIMER == ANIMATION_KEY)
            {
        		this.playSound();
        		// The distance is checked again at the key, so the sound still plays when the
        		// target has moved out of reach, but onAttack does not run.
        		if (this.entity.m_20270_(target) < this.range)
        			this.onAttack(target);
            }
        }
	}
	
	@Override
	public boolean m_8045_() {
		return this.ANIMATION_TIMER < this.ANIMATION_TIME;
	}
}

/*
 * Base for animated attacks aimed at a fixed spot. m_8036_ uses the same chance and reach test as
 * BasicAttackGoal, with nbAttack and dist in their place. m_8056_ records where the target stood
 * in targetPos. Each m_8037_ call advances ANIMATION_TIMER, turns the mob toward that saved
 * position rather than the live target, and stops movement. At ANIMATION_KEY, playSound and
 * onAttack run with no further reach check, and m_8045_ ends the run once the counter reaches
 * ANIMATION_TIME.
 */
package com.evravan.nmcmobs.entities.goals.global;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;

import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class BasicStaticAttackGoal extends Goal {
	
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
    
    protected float dist = 2.5F;
    
    protected int nbAttack = 0;
    
    protected Vec3 targetPos;
	
	public BasicStaticAttackGoal(Mob entityIn, int animationKey, int animationLength, int nbAttackIn)
	{
		this.entity = entityIn;
		this.world = entity.f_19853_;
		this.rand = world.f_46441_;
		this.ANIMATION_KEY = animationKey;
		this.ANIMATION_TIME = animationLength;
		this.nbAttack = nbAttackIn;
		// nbAttack is raised to 1 when given 0 or less, so that nextInt(nbAttack*2) has a positive
		// bound; a value of 2 makes the start roll one in four.
		if (nbAttackIn <= 0) nbAttack = 1;
	}
	
	@Override
	public boolean m_8036_() {
		if (this.entity.m_5448_() != null && this.rand.nextInt(this.nbAttack*2) == 0)
		{
			LivingEntity target = this.entity.m_5448_();
			return this.entity.m_20270_(target) < this.dist && target.m_6084_();
		}
		return false;
	}
	
	public abstract void setAttack(boolean isAttacking);
	
	public abstract void onAttack();
	
	public abstract void playSound();

	@Override
	public void m_8056_() {
		this.ANIMATION_TIMER = 0;
		this.setAttack(true);
		this.entity.m_21573_().m_26573_();
		
		// With no target at start, targetPos keeps whatever value it held before this run.
		if (this.entity.m_5448_() == null) return;
		this.targetPos = this.entity.m_5448_().m_20182_();
	}
	
	@Override
    public void m_8041_() {
    	this.setAttack(false);
    }
	
	@Override
	public void m_8037_() {
		this.ANIMATION_TIMER++;
        
        EntityHelper.faceVec(this.entity, this.targetPos, 180f, 180f);        
        this.entity.m_21573_().m_26573_();
        
        // onAttack receives no target, so any hit test is left to the subclass; unlike
        // BasicAttackGoal, nothing here compares dist at the key.
        if (this.ANIMATION_TIMER == ANIMATION_KEY)
        {
    		this.playSound();
    		this.onAttack();
        }
	}
	
	@Override
	public boolean m_8045_() {
		return this.ANIMATION_TIMER < this.ANIMATION_TIME;
	}
}

package com.evravan.nmcmobs.entities.goals.global;

import com.evravan.nmcmobs.api.IAnimatedActions;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.apache.commons.lang3.NotImplementedException;
import org.checkerframework.checker.nullness.qual.NonNull;

/**
 * Abstract action goal to determine actions of 
 * the monster that are driven by an animation.
 * 
 * Basically used to help on actions such as stomps, stuns, 
 * searching and even attacks that doesn't need range and such.
 */
public abstract class AnimatedActionGoal extends Goal {
	/** The monster entity */
	protected NCMonsterEntity entity;
	
	/** World field */
    protected Level world;
    
    /** Determine if the animation timer should still run. */
    protected int ANIMATION_TIMER;
    
    /** Key animation to determine when to use skills */
    protected final int ANIMATION_KEY;
    
    /** The total time used by the animation. */
    protected final int ANIMATION_TIME;
    
    /** The random number generator from the entity */
    protected Random rand;
    
    /** Use this field when no animation keys are performed. */
    public static final int NO_ANIMATION_KEY = -1;
    
    /**
     * Instead of using a single key, it uses multiple keys.
     * Use {@link #getMultipleAnimationKeys()} to perform tasks.
     */
    public static final int USES_MULTIPLE_ANIMATION_KEYS = -2;
    
    /** Special value for goal cool down */
    public static final int DEFAULT_COOLDOWN = 8;
    
    /** Cooldown timer for each task */
    private final int cooldown;
    
    /** Field used to determine if the 
     * cooldown is expired.
     */
    private int timer = 0;
    
    /**
     * Valued used to check if the entity is
     * already animating.
     */
    private IAnimatedActions animatedEntity;
    
    /**
     * Standard constructor
     * 
     * @throws NotImplementedException throws if entity does not implement {@link IAnimatedActions}
     * 
     * @param entityIn The entity
     * @param animationKey The key. If performing multiple keys then use {@link #USES_MULTIPLE_ANIMATION_KEYS}.
     * @param animationLength The animation time.
     */
    public AnimatedActionGoal(NCMonsterEntity entityIn, int animationKey, int animationLength) {
    	// A cooldown of 0 means the countdown in m_8036_ never blocks this goal.
    	this(entityIn, animationKey, animationLength, 0);
    }
    
    public AnimatedActionGoal(NCMonsterEntity entityIn, int animationKey, int animationLength, int cooldown) {
    	// Checked before the cast below, so a wrong entity fails at construction with a clear
    	// message.
    	if (!(entityIn instanceof IAnimatedActions)) {
    		throw new NotImplementedException("Entity " + entityIn.m_142081_() + " did not implement IAnimatedActions!");
    	}
    	
    	this.entity = entityIn;
    	this.ANIMATION_KEY = animationKey;
    	this.ANIMATION_TIMER = 0;
    	this.ANIMATION_TIME = animationLength;
        this.world = entityIn.m_183503_();
        this.rand = this.entity.m_21187_();
        this.cooldown = cooldown;
        this.animatedEntity = (IAnimatedActions) entityIn;
    }
    
    /**
     * Starts the action and essentially stops the entity
     * and sets the entity flag for the field that calls
     * the animation to run.
     */
    @Override
	public void m_8056_() {
		this.setFlag(true);
		this.entity.m_21573_().m_26573_();
		ANIMATION_TIMER = 0;
		this.playSoundOnStart();
	}
    
    @Override
    public void m_8041_() {
    	this.setFlag(false);
    	// The cooldown is armed here and counted down only in m_8036_.
    	this.timer = this.cooldown;
    	this.playSoundOnStop();
    }
    
    /**
     * @return {@code true} if the animation timer is currently
     * less than or equal to the animation time.
     */
    @Override
    public boolean m_8045_() {
        // Uses <=, so the goal runs ANIMATION_TIME + 1 advances: a length of 20 ends once the
        // timer reaches 21. If shouldAnimationTimerTick never returns true, this stays true.
        return ANIMATION_TIMER <= ANIMATION_TIME;
    }
    
    /**
     * {@return Whether to use the goal}
     * 
     * <p>If on cooldown, will not be executed and quickly
     * returned false.
     * 
     * <p>If animation is occupied, will not be executed and 
     * quickly returned false.
     */
    public boolean m_8036_()
    {
    	// Decremented before the test, so a cooldown of N blocks N - 1 checks: DEFAULT_COOLDOWN of
    	// 8 blocks 7, then the 8th check can pass. Math.max keeps it from going below 0.
    	this.timer = Math.max(0, this.timer - 1);
    	
    	if (this.timer > 0 || this.animatedEntity.isAnimationOccupied()) {
    		return false;
    	}
    	
    	return true;
    }
    
    /**
     * {@return True if in range to perform the action}
     */
    protected final boolean isWithinRange(Vec3 vec, double dist) {
    	// A null position is neither within nor out of range, because both checks return false for
    	// it.
    	if (vec == null) {
    		return false;
    	}
    	
    	// Compares squared values, so a dist of 4 tests against 16.
    	return this.entity.m_20238_(vec) <= (dist * dist);
    }
    
    /**
     * {@return True if not in range to perform the action}
     */
    protected final boolean isOutOfRange(Vec3 vec, double dist) {
    	if (vec == null) {
    		return false;
    	}
    	
    	return this.entity.m_20238_(vec) >= (dist * dist);
    }
    
    /**
     * {@return Whether to let the goal animation tick}
     */
    public boolean shouldAnimationTimerTick() {
    	return true;
    }
    
    /**
     * Main function used to determine the state of the entity
     * while the action animates.
     * 
     * Will call the following during the timer:
     * <br>
     * <li> If using single animation keys, will play/execute on {@link #ANIMATION_KEY}
     * <li> If using multiple animation keys, will play/execute on each key 
     * found in {@link #getMultipleAnimationKeys()}.
     * <br><br>
     * <li> If {@link #shouldFaceTarget(LivingEntity)} is true, will call {@link #setFacing(Entity)}.
     */
    @Override
    public void m_8037_() {
    	// Keys are matched against this timer. If it stops advancing, no key fires and the goal
    	// does not end on its own.
    	if (this.shouldAnimationTimerTick()) {
    		this.ANIMATION_TIMER++;
    	}
    	
        this.entity.m_21573_().m_26573_();
        LivingEntity target = this.entity.m_5448_();
        
        if (this.shouldLockOnTarget(target))
        {
        	this.setFacing(this.entity.m_5448_());
        }
        
        if (!this.hasMultipleAnimationKeys()) {
        	// The timer starts at 0 and is advanced before this test, so a key of 0,
        	// NO_ANIMATION_KEY or USES_MULTIPLE_ANIMATION_KEYS never matches here.
        	if(this.ANIMATION_TIMER == ANIMATION_KEY)
            {
        		this.playSoundAtAction();
        		this.performAction();
            }
        }
        else {
        	int[] keyFrames = this.getMultipleAnimationKeys();
        	
        	// The default key array is empty, so turning on hasMultipleAnimationKeys without
        	// overriding getMultipleAnimationKeys throws on the first call.
        	if (keyFrames == null || keyFrames.length == 0) {
        		throw new NotImplementedException("Goal " + this.getClass().toString() + " did not implement #hasMultipleAnimationKeys");
        	}
        	
        	if (!this.isValuesRanged()) 
        	{
        		// Each matching entry fires, so a repeated key fires twice in the same call.
        		for (int i : keyFrames) {
                	if(this.ANIMATION_TIMER == i)
                    {
                		this.playSoundAtMultipleAction(i);
                		this.performMultipleAction(i);
                    } 
                }
        	}
        	else 
        	{
        		if (keyFrames.length % 2 != 0) {
        			throw new NotImplementedException("Goal " + this.getClass().toString() + " must have an even number of key array frame");
        		}
        		
        		// Sorted in place before pairing, so pairs come from sorted order: { 14, 4, 12, 5
        		// } becomes ranges 4 to 5 and 12 to 14. The returned array itself is left sorted.
        		Arrays.sort(keyFrames);
        		for (int i = 0; i < keyFrames.length; i+=2) {
        			int x = keyFrames[i];
        			int y = keyFrames[i+1];
        			
        			// Bounds are inclusive and the action fires on every call inside them. The
        			// argument passed is the pair's index (0, 2, ...), not a frame, so range 12 to
        			// 14 at index 2 fires three times with 2.
        			if (x <= ANIMATION_TIMER && y >= ANIMATION_TIMER) {
        				this.playSoundAtMultipleAction(i);
                		this.performMultipleAction(i);
        			}
        		}
        	}
        }
    }
    
    /** {@code false} by default. If {@code true}, the {@link #getMultipleAnimationKeys()}
     * returns values in ranges where the animation frames must be set in pair.<br>
     * <br>
     * For example, the {@link #getMultipleAnimationKeys()} returns { 4, 5, 12 ,14 }
     * and returns{@code true}, then we will animate rannges with times
     * 4 to 5 and also 12 to 14.
     * @return {@code false}
     * */
    public boolean isValuesRanged() {
    	return false;
    }
    
    /** {@code false} by default. If {@code true}, the
     * animation goal will use multiple animation keys
     * instead of just one.<br>
     * <br>
     * If using multiple animation kets, it will then initialize
     * {@link #performMultipleAction(int)}
     * 
     * @return {@code false}
     * */
    public boolean hasMultipleAnimationKeys() {
    	return false;
    }
    
    /** Used to create multiple animation
     * keys to use multiple actions in one animation instead
     * of just animation. Empty by default.
     * 
     * @return Array of integer keys
     * @see #hasMultipleAnimationKeys()
     * @see #performMultipleAction
     */
    public @NonNull int[] getMultipleAnimationKeys() {
    	return new int[0];
    }
    
    /** {@return Whether the enemy can set facing}
     * <br>
     * Also used to determine wether the target
     * exists and use {@link #shouldFaceTarget(LivingEntity)}
     * to lock in on target.
     */
    private final boolean shouldLockOnTarget(LivingEntity target) {
    	if (target == null) {
        	return false;
        }
    	
    	return this.shouldFaceTarget(target);
    }

	/** Determine if should face the target. 
	 * 
	 * <p>Completely dependent
	 * on what each goal should do.
	 * 
	 * @param target – The target to check if valid for locking on.
	 */
	protected abstract boolean shouldFaceTarget(LivingEntity target);
    
    /** Set the entity facing when locking on player */
    protected void setFacing(Entity target) {
        EntityHelper.faceEntity(this.entity, target, 60000.0F, 60000.0F);
    }
    
    /** Set boolean flag for the animated entity field */
    protected abstract void setFlag(boolean isActive);
    
    /** Needs to be implemented to perform the action
     * of the key animatuon
     */
    protected void performAction()
    {}
    
    /** Needs to be implemented to play a sound during 
     * the key animation
     */
    protected void playSoundAtAction()
    {}
    
    /** Needs to be implemented to play a sound at the 
     * start of the animation
     */
    protected void playSoundOnStart()
    {}
    
    /** Needs to be implemented to play a sound at the 
     * end of the animation
     */
    protected void playSoundOnStop()
    {}
    
    /** Needs to be implemented to perform the action
     * of the key animatuon
     */
    protected void performMultipleAction(int frames)
    {}
    
    /** Needs to be implemented to play a sound during 
     * the key animation
     */
    protected void playSoundAtMultipleAction(int frames)
    {}
}

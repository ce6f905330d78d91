/*
 * A SharkEntity subclass that adds two synced laser flags, CHARGING_LASER and LASERING, written
 * through setCharging and setLasering and read by isCharging, isLasering and the attack animation.
 * Its own goals, including SharkChargingLaserGoal and SharkLaseringGoal, are registered ahead of
 * the parent's. Two animation controllers run side by side: one plays swimming from limb movement,
 * the other picks bite, laser charge or laser loop from the flags.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.goals.water.shark.SharkChargingLaserGoal;
import com.evravan.nmcmobs.entities.goals.water.shark.SharkLaseringGoal;
import com.evravan.nmcmobs.entities.goals.water.shark.SharkNearestAttackableTargetGoal;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;

public class LaserSharkEntity extends SharkEntity
{
    protected static final EntityDataAccessor<Boolean> CHARGING_LASER = SynchedEntityData.m_135353_(LaserSharkEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> LASERING = SynchedEntityData.m_135353_(LaserSharkEntity.class, EntityDataSerializers.f_135035_);
    protected int biteTime = 13;

    public LaserSharkEntity(EntityType<? extends WaterAnimal> type, Level level)
    {
        super(type, level);
    }

	@Override
    protected void m_8097_()
    {
        // Both flags are defined before super.m_8097_ runs and start false, so neither laser
        // animation shows until a setter turns one on.
        this.f_19804_.m_135372_(CHARGING_LASER, false);
		this.f_19804_.m_135372_(LASERING, false);
    	super.m_8097_();
    }

    @Override
    protected void m_8099_()
    {
        // These goals are added before super.m_8099_, so the parent's registrations come after
        // them; SharkLaseringGoal gets priority 100, the lowest rank of those added here.
        this.f_21346_.m_25352_(3, new SharkNearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(1, new SharkChargingLaserGoal(this));
        this.f_21345_.m_25352_(100, new SharkLaseringGoal(this));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 5.0, 10));
        super.m_8099_();
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
        // Swimming is set only when limb swing is at or beyond ±0.15; inside that band nothing new
        // is set and CONTINUE is still returned.
        if (!(event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F))
            event.getController().setAnimation(new AnimationBuilder().addAnimation("swimming", ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
	protected int m_6552_(Player player)
    {
        // Fixed value for any player.
        return 45000;
    }

    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event)
    {
		// Checked in the order bite, charging, lasering, so bite wins if several flags are set;
		// with none set the cache is cleared and STOP returned.
		if (this.getBiting())
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("bite", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		}
        if (this.f_19804_.m_135370_(CHARGING_LASER))
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("laserbeam", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
        if (this.f_19804_.m_135370_(LASERING))
        {
        	event.getController().setAnimation(new AnimationBuilder().addAnimation("laserbeamloop", ILoopType.EDefaultLoopTypes.LOOP));
        	return PlayState.CONTINUE;
        }
		event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimationData animationData)
    {
        // Both controllers use a zero transition and are evaluated separately, so a bite or laser
        // animation can play alongside swimming.
        animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
        animationData.addAnimationController(new AnimationController(this, "attackController", 0, this::predicateAttack));
    }

	public boolean isDoingThing()
    {
        // swimAround comes from the parent; any of the three being true makes this return true.
        return swimAround || this.isCharging() || this.isLasering();
    }

    public void setCharging(boolean charging)
    {
        this.f_19804_.m_135381_(CHARGING_LASER, charging);
    }

    public void setLasering(boolean lasers)
    {
        this.f_19804_.m_135381_(LASERING, lasers);
    }

    @Override
    public boolean isCharging()
    {
		// Overrides the parent's isCharging so it reports the CHARGING_LASER flag.
		return (this.f_19804_.m_135370_(CHARGING_LASER));
	}
	
	public boolean isLasering()
	{
		return (this.f_19804_.m_135370_(LASERING));
	}
}

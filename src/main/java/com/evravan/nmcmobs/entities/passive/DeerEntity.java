/*
 * Abstract base for deer that shares goals, a kick attack and eating state, and leaves the choice
 * of animation to subclasses through predicate. Two values mark the deer as busy. The first is
 * eatingTimer, which m_8024_ copies from the eat goal and which the client sets to 40 on event 10
 * and counts down in m_8107_. The second is the synced ATTACKING byte, written by KickGoal.
 * doingSomething combines them and gates DeerGoCloseGoal, so a deer does not start approaching its
 * target while eating or kicking.
 */
package com.evravan.nmcmobs.entities.passive;

import com.evravan.nmcmobs.entities.NCAnimalEntity;
import com.evravan.nmcmobs.entities.goals.global.BasicAttackGoal;
import com.evravan.nmcmobs.entities.goals.global.GoCloseGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.EatBlockGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public abstract class DeerEntity extends NCAnimalEntity {

	public DeerEntity(EntityType<? extends Animal> type, Level worldIn) {
		super(type, worldIn);
	}
	
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
	
	/**
	 * Remaining count of the eating state; any positive value makes doingSomething return true.
	 */
	protected int eatingTimer;
    /**
     * Assigned only in m_8099_, so m_8024_ relies on goals having been registered before it runs.
     */
    protected EatBlockGoal eatGrassGoal;
    
    /**
     * 0 means idle and 1 means kicking; it is written only through KickGoal.setAttack.
     */
    protected static final EntityDataAccessor<Byte> ATTACKING = SynchedEntityData.m_135353_(DeerEntity.class, EntityDataSerializers.f_135027_);

	@Override
	protected void m_8099_() {
		// Does not call super, so only the goals listed here come from this method;
		// HurtByTargetGoal goes into f_21346_ rather than f_21345_.
		f_21345_.m_25352_(0, new FloatGoal(this));
		f_21345_.m_25352_(0, new DeerGoCloseGoal());
		f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1.0d));
		f_21345_.m_25352_(1, new BreedGoal(this, 1.0D));
		f_21345_.m_25352_(2, new KickGoal());
		f_21345_.m_25352_(3, this.eatGrassGoal = new EatBlockGoal(this));
		f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		f_21346_.m_25352_(1, new HurtByTargetGoal(this));
	}
	
    @Override
    protected void m_8097_() {
    	this.f_19804_.m_135372_(ATTACKING, (byte)0);
        super.m_8097_();
    }
    
    @Override
    protected void m_8024_() {
        // Copies the eat goal's counter on each call so that eatingTimer follows it.
        this.eatingTimer = this.eatGrassGoal.m_25213_();
        super.m_8024_();
    }
    
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7822_(byte id) {
        // Event id 10 starts a 40-count eating state that m_8107_ counts down; any other id goes
        // to super.
        if (id == 10) {
        	this.eatingTimer = 40;
        } else
        	super.m_7822_(id);
    }
    
    @Override
    public void m_8107_() {
        // Counted down by one per call on the f_46443_ side and never below 0; for example, 40
        // reaches 0 after 40 calls.
        if (this.f_19853_.f_46443_)
            this.eatingTimer = Math.max(0, this.eatingTimer - 1);

        super.m_8107_();
    }

    @Override
    public void registerControllers(AnimationData animationData) {
		animationData.addAnimationController(new AnimationController(this, "movementController", 0.0F, this::predicate));
	}
	
	/**
	 * Subclasses pick each animation and can use doingSomething or ATTACKING to do so.
	 */
	protected abstract PlayState predicate(AnimationEvent<DeerEntity> event);

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
	
	public boolean doingSomething() {
		// True while the timer is above 0 or ATTACKING is non-zero.
		return this.eatingTimer > 0 || this.f_19804_.m_135370_(ATTACKING) != (byte)0; 
	}
	
	/**
	 * The kick attack passes 10, 32 and 2 to BasicAttackGoal and mirrors its attacking state into
	 * ATTACKING through setAttack.
	 */
	private class KickGoal extends BasicAttackGoal {

		public KickGoal() {
			super(DeerEntity.this, 10, 32, 2);
		}

		@Override
		public boolean m_8036_() {
			// Refuses to start while a kick is already flagged, then defers to BasicAttackGoal's
			// own checks.
			return DeerEntity.this.f_19804_.m_135370_(ATTACKING) == 0 && super.m_8036_();
		}
		
		@Override
		protected void setAttack(boolean bool) {
			DeerEntity.this.f_19804_.m_135381_(ATTACKING, (byte)(bool ? 1 : 0));
		}

		@Override
		protected void setFacing(Entity target) {
	         Vec3 pos = DeerEntity.this.m_20182_();
	         // The vector from EntityHelper.normalizeDist passes through m_82548_, and the deer
	         // then faces the point one such step from its own position, with 60000.0F given for
	         // both limits.
	         Vec3 direction = EntityHelper.normalizeDist(pos, target.m_20182_()).m_82548_();
	         EntityHelper.faceVec(entity, pos.m_82549_(direction), 60000.0F, 60000.0F);	
		}

		@Override
		protected void playSound() {
		}

		@Override
		protected void onAttack(LivingEntity target) {
			// Calls the target's m_6469_ with 3.0F and a DamageSource built from this deer.
			target.m_6469_(DamageSource.m_19370_(DeerEntity.this), 3.0F);
		}
	}
	
	private class DeerGoCloseGoal extends GoCloseGoal {

		public DeerGoCloseGoal() {
			super(DeerEntity.this, 1.2d);
		}

		@Override
		public boolean m_8036_() {
			LivingEntity target = DeerEntity.this.m_5448_();

			// Starts only when a target exists, the deer is neither eating nor kicking, and
			// GoCloseGoal agrees; the null check comes first, so super is never reached without a
			// target.
			return target != null && !doingSomething() && super.m_8036_();
		}
	}
}

/*
 * Defines a trident-armed merman that retaliates against players who hurt it and hunts monsters
 * and piranhas, on top of the shared merpeople base. A synced ATTACKING flag links the parts: the
 * attack goal can raise it through setAttacking, the server tick counts down while it is set and
 * then deals the hit and clears it, and the client animation predicate reads it to pick the attack
 * clip. Sex is fixed at 0 and written to synced data at construction.
 */
package com.evravan.nmcmobs.entities.passive.merpeople;

import com.evravan.nmcmobs.entities.goals.water.merpeople.MermanAttackGoal;
import com.evravan.nmcmobs.entities.goals.water.merpeople.SitDryBlockGoal;
import com.evravan.nmcmobs.entities.goals.water.merpeople.WaterPanicWhenCloseGoal;
import com.evravan.nmcmobs.entities.hostile.PiranhaEntity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class MermanSoldier extends MerPeopleEntity {
	/**
	 * Synced so the client-side animation predicate sees attack state decided on the server.
	 */
	private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(MermanSoldier.class, EntityDataSerializers.f_135035_);

	private static final int ATTACK_TIME = 20;
	private int attackTick = 20;
	
	public MermanSoldier(EntityType<? extends MerPeopleEntity> type, Level level) {
		super(type, level);
		// Writes the fixed sex value into synced data, so SEX must already be defined by the time
		// this runs.
		this.f_19804_.m_135381_(SEX, getSex());
	}
	
	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Registered after the parent's entries with default false, so a freshly spawned merman
		// starts idle.
		this.f_19804_.m_135372_(ATTACKING, false);
	}
	
	@Override
	protected void m_8099_() {
		// Lower numbers win, so panicking near danger outranks attacking; the attack and approach
		// goals share priority 2.
		this.f_21345_.m_25352_(0, new WaterPanicWhenCloseGoal(this, 10.0D));
		this.f_21345_.m_25352_(1, new TryFindWaterGoal(this));
		this.f_21345_.m_25352_(2, new MermanAttackGoal(this, 25, 40, 0));
		// The approach radius is taken from the follow-range attribute, which is 10 in
		// setCustomAttributes.
		this.f_21345_.m_25352_(2, new MoveTowardsTargetGoal(this, 16D, (float) this.m_21133_(Attributes.f_22277_)));
		this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 5.0D, 10));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(10, new SitDryBlockGoal(this, false));
		// Target order: retaliate against a player who hurt it, then nearby monsters, then
		// piranhas.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[] { Player.class }));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Monster.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, PiranhaEntity.class, true));
	}
	
	public static AttributeSupplier.Builder setCustomAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 225D) 
				.m_22268_(Attributes.f_22279_, 5D)
				.m_22268_(Attributes.f_22281_, 7D)
				.m_22268_(Attributes.f_22283_, 4D)
				.m_22268_(Attributes.f_22277_, 10D)
				.m_22268_(ForgeMod.SWIM_SPEED.get(), 3.75D)
				.m_22268_(Attributes.f_22278_, 2D);
	}
	
	@Override
	protected <E extends IAnimatable> PlayState movePredicate(AnimationEvent<E> event) {
		String type = "standing_with_trident";
		
		// Attack beats swimming, swimming beats sitting, and standing is the fallback; limb swing
		// above 0.15 counts as moving.
		if(isAttacking()) {
			type = "attack_with_trident";
		} else if (Math.abs(event.getLimbSwingAmount()) > 0.15F) {
			type = "swim_with_trident";
		} else if(isSitting()) {
			type = "sit_with_trident";
		}
		
		event.getController().setAnimation(new AnimationBuilder().addAnimation(type, ILoopType.EDefaultLoopTypes.LOOP));
		
		return PlayState.CONTINUE;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		
		// Targeting and damage run only on the server.
		if(this.f_19853_.m_5776_()) return;
		
		// Drops a target that is the merman itself so it never attacks itself.
		if(this.m_5448_() != null && this.m_5448_() == this) {
			this.m_6710_(null);
			return;
		}
		
		// The hit lands once the attack countdown runs out, then the countdown restarts
		if(this.isAttacking() && this.m_5448_() != null) {
			// Post-decrement compares before subtracting, so from 20 the hit lands on the 21st
			// attacking tick. The counter keeps its value between attacks and is reset to 20 only
			// after a hit.
			if(this.attackTick-- == 0) {
				this.f_19804_.m_135381_(ATTACKING, false);
				this.m_7327_(this.m_5448_());
				this.attackTick = ATTACK_TIME;
			}
		}
	}
	
	@Override
	public int getSex() {
		return 0;
	}

	@Override
	public boolean isAttacking() {
		return this.f_19804_.m_135370_(ATTACKING);
	}

	public void setAttacking(boolean flag) {
		this.f_19804_.m_135381_(ATTACKING, flag);
	}
	
	@Override
	public void m_142687_(Entity.RemovalReason reason) {
        // Only delegates to the parent.
        super.m_142687_(reason);
    }
}

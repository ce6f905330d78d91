/*
 * Crying variant of the mer mob whose goals are CryGoal, SitDryBlockGoal with true, and
 * GoToBeachGoal, in falling priority. A synced CRYING flag, set through setCrying, drives the
 * animation: the cry loop plays while crying or sitting, otherwise swim or standing as in the
 * parent. Sex and variant are fixed at 1 and 3 by overriding the getters.
 */
package com.evravan.nmcmobs.entities.passive.merpeople;

import com.evravan.nmcmobs.entities.goals.water.merpeople.CryGoal;
import com.evravan.nmcmobs.entities.goals.water.merpeople.GoToBeachGoal;
import com.evravan.nmcmobs.entities.goals.water.merpeople.SitDryBlockGoal;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class MermaidCrying extends MerPeopleEntity {
	private static final EntityDataAccessor<Boolean> CRYING = SynchedEntityData.m_135353_(MermaidCrying.class, EntityDataSerializers.f_135035_);

	public MermaidCrying(EntityType<? extends MerPeopleEntity> type, Level worldIn) {
		super(type, worldIn);
		// Copies the fixed sex 1 into synced SEX, because the parent's m_7380_ saves the synced
		// value rather than calling getSex.
		this.f_19804_.m_135381_(MerPeopleEntity.SEX, this.getSex());
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(CRYING, false);
	}

	@Override
	protected void m_8099_() {
		// No call to super, so only these three goals run, with CryGoal at priority 0 taking
		// precedence.
		this.f_21345_.m_25352_(0, new CryGoal(this));
		this.f_21345_.m_25352_(1, new SitDryBlockGoal(this, true));
		this.f_21345_.m_25352_(2, new GoToBeachGoal(this, 6.0D, 30, 20));
	}

	@Override
	protected <E extends IAnimatable> PlayState movePredicate(AnimationEvent<E> event) {
		final AnimationController<E> controller = event.getController();

		String type = "standing";

		if (this.isCrying() || this.isSitting()) {
			type = "cry";
		} else {
			if (Math.abs(event.getLimbSwingAmount()) > 0.15F) {
				type = "swim";
			}
		}

		controller.setAnimation(new AnimationBuilder().addAnimation(type, ILoopType.EDefaultLoopTypes.LOOP));

		return PlayState.CONTINUE;
	}

	public boolean isCrying() {
		return this.f_19804_.m_135370_(CRYING);
	}

	public void setCrying(boolean flag) {
		this.f_19804_.m_135381_(CRYING, flag);
	}

	public int getSex() {
		return 1;
	}

	/**
	 * Also what gets saved under "type", since the parent's m_7380_ writes getVariance().
	 */
	@Override
	public int getVariance() {
		return 3;
	}

	/**
	 * Only restarts the timer with a maxTimer of 1000–1999; position, sitting flag and seat stay
	 * as they were. Because the parent's m_8107_ calls resetState, its random sit-ending roll does
	 * not stop this mob from sitting.
	 */
	public void resetState() {
		timer = 0;
		maxTimer = this.f_19796_.nextInt(1000) + 1000;
	}

	@Override
	public void m_142687_(Entity.RemovalReason reason) {
		super.m_142687_(reason);

	}
}

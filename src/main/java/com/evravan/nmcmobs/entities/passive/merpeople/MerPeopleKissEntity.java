/*
 * Kissing variant of the mer mob whose only goal is KissGoal. A synced KISSING flag, false by
 * default and set through setKissing, makes the animation predicate play the kiss clip once.
 * Otherwise the predicate stops the controller. getSex always reports 2, outside the 0–1 range the
 * parent draws into synced data.
 */
package com.evravan.nmcmobs.entities.passive.merpeople;

import com.evravan.nmcmobs.entities.goals.water.merpeople.KissGoal;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class MerPeopleKissEntity extends MerPeopleEntity {
	private static final EntityDataAccessor<Boolean> KISSING = SynchedEntityData.m_135353_(MerPeopleKissEntity.class, EntityDataSerializers.f_135035_);

	public MerPeopleKissEntity(EntityType<? extends MerPeopleEntity> type, Level worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void m_8099_() {
		// super is not called, so none of the parent's panic, swim, look or sit goals are
		// registered.
		this.f_21345_.m_25352_(5, new KissGoal(this));
	}

	/**
	 * Sets only two attribute values, with the first at 2000 against the parent's 100.
	 */
	public static AttributeSupplier.Builder setCustomAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 2000.0D)
				.m_22268_(Attributes.f_22279_, 2.0D);
	}

	@Override
	protected <E extends IAnimatable> PlayState movePredicate(AnimationEvent<E> event) {
		if (this.f_19804_.m_135370_(KISSING)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.merpeople.kiss", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
			return PlayState.CONTINUE;
		}
		// Returning STOP leaves the controller with no clip while not kissing, unlike the parent's
		// standing loop.
		return PlayState.STOP;
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(KISSING, false);
	}

	@Override
	public int getSex() {
		return 2;
	}

	public void setKissing(boolean flag) {
		this.f_19804_.m_135381_(KISSING, flag);
	}
}

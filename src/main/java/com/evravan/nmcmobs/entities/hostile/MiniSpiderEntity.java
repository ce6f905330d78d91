/*
 * A small spider mob built on SpiderBaseEntity that adds retaliation, a melee attack and a leap on
 * top of the parent's goals, defines its attribute values and a fixed reward, and plays a walk
 * loop only while its legs move.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.goals.global.BetterMeleeAttackGoal;
import com.evravan.nmcmobs.entities.goals.spiders.LeapAtTargetSpiderGoal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class MiniSpiderEntity extends SpiderBaseEntity
{
	// Start the animation factory to register the animations for this class
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
	
	public MiniSpiderEntity(EntityType<? extends MiniSpiderEntity> type, Level level)
	{
		super(type, level);
	}
	
	@Override
	protected void m_8099_()
	{
		// super.m_8099_ runs first, so these three goals are added after whatever the parent
		// registers.
		super.m_8099_();
		
		// Setup the AI goals
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		// Melee at priority 2 ranks ahead of the leap at 3, while HurtByTargetGoal sits at 1 in
		// f_21346_.
		this.f_21345_.m_25352_(2, new BetterMeleeAttackGoal(this, 2.2D, 4, true));
		this.f_21345_.m_25352_(3, new LeapAtTargetSpiderGoal(this, 0.35F));
	}
	
	public static AttributeSupplier.Builder setCustomAttributes()
	{
		// Static, so it is called without an instance; it sets five attribute values on the
		// builder from Mob.m_21552_.
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 8000D)
				.m_22268_(Attributes.f_22279_, 0.3D)
				.m_22268_(Attributes.f_22281_, 800D)
				.m_22268_(Attributes.f_22277_, 40D)
				.m_22268_(Attributes.f_22283_, 2.5D);
	}

	@Override
	protected int m_6552_(Player player)
	{
		// Fixed 10000 for any player.
		return 10000;
	}
	
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
    	// Walk plays only when limb swing is at or beyond ±0.15; below that nothing is set, as
    	// there is no idle loop, and CONTINUE is still returned.
    	if (!(event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F))
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.mini_spider.walk", ILoopType.EDefaultLoopTypes.LOOP));
		}
        return PlayState.CONTINUE;
    }

    @Override
	public void registerControllers(AnimationData animationData)
    {
    	// A single controller with zero transition runs predicate.
    	animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
    }

    @Override
	public AnimationFactory getFactory()
    {
        return this.factory;
    }
}

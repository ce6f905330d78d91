/*
 * A slow water mob with three layers of movement: goals pick random swim targets and glances, the
 * steering class below turns a target into speed, yaw and a vertical push, and the custom travel
 * step turns that into drag-damped motion. The sub-hitbox manager holds the shared state. It is
 * built in the constructor, filled from createHitboxes, refreshed after every parent step and
 * cleared on death. A GeckoLib controller loops swim while moving and idle otherwise.
 */
package com.evravan.nmcmobs.entities.passive;

import com.evravan.nmcmobs.entities.NCWaterEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.util.IComplexHitboxEntity;
import com.evravan.nmcmobs.util.SubHitboxManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Peaceful giant whale. It wanders slowly through the water and never attacks; its length is made
 * of the main body plus three WHALE_PART sub-hitboxes (one ahead, two behind) kept in line with its
 * heading by SubHitboxManager, in the KillerWhaleEntity pattern.
 */
public class BlueWhaleEntity extends NCWaterEntity implements IComplexHitboxEntity
{
	SubHitboxManager hitbox;
	AnimationFactory factory = GeckoLibUtil.createFactory(this);

	public BlueWhaleEntity(EntityType<? extends NCWaterEntity> type, Level worldIn)
	{
		super(type, worldIn);
		this.f_19811_ = true;
		this.hitbox = new SubHitboxManager(this);
		this.f_21342_ = new MoveHelperController(this);
	}

	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		// These goals are added after the parent's. The swim goal uses speed modifier 1 and
		// interval 40, and its lower number gives it priority over both look goals.
		this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1, 40));
		this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 12));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
	}

	public static AttributeSupplier.Builder createAttributes()
	{
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 12000D).m_22268_(Attributes.f_22279_, 0.6D)
				.m_22268_(Attributes.f_22278_, 999D).m_22268_(Attributes.f_22277_, 32D);
	}

	@Override
	protected int m_6552_(Player player)
	{
		return 50;
	}

	/**
	 * Swims in water like the killer whale (slow acceleration, 10% drag per tick, slight sinking);
	 * on land the parent travel applies.
	 */
	@Override
	public void m_7023_(Vec3 travelVector)
	{
		if (this.m_6142_() && this.m_20069_())
		{
			this.m_19920_(0.01F, travelVector);
			this.m_6478_(MoverType.SELF, this.m_20184_());
			// The push is added, the whale moves, then the velocity is cut by a tenth. With a
			// steady per-tick push p the velocity settles at 9p, since 0.9 × (9p + p) = 9p, so the
			// whale covers 10p per tick.
			this.m_20256_(this.m_20184_().m_82490_(0.9D));
			// With the steering's +0.0045 while the eyes are under water, the net vertical pull is
			// 0.0005 per tick downward.
			this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
		}
		else
		{
			super.m_7023_(travelVector);
		}
	}

	@Override
	protected PathNavigation m_6037_(Level world)
	{
		return new WaterBoundPathNavigation(this, world);
	}

	/**
	 * Breathes under water without limit.
	 */
	@Override
	protected void m_6229_(int airSupply) { }

	@Override
	public void registerControllers(AnimationData data)
	{
		// The 2 is the transition length in ticks when the predicate switches between swim and
		// idle.
		data.addAnimationController(new AnimationController(this, "movementController", 2, this::predicate));
	}

	public <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
	{
		if (event.isMoving())
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("swim", ILoopType.EDefaultLoopTypes.LOOP));
		}
		else
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
		}
		return PlayState.CONTINUE;
	}

	@Override
	public AnimationFactory getFactory()
	{
		return this.factory;
	}

	@Override
	public void m_6667_(DamageSource pCause)
	{
		super.m_6667_(pCause);
		// This runs after the parent's death handling, so the parts leave the world with the whale
		// and do not linger as loose hit targets.
		this.hitbox.removeFromWorld();
	}

	@Override
	public void m_8107_()
	{
		super.m_8107_();
		// This runs after the parent's step, so the parts are placed for the position and heading
		// reached this tick.
		this.hitbox.update();
	}

	@Override
	public List<SubHitboxEntity> createHitboxes()
	{
		// Index 0 is the head, 1 and 2 the tail; updateHitboxPos uses the same order.
		List<SubHitboxEntity> newList = new ArrayList<>();
		newList.add(new SubHitboxEntity(ModEntityTypes.WHALE_PART.get(), this.f_19853_));
		newList.add(new SubHitboxEntity(ModEntityTypes.WHALE_PART.get(), this.f_19853_));
		newList.add(new SubHitboxEntity(ModEntityTypes.WHALE_PART.get(), this.f_19853_));
		return newList;
	}

	/**
	 * The parts are as wide as the body (5 blocks at size 1), so they sit 5 blocks ahead and 5 and
	 * 10 blocks behind, scaled by the whale's size; only x and z follow the heading.
	 */
	@Override
	public void updateHitboxPos()
	{
		Vec3 direction = hitbox.calcDirection();
		// At size 0.5 the head part sits 2.5 blocks ahead and the tail parts 2.5 and 5 blocks
		// behind. The y value is always passed as 0.
		float size = this.getPercentSize();
		Vec3 head = direction.m_82490_(5.0D * size);
		hitbox.setPos(0, head.f_82479_, 0.0D, head.f_82481_);
		Vec3 tail1 = direction.m_82490_(-5.0D * size);
		hitbox.setPos(1, tail1.f_82479_, 0.0D, tail1.f_82481_);
		Vec3 tail2 = direction.m_82490_(-10.0D * size);
		hitbox.setPos(2, tail2.f_82479_, 0.0D, tail2.f_82481_);
	}

	/**
	 * Swims toward the wanted position, turning slowly (at most 10 degrees a tick).
	 */
	static class MoveHelperController extends MoveControl
	{
		private final BlueWhaleEntity whale;

		MoveHelperController(BlueWhaleEntity whale)
		{
			super(whale);
			this.whale = whale;
		}

		@Override
		public void m_8126_()
		{
			if (this.whale.m_204029_(FluidTags.f_13131_))
			{
				this.whale.m_20256_(this.whale.m_20184_().m_82520_(0.0D, 0.0045D, 0.0D));
			}

			// Steering happens only while a move is requested and the path is unfinished.
			// Otherwise the speed drops straight to 0.
			if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.whale.m_21573_().m_26571_())
			{
				float speed = (float)(this.f_24978_ * this.whale.m_21133_(Attributes.f_22279_));
				// Speed closes an eighth of the gap to the target each tick. With attribute 0.6
				// and modifier 1 it goes 0, then 0.075, then 0.140625.
				this.whale.m_7910_(Mth.m_14179_(0.125F, this.whale.m_6113_(), speed));
				double xOffset = this.f_24975_ - this.whale.m_20185_();
				double yOffset = this.f_24976_ - this.whale.m_20186_();
				double zOffset = this.f_24977_ - this.whale.m_20189_();

				if (yOffset != 0.0D)
				{
					double mag = Math.sqrt(xOffset * xOffset + yOffset * yOffset + zOffset * zOffset);
					// The vertical push is speed times the upward share of the direction times
					// 0.03. A target straight above at speed 0.6 adds 0.018 per tick.
					this.whale.m_20256_(this.whale.m_20184_().m_82520_(0.0D, (double)this.whale.m_6113_() * (yOffset / mag) * 0.03D, 0.0D));
				}

				if (xOffset != 0.0D || zOffset != 0.0D)
				{
					// atan2 measures from +x, and subtracting 90 converts that to yaw, where 0
					// faces +z. A target along +x gives -90. At 10 degrees a tick, a half turn
					// takes 18 ticks.
					float angle = (float)(Mth.m_14136_(zOffset, xOffset) * (double)(180F / (float)Math.PI)) - 90.0F;
					this.whale.m_146922_(this.m_24991_(this.whale.m_146908_(), angle, 10.0F));
					// Body yaw copies the head yaw so the body does not lag behind the turn.
					this.whale.f_20883_ = this.whale.m_146908_();
				}
			}
			else
			{
				this.whale.m_7910_(0.0F);
			}
		}
	}
}

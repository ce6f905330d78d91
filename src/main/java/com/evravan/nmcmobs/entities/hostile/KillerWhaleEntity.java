/*
 * A hostile water mob whose swimming, biting animation and multi-part hitbox are driven from a few
 * overridden hooks. Goals added in m_8099_ handle targeting, the chomp and chase attacks and idle
 * swimming, while MoveHelperController and m_7023_ turn the chosen destination into velocity, yaw
 * and damping. A synced BITE flag, defined in m_8097_ and written through setBite, is what
 * predicate reads to pick the bite, swim or idle loop. SubHitboxManager holds the extra hitboxes:
 * createHitboxes fixes their indices, updateHitboxPos places each index relative to the body,
 * m_8107_ calls update every step and m_6667_ removes them.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.NCWaterEntity;
import com.evravan.nmcmobs.entities.goals.killer_whale.KillerWhaleChaseGoal;
import com.evravan.nmcmobs.entities.goals.killer_whale.KillerWhaleChompGoal;
import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.util.IComplexHitboxEntity;
import com.evravan.nmcmobs.util.SubHitboxManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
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

public class KillerWhaleEntity extends NCWaterEntity implements IComplexHitboxEntity
{
	/**
	 * Both constants are passed to KillerWhaleChompGoal in m_8099_ as its second and third
	 * arguments; this class reads neither itself.
	 */
	public static final int BITE_DURATION = 10;
	public static final int BITE_KEY = 7;
	
	// Variables for synced fields
	private static final EntityDataAccessor<Boolean> BITE = SynchedEntityData.m_135353_(KillerWhaleEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Built in the constructor with this entity; m_8107_ and m_6667_ use it after their super
	 * calls, so it must exist before either of them runs.
	 */
	SubHitboxManager hitbox;
	// Start the animation factory to register the animations for this class
	AnimationFactory factory = GeckoLibUtil.createFactory(this);

	public KillerWhaleEntity(EntityType<? extends NCWaterEntity> type, Level worldIn)
	{
		super(type, worldIn);
		this.f_19811_ = true;
		this.hitbox = new SubHitboxManager(this);
		// Replaces the inherited move control, so every destination the navigation sets is turned
		// into motion by MoveHelperController.m_8126_.
		this.f_21342_ = new MoveHelperController(this);
	}
	
	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		
		// Setup the AI goals
		
		// Nearest attackable target.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 1, true, false,
				(entity) -> !(entity instanceof SubHitboxEntity) ));
		
		// Hurt by target, but DO NOT ask for other whales to attack the target.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		
		// Melee bite attack
		this.f_21345_.m_25352_(1, new KillerWhaleChompGoal(this, BITE_KEY, BITE_DURATION, 2, 8));
		
		
		// Lower numbers rank first: the chomp goal at 1, this chase at 2, then random swimming at
		// 4, looking at players at 5 and looking around at 6.
		this.f_21345_.m_25352_(2, new KillerWhaleChaseGoal(this));
		this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1, 8));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6));
	}
	
	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// Starts as false, so predicate shows swim or idle until setBite(true) is called.
		this.f_19804_.m_135372_(BITE, false);
	}

	@Override
	protected int m_6552_(Player player)
	{
		// Fixed value for any player; the argument is ignored.
		return 800;
	}

	public void setBite(boolean toggle)
	{
		// Writes the synced flag that isBiting and predicate read.
		this.f_19804_.m_135381_(BITE, toggle);
	}

	public static AttributeSupplier.Builder setCustomAttributes()
	{
		// Sets five attribute values on the builder from Mob.m_21552_; the 0.85 under f_22279_ is
		// the value MoveHelperController multiplies by its speed modifier.
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 8000D).m_22268_(Attributes.f_22279_, 0.85D)
				.m_22268_(Attributes.f_22278_, 999D).m_22268_(Attributes.f_22281_, 80D).m_22268_(Attributes.f_22277_, 100D);
	}
	
	@Override
	public void m_7023_(Vec3 touchedVector)
	{		
		// The custom path runs only when both m_6142_ and m_20069_ hold; in every other case the
		// parent's m_7023_ handles movement.
		if (this.m_6142_() && this.m_20069_())
		{
			// Accelerates along touchedVector with factor 0.01, then moves by the resulting
			// velocity before damping it.
			this.m_19920_(0.01F, touchedVector);
	         this.m_6478_(MoverType.SELF, this.m_20184_());
	         // Velocity keeps 90% each call, so 0.2 along x becomes 0.18, then 0.162; when m_5448_
	         // is null a further 0.005 is taken from y on each call.
	         this.m_20256_(this.m_20184_().m_82490_(0.9D));
	         if (this.m_5448_() == null)
	         {
	            this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
	         }
		}
		else
		{
			super.m_7023_(touchedVector);
		}
	}

	@Override
	public void registerControllers(AnimationData data)
	{
		// One controller with a two-tick transition; every branch of predicate sets a looped
		// animation and returns CONTINUE, so it never stops.
		data.addAnimationController(new AnimationController(this, "movementController", 2, this::predicate));
	}

	public boolean isBiting()
	{
		return this.f_19804_.m_135370_(BITE);
	}

	public <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
	{
		// Biting wins over movement: a moving whale with BITE set still plays bite, and only when
		// BITE is false does event.isMoving choose swim over idle.
		if (this.isBiting())
		{
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("bite", ILoopType.EDefaultLoopTypes.LOOP));
		}
		else if (event.isMoving())
		{
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("swim", ILoopType.EDefaultLoopTypes.LOOP));
		} else
		{
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
		}
		return PlayState.CONTINUE;
	}
	
	@Override
	protected PathNavigation m_6037_(Level world)
	{
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	public AnimationFactory getFactory()
	{
		return this.factory;
	}
	
	@Override
	protected void m_6229_(int airSupply) { }
	
	@Override
	public void m_6667_(DamageSource pCause)
	{
		super.m_6667_(pCause);
		// The sub-hitboxes are removed only after the parent's m_6667_ has run.
		this.hitbox.removeFromWorld();
	}
	
	@Override
	public void m_8107_()
	{
		super.m_8107_();
		// Sub-hitboxes are refreshed once per call, after the parent step.
		this.hitbox.update();
	}

	@Override
	public List<SubHitboxEntity> createHitboxes()
	{
		// List order defines the indices updateHitboxPos uses: 0 is the head and 1 to 3 the tail
		// pieces, the last two built from the same KILLER_WHALE_TAIL_2 type.
		List<SubHitboxEntity> newList = new ArrayList<>();
		newList.add(new SubHitboxEntity(ModEntityTypes.KILLER_WHALE_HEAD.get(), this.f_19853_));
		newList.add(new SubHitboxEntity(ModEntityTypes.KILLER_WHALE_TAIL_1.get(), this.f_19853_));
		newList.add(new SubHitboxEntity(ModEntityTypes.KILLER_WHALE_TAIL_2.get(), this.f_19853_));
		newList.add(new SubHitboxEntity(ModEntityTypes.KILLER_WHALE_TAIL_2.get(), this.f_19853_));
		return newList;
	}
	
	@Override
	public void updateHitboxPos()
	{
		// Each piece is placed along hitbox.calcDirection scaled by a signed distance, using only
		// x and z with y fixed at 0.0: the head at +4.6, the tail pieces at -4.4, -6.8 and -8.2.
		// For a direction of (0, 0, 1), index 0 gets z 4.6 and index 3 gets z -8.2.
		Vec3 newPos = hitbox.calcDirection();
		Vec3 direction0 = newPos.m_82490_(4.6D);
		hitbox.setPos(0, direction0.f_82479_, 0.0D, direction0.f_82481_);
		
		Vec3 direction1 = hitbox.calcDirection();
		Vec3 tailPiece1 = direction1.m_82490_(-4.4D);
		hitbox.setPos(1, tailPiece1.f_82479_, 0.0D, tailPiece1.f_82481_);
		
		Vec3 direction2 = hitbox.calcDirection();
		Vec3 tailPiece2 = direction2.m_82490_(-6.8);
		hitbox.setPos(2, tailPiece2.f_82479_, 0.00D, tailPiece2.f_82481_);
		
		Vec3 direction3 = hitbox.calcDirection();
		Vec3 tailPiece3 = direction3.m_82490_(-8.2D);
		hitbox.setPos(3, tailPiece3.f_82479_, 0.00D, tailPiece3.f_82481_);
	}
	
	// Movement controller for the killer whale.
	static class MoveHelperController extends MoveControl
	{
		private final KillerWhaleEntity whale;
		
		MoveHelperController(KillerWhaleEntity whale)
		{
			super(whale);
			this.whale = whale;
		}

		public void m_8126_()
		{
			// While touching the fluid tag f_13131_, 0.0045 is added to y velocity on every call,
			// whether or not a move is in progress.
			if (this.whale.m_204029_(FluidTags.f_13131_))
			{
				this.whale.m_20256_(this.whale.m_20184_().m_82520_(0.0D, 0.0045D, 0.0D));
			}

			// Steering runs only for a MOVE_TO operation while m_21573_().m_26571_() is false;
			// otherwise the else branch sets speed to 0.
			if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.whale.m_21573_().m_26571_())
			{
				float base_speed = (float)(this.f_24978_ * this.whale.m_21133_(Attributes.f_22279_));
				// Eases the current speed one eighth of the way to base_speed: from 0 with
				// f_24978_ 1.0 and the attribute 0.85, base_speed is 0.85 and the new speed
				// 0.10625.
				this.whale.m_7910_(Mth.m_14179_(0.125F, this.whale.m_6113_(), base_speed));
				double xOffset = this.f_24975_ - this.whale.m_20185_();
				double yOffset = this.f_24976_ - this.whale.m_20186_();
				double zOffset = this.f_24977_ - this.whale.m_20189_();
				
				// mag cannot be zero here because yOffset is nonzero; the vertical push is speed
				// times the y share of the offset times 0.045, so speed 0.85 with the target
				// straight above adds 0.03825.
				if (yOffset != 0.0D)
				{
					double mag = (double)Mth.m_14116_((float)(xOffset * xOffset + yOffset * yOffset + zOffset * zOffset));
					this.whale.m_20256_(this.whale.m_20184_().m_82520_(0.0D, (double)this.whale.m_6113_() * (yOffset / mag) * 0.045D, 0.0D));
				}

				if (xOffset != 0.0D || zOffset != 0.0D)
				{
					// m_14136_(zOffset, xOffset) is scaled by 180/π into degrees and shifted by
					// -90; m_24991_ then gets the current yaw, this angle and a limit of 90.
					float angle = (float)(Mth.m_14136_(zOffset, xOffset) * (double)(180F / (float)Math.PI)) - 90.0F;
					this.whale.m_146922_(this.m_24991_(this.whale.m_146908_(), angle, 90.0F));
					// f_20883_ is copied from the new yaw so the two stay equal after each turn.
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

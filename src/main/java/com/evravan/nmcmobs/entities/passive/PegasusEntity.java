/*
 * A rideable mob that switches between ground and air movement through a synced FLYING flag.
 * setFlying swaps the navigation and move controller and starts a random flight timer, which the
 * server tick counts down while no passengers are present; at zero, shouldLand reports true. Rider
 * input for vertical motion arrives through setVerticalMotion and is consumed by the next m_7023_
 * call. The tick also toggles a synced EATING flag at random, and the animation predicate reads
 * both flags. Flight state and spawnPos are written to and read from NBT.
 */
package com.evravan.nmcmobs.entities.passive;

import com.evravan.nmcmobs.entities.controller.FlightMoveController;
import com.evravan.nmcmobs.entities.goals.pegasus.PegasusFlyWhenHurtGoal;
import com.evravan.nmcmobs.entities.goals.pegasus.PegasusFlyingManager;
import com.evravan.nmcmobs.entities.goals.pegasus.PegasusLandGoal;
import com.evravan.nmcmobs.entities.goals.pegasus.PegasusRandomWalkingGoal;
import com.evravan.nmcmobs.entities.goals.pegasus.PegasusStartFlyingGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.passive.gryphon.GryphonParticleManager;
import com.evravan.nmcmobs.entities.passive.mountables.AbstractMountableEntity;
import com.evravan.nmcmobs.entities.passive.mountables.goal.DismountAndRunGoal;
import com.evravan.nmcmobs.network.packets.client.C2SFlyControllingPacket;
import com.evravan.nmcmobs.setup.init.ModItems;
import com.evravan.nmcmobs.setup.init.SoundInit;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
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

public class PegasusEntity extends AbstractMountableEntity
		implements IAnimatable, FlyingAnimal, C2SFlyControllingPacket.IFlyControllable {
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
	/**
	 * Synced flying flag, read by m_142592_ and written only through setFlying or the NBT load.
	 */
	private static final EntityDataAccessor<Boolean> FLYING = SynchedEntityData.m_135353_(PegasusEntity.class,
			EntityDataSerializers.f_135035_);
	/**
	 * Synced eating flag: set and cleared at random in the server tick, and cleared whenever
	 * setFlying(false) runs.
	 */
	private static final EntityDataAccessor<Boolean> EATING = SynchedEntityData.m_135353_(PegasusEntity.class,
			EntityDataSerializers.f_135035_);

	public static final double FLYING_SPEED = 2D;
	public final static double FLYING_SPEED_MOUNT = 10D;
	public static final double MOVEMENT_SPEED = 0.25D;

	/**
	 * setFlying draws the flight timer as nextInt(2400) + 2400, giving 2400 to 4799 ticks.
	 */
	public static final int MIN_FLYING_TIME = 2400;
	public static final int MAX_FLYING_TIME = 4800;
	public static final int FLYING_RADIUS = 25;
	public static final int MIN_FLYING_DIST = 10;

	/**
	 * Counts down only while unridden; zero means shouldLand, and setLanding forces it there.
	 */
	private int flyingTimer = 0;
	/**
	 * Recorded at spawn setup and saved as a packed long; stays null if neither spawn setup nor a
	 * saved key provided it.
	 */
	public BlockPos spawnPos;
	public BlockPos currentFlightTarget;
	protected boolean dropsGold;
	private GryphonParticleManager particleManager;
	private PegasusFlyingManager flyingManager;
	public boolean shouldFlyRandomly = true;
	/**
	 * m_7023_ reads this and resets it to 0, so each packet's input drives exactly one travel
	 * call.
	 */
	public float controlledUpDown = 0f; // 0 is none, positive is up and negative is down.

	/**
	 * canRarelySpawn passes this 1-in-72000 roll before any biome check.
	 */
	private static final int CHANCE = 72000;

	/**
	 * Template stack tagged "pegasus_bait"; in drop mode, the tick spawns m_41777_ of it rather
	 * than the template itself.
	 */
	public static final ItemStack PEGASUS_BAIT;
	static {
		ItemStack stack = new ItemStack(Items.f_42417_);
		stack.m_41784_().m_128379_("pegasus_bait", true);
		PEGASUS_BAIT = stack;
	}

	/**
	 * Starts in ground mode with GroundPathNavigation and a plain MoveControl, matching the
	 * default FLYING value of false.
	 */
	public PegasusEntity(EntityType<? extends PegasusEntity> type, Level worldIn) {
		super(type, worldIn);
		this.f_21344_ = new GroundPathNavigation(this, worldIn);
		this.f_21342_ = new MoveControl(this);
		this.particleManager = new GryphonParticleManager(this);
		this.flyingManager = new PegasusFlyingManager(this);
	}

	public static AttributeSupplier.Builder setCustomAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 50D).m_22268_(Attributes.f_22279_, MOVEMENT_SPEED)
				.m_22268_(Attributes.f_22277_, 40D).m_22268_(Attributes.f_22280_, 2D);
	}

	/**
	 * Flight is checked first, with a separate clip when m_20160_ holds. Otherwise, under
	 * m_20096_, eating beats idle and walk, and idle needs a limb swing strictly within ±0.15: 0.1
	 * gives idle, 0.2 gives walk. Any remaining case plays "fall".
	 */
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		if (this.m_142592_()) {
			if (this.m_20160_()) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("fly_player", ILoopType.EDefaultLoopTypes.LOOP));
			} else {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("fly", ILoopType.EDefaultLoopTypes.LOOP));
			}
		} else if (this.m_20096_()) {
			if (this.f_19804_.m_135370_(EATING)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("eat", ILoopType.EDefaultLoopTypes.LOOP));
			} else if (event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
			} else {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
			}
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("fall", ILoopType.EDefaultLoopTypes.LOOP));
		}
		return PlayState.CONTINUE;
	}

	@Override
	protected void m_8099_() {
		// Flight start, landing and flying when hurt are separate goals, while the tick and travel
		// code also flip the flying state directly.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new DismountAndRunGoal(this, 1.3D));
		this.f_21345_.m_25352_(1, new PegasusRandomWalkingGoal(this, 1D, 10));
		this.f_21345_.m_25352_(1, new PegasusStartFlyingGoal(this));
		this.f_21345_.m_25352_(10, new PegasusLandGoal(this));
		this.f_21345_.m_25352_(10, new PegasusFlyWhenHurtGoal(this));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
	}

	@Override
	protected void m_8097_() {
		// Both flags must be registered here before anything reads them; both start false.
		super.m_8097_();
		this.f_19804_.m_135372_(FLYING, false);
		this.f_19804_.m_135372_(EATING, false);
	}

	@Override
	public @Nullable AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
		// Yields no offspring instance.
		return null;
	}

	@Override
	public void registerControllers(AnimationData animationData) {
		// A single controller with a transition value of 10 runs predicate to choose the looping
		// clip.
		animationData.addAnimationController(
				new AnimationController<IAnimatable>(this, "movementController", 10F, this::predicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	@Override
	public void m_8119_() {
		// super runs first so the base tick completes before the flight and eating logic adjusts
		// state.
		super.m_8119_();
		if (!this.f_19853_.m_5776_()) {
			this.f_19789_ = 0F;
			// Once the timer reaches zero, the flying manager is no longer updated; the else
			// branch instead limits downward speed.
			if (this.m_142592_() && !shouldLand()) {
				this.updateFlyingStatus();
			} else if (this.m_20184_().f_82480_ < 0D) {
				// Caps descent at -0.1 per tick, so a fall of -0.5 becomes -0.1; a controlled
				// rider gets the same vertical value.
				this.m_20334_(this.m_20184_().f_82479_, -0.1D, this.m_20184_().f_82481_);
				if (this.m_20160_() && this.m_5807_()) {
					LivingEntity rider = this.getControllingPassenger();
					EntityHelper.setEntityMotion(rider, rider.m_20184_().f_82479_, -0.1D,
							rider.m_20184_().f_82481_);
				}
			}
			// A 1-in-40 roll each server tick ends eating, so an eating spell lasts about 40 ticks
			// on average.
			if (this.f_19804_.m_135370_(EATING) && this.f_19796_.nextInt(40) == 0) {
				this.f_19804_.m_135381_(EATING, false);
			}
			// Eating starts only on a 1-in-100 roll while not flying, with m_26571_ true and no
			// passengers.
			if (!this.f_19804_.m_135370_(EATING) && !this.m_142592_() && this.m_21573_().m_26571_()
					&& this.m_20197_().size() == 0 && this.f_19796_.nextInt(100) == 0) {
				this.f_19804_.m_135381_(EATING, true);
			}
			if (dropsGold) {
				// Drop mode spawns a bait copy whenever f_19797_ is a multiple of 60, and discards
				// the entity once f_19797_ exceeds 800.
				if (this.f_19797_ % 60 == 0) {
					ItemEntity itemEntity = new ItemEntity(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(),
							PEGASUS_BAIT.m_41777_());
					this.f_19853_.m_7967_(itemEntity);
				}

				if (this.f_19797_ > 800) {
					this.m_142687_(RemovalReason.DISCARDED);
				}
			}
		} else {
			// Particles are driven only on the client side.
			this.particleManager.update();
		}
	}

	@Override
	public void m_8107_() {
		// The jump sound plays only when f_20954_ equals exactly 10, before the base logic runs.
		if (this.f_20954_ == 10)
			this.m_5496_(SoundInit.soundMap.get("pegasus_jump"), this.m_6121_(), this.m_6100_());
		super.m_8107_();
	}

	@Override
	public void setTamedBy(Player player) {
		this.m_5496_(SoundInit.soundMap.get("pegasus_tame_success"), this.m_6121_(), this.m_6100_());
		super.setTamedBy(player);
	}

	@Override
	public void tameFailed() {
		this.m_5496_(SoundInit.soundMap.get("pegasus_tame_fail"), this.m_6121_(), this.m_6100_());
		super.tameFailed();
	}

	@Override
	public boolean causeFallDamage(float distance, float damageMultiplier) {
		// Always reports no fall damage.
		return false;
	}
	
	@Override
	public void setEatingCounter(int timer) {
		// The sound plays on every call, including calls that set the timer to any value.
		this.m_5496_(SoundInit.soundMap.get("pegasus_eat"), this.m_6121_(), this.m_6100_());
		super.setEatingCounter(timer);
	}

	/**
	 * These five overrides adapt the entity to IFlyControllable for the client-to-server control
	 * packet.
	 */
	@Override
	public boolean isEntityFlying() {
		return this.m_142592_();
	}

	@Override
	public boolean isEntityTamed() {
		return this.isTamed();
	}

	@Override
	public boolean isEntitySaddled() {
		return this.hasSaddle();
	}

	@Override
	public void setEntityFlying(boolean flying) {
		this.setFlying(flying);
	}

	@Override
	public void setVerticalMotion(float motion) {
		this.controlledUpDown = motion;
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// flyingtimer is read before setFlying, which may reassign it.
		this.flyingTimer = compound.m_128451_("flyingtimer");
		this.setFlying(compound.m_128471_("isFlying"));
		// spawnPos is restored only if the key exists with tag type 4; otherwise the field keeps
		// its current value.
		if (compound.m_128425_("spawnPos", 4)) {
			this.spawnPos = BlockPos.m_122022_(compound.m_128454_("spawnPos"));
		}
		this.controlledUpDown = compound.m_128457_("controllerupdown");
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("flyingtimer", this.flyingTimer);
		compound.m_128379_("isFlying", this.m_142592_());
		// A null spawnPos is simply not written, which matches the optional read.
		if (this.spawnPos != null)
			compound.m_128356_("spawnPos", this.spawnPos.m_121878_());
		compound.m_128350_("controllerupdown", this.controlledUpDown);
	}

	public boolean hasSaddle() {
		return super.isHorseSaddled();
	}

	private void updateFlyingStatus() {
		// The timer is frozen while ridden, and the flying manager runs only when m_142581_ is
		// null; the decrement stops at 0.
		if (!this.m_20160_()) {
			if (this.m_142581_() == null)
				this.flyingManager.update();
			if (this.flyingTimer > 0)
				this.flyingTimer--;
		}
	}

	public boolean m_142592_() {
		// Reads the synced flag, so it gives the same answer on client and server.
		return this.f_19804_.m_135370_(FLYING);
	}

	public boolean shouldLand() {
		// Also true for an entity that has never flown, since the timer starts at 0.
		return this.flyingTimer == 0;
	}

	public void setLanding() {
		// Zeroing the timer sends the next server tick into the descent branch instead of the
		// flying manager.
		this.flyingTimer = 0;
	}

	@Override
	public void setTamed(boolean isTamed) {
		super.setTamed(isTamed);
		// Server only: a +50 ADDITION modifier, a call to m_5634_(50F), and 25 particles.
		if (!this.f_19853_.m_5776_()) {
			if (isTamed) {
				this.m_21051_(Attributes.f_22276_).m_22125_(new AttributeModifier(
						"nmc:pegasus_tame_health", 50, AttributeModifier.Operation.ADDITION));
				this.m_5634_(50F);
				for (int i = 0; i < 25; ++i) {
					// nextFloat() - 0.5 lies in [-0.5, 0.5), so doubling it spreads particles up
					// to 1 block on x and z, and up to 1 block above on y.
					double x = this.m_20185_() + (double)(this.f_19796_.nextFloat() - 0.5) * 2;
					double y = this.m_20186_() + (double)this.f_19796_.nextFloat();
					double z = this.m_20189_() + (double)(this.f_19796_.nextFloat() - 0.5) * 2;
					((ServerLevel)this.f_19853_).m_8767_(ParticleTypes.f_123750_, x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
				}

				if (this.m_142592_()) {
					this.setLanding();
				}
			}
		}
	}

	@Override
	protected Item getSaddleItem() {
		return ModItems.PEGASUS_SADDLE_ITEM.get();
	}

	@Override
	public boolean isEating() {
		return this.f_19804_.m_135370_(EATING);
	}

	public void setFlying(boolean flag) {
		// The old navigation gets m_26573_ before it is replaced, so any path it holds is ended
		// first.
		this.f_19804_.m_135381_(FLYING, flag);
		this.f_21344_.m_26573_();
		if (flag) {
			this.f_21344_ = new FlyingPathNavigation(this, this.f_19853_);
			this.f_21342_ = new FlightMoveController(this);
			// A fresh flight timer of 2400 to 4799 ticks is drawn on every switch to flight,
			// replacing any existing value.
			this.flyingTimer = f_19796_.nextInt(MIN_FLYING_TIME) + MIN_FLYING_TIME;
			this.m_20242_(true);
		} else {
			this.f_21342_ = new MoveControl(this);
			this.f_21344_ = new GroundPathNavigation(this, this.f_19853_);
			this.m_20242_(false);
			// Landing also clears eating, so the eat animation cannot carry over from flight.
			this.f_19804_.m_135381_(EATING, false);
		}
	}

	@Override
	protected void m_20351_(Entity passenger) {
		super.m_20351_(passenger);
		// After the base handling, this zeroes the flight timer, so the next server tick moves
		// into descent.
		this.setLanding();
	}

	@Override
	public void m_7332_(Entity passenger) {
		// The offset scales with pitch: at pitch 0 the factor is 0 and the rider sits at the
		// body's x and z, while at pitch 25 the vector is halved and subtracted from x and z.
		float del = this.m_146909_() / 50f;
		Vec3 vec = Vec3.m_82498_(this.m_146909_(), this.m_146908_()).m_82490_(del);
		// Rider height is the entity's Y plus 1.55 from m_6048_ plus the passenger's own m_6049_
		// offset.
		double riderY = this.m_20186_() + this.m_6048_() + passenger.m_6049_();
		passenger.m_6034_(this.m_20185_() - vec.f_82479_, riderY, this.m_20189_() - vec.f_82481_);
	}

	@Override
	public boolean m_5807_() {
		Entity entity = this.getControllingPassenger();
		// Control requires a first passenger, taming and a saddle, all three at once.
		return entity != null && this.isTamed() && this.isHorseSaddled();
	}

	@Override
	public double m_6048_() {
		return 1.55F;
	}

	@Nullable
	public LivingEntity getControllingPassenger() {
		// Precondition: the first passenger must be a LivingEntity, or the cast throws
		// ClassCastException.
		return this.m_20197_().isEmpty() ? null : (LivingEntity) this.m_20197_().get(0);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
			MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
		// The position is captured before the base spawn setup runs.
		this.spawnPos = this.m_142538_();
		return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	@Override
	public boolean m_6785_(double dist) {
		// Tamed pegasi always return false here; others defer to the base rule.
		if (this.isTamed()) {
			return false;
		}
		return super.m_6785_(dist);
	}

	@Override
	public void m_7023_(Vec3 vec3d) {
		// Without a controlling rider, the base travel runs with f_20887_ at 0.2.
		if (!this.m_20160_() || !this.m_5807_()) {
			this.f_20887_ = 0.2F;
			super.m_7023_(vec3d);
		} else {
			// Vertical motion is damped to 85% on every controlled call.
			this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.85F, 1.0D));
			
			LivingEntity entity = (LivingEntity) this.getControllingPassenger();
			double upDown = this.controlledUpDown;
			// Input is cleared as soon as it is read, so stale up or down input does not repeat on
			// later calls.
			this.controlledUpDown = 0F;
			// On the ground with downward input, the rider gets m_6038_ and travel stops for this
			// call.
			if (!this.m_142592_() && this.m_20096_() && upDown < 0) {
				entity.m_6038_();
				return;
			} else {
				this.m_6853_(!this.m_142592_());
			}

			if (this.m_142592_()) {
				this.m_146922_(entity.m_146908_());
				this.f_19859_ = this.m_146908_();
				double moveForward = 0D;
				if (entity.f_20902_ > 0) {
					float maxPitch = 10f;
					moveForward = FLYING_SPEED_MOUNT;
					// Own pitch is the rider's pitch clamped to ±10 and negated: a rider pitch of
					// 30 gives -10.
					this.m_146926_(-Mth.m_14036_(entity.m_146909_(), -maxPitch, maxPitch));
					this.m_19915_(this.m_146908_(), this.m_146909_());
					if (entity.m_146909_() < -maxPitch || entity.m_146909_() > maxPitch) {
						
					}
				}

				if (!this.m_142592_() && upDown > 0D) {
					this.setFlying(true);
				} else if (this.m_142592_() && upDown < 0 && this.f_19853_.m_8055_(this.m_142538_().m_6625_(2)).m_60815_()) {
					this.setFlying(false);
					this.m_6853_(true);
				}

				// Strafe comes from the rider, vertical from the consumed input, and forward is 10
				// only while the rider presses forward.
				super.m_7023_(new Vec3(entity.f_20900_, upDown, moveForward));
			} else {
				this.m_146922_(entity.m_146908_());
				this.f_19859_ = this.m_146908_();
				this.m_19915_(this.m_146908_(), this.m_146909_());
				this.f_20883_ = this.m_146908_();
				this.f_20885_ = this.f_20883_;
				this.f_20901_ = entity.f_20901_;
				double strafe = (double) (entity.f_20900_ * 0.5F);
				double forward = (double) (entity.f_20902_ * 0.4F);
				double vertical = entity.f_20901_;
				this.f_19793_ = 2.0F;
				this.f_19789_ = 0.0F;

				// Backward input is almost cancelled: forward -1 becomes -0.4 and then -0.0004.
				if (forward <= 0.0D)
					forward *= 0.001F;

				this.f_20887_ = this.m_6113_() * 0.4F;
				// When m_6109_ is false and the rider is a Player, horizontal motion is zeroed
				// instead of calling travel.
				if (this.m_6109_()) {
					this.m_7910_(0.5F);
					super.m_7023_(new Vec3(strafe, vertical, forward));
				} else if (entity instanceof Player) {
					this.m_20334_(0, this.m_20184_().f_82480_, 0);
				}

				this.f_20923_ = this.f_20924_;
				double dx = this.m_20185_() - this.f_19854_;
				double dz = this.m_20189_() - this.f_19856_;
				// Horizontal distance moved, times 4 and capped at 1, is the swing target: 0.1
				// blocks gives 0.4, which is approached by 40% per call.
				float swing = Mth.m_14116_((float) (dx * dx + dz * dz)) * 4F;
				if (swing > 1.0F) {
					swing = 1.0F;
				}

				this.f_20924_ += (swing - this.f_20924_) * 0.4F;
				this.f_20925_ += this.f_20924_;
				// Looking up steeper than -25 degrees while pressing forward takes off from the
				// ground.
				if (entity.m_146909_() < -25f && entity.f_20902_ > 0f) {
					// Fly Up
					this.setFlying(true);
				}
			}
		}
	}

	@Override
	protected boolean customizedTravel() {
		// Always true.
		return true;
	}

	/**
	 * Passes the 1-in-72000 roll first; in a FOREST category biome nextInt(1) is always 0,
	 * elsewhere it is a further 1 in 2 (1 in 144000 overall), and then Mob.m_21400_ decides.
	 */
	public static boolean canRarelySpawn(EntityType<? extends PegasusEntity> typeIn, LevelAccessor worldIn, MobSpawnType reason, BlockPos pos, Random randomIn) {
		if (randomIn.nextInt(CHANCE) == 0) {
			Holder<Biome> biome = worldIn.m_204166_(pos);
			boolean forest = Biome.m_204183_(biome) == Biome.BiomeCategory.FOREST;
			if(randomIn.nextInt(forest ? 1 : 2) == 0) {
				return Mob.m_21400_(typeIn, worldIn, reason, pos, randomIn);
			}
		}
		return false;
	}

	protected SoundEvent m_7515_() {
		return SoundInit.soundMap.get("pegasus_ambient");
	}

	public SoundEvent m_5592_() {
		return SoundInit.soundMap.get("pegasus_death");
	}

	@Override
    protected @Nullable SoundEvent m_7975_(DamageSource damageSourceIn) {
		return SoundInit.soundMap.get("pegasus_hurt");
    }
	
	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
		// Footsteps pass 0.3 times m_6121_, giving 3.9 * 0.3 = 1.17 as the volume.
		this.m_5496_(SoundInit.soundMap.get("pegasus_footstep"), this.m_6121_() * 0.3F, this.m_6100_());
	}

	@Override
	public float m_6121_() {
		// Passed as the volume argument by every sound call in this class.
		return 3.9F;
	}

	public void setDropsGold(boolean dropsGold) {
		// Turns on the bait-dropping and discard branch of the server tick.
		this.dropsGold = dropsGold;
	}

	@Override
	@Nullable
	public Entity m_6688_() {
		// Returns the same first passenger that getControllingPassenger returns.
		return this.getControllingPassenger();
	}
}

/*
 * Defines a water-bound passive mob with a GeckoLib animation controller and two extra tail hitbox
 * entities that follow it. Its variant, sex, sitting flag and seat block live in synced entity
 * data. They get defaults in m_8097_, are redrawn on spawn, and are written to and read back from
 * the save tag along with the timer fields. Each m_8107_ tick does one of two things: a sitting
 * mob is held on its seat, turned toward a neighbouring block and sometimes ended via resetState;
 * otherwise the server counts timer up toward maxTimer. The tick then calls hitbox.update(), and
 * the animation predicate reads the same sitting flag to pick the sit, swim or standing loop.
 */
package com.evravan.nmcmobs.entities.passive.merpeople;

import com.evravan.nmcmobs.entities.NCWaterEntity;
import com.evravan.nmcmobs.entities.controller.RotationBodyController;
import com.evravan.nmcmobs.entities.controller.WaterCreatureLookController;
import com.evravan.nmcmobs.entities.controller.WaterCreatureMoveController;
import com.evravan.nmcmobs.entities.goals.water.merpeople.SitDryBlockGoal;
import com.evravan.nmcmobs.entities.goals.water.merpeople.WaterPanicWhenCloseGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.passive.BabySealEntity;
import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.util.IComplexHitboxEntity;
import com.evravan.nmcmobs.util.NMCUtility;
import com.evravan.nmcmobs.util.SubHitboxManager;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class MerPeopleEntity extends NCWaterEntity implements IAnimatable, IComplexHitboxEntity {
	/**
	 * Built in the constructor with this entity; its parts are removed from the world on death and
	 * updated at the end of every m_8107_ tick.
	 */
	private final SubHitboxManager hitbox;
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

	/**
	 * SEX and TYPE start as random ints (0–1 and 0–3) in m_8097_. BLOCK_SITTING holds
	 * EntityHelper.DATAMANAGER_NULL_POS while no seat is set, and getSittingPos maps that marker
	 * to null.
	 */
	protected static final EntityDataAccessor<Integer> SEX = SynchedEntityData.m_135353_(MerPeopleEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> TYPE = SynchedEntityData.m_135353_(MerPeopleEntity.class, EntityDataSerializers.f_135028_);
	protected static final EntityDataAccessor<Boolean> SITING = SynchedEntityData.m_135353_(MerPeopleEntity.class, EntityDataSerializers.f_135035_);
	protected static final EntityDataAccessor<BlockPos> BLOCK_SITTING = SynchedEntityData.m_135353_(MerPeopleEntity.class, EntityDataSerializers.f_135038_);

	/**
	 * timer rises by one per server tick while not sitting and stops at maxTimer; resetState
	 * zeroes it and sets maxTimer to a random 1000–1999.
	 */
	public int timer = 0;
	public int maxTimer = 0;
	/**
	 * Block to face while sitting, refreshed from getSea every 20 game ticks; stays null when no
	 * matching neighbour was found.
	 */
	private BlockPos look = null;

	public MerPeopleEntity(EntityType<? extends MerPeopleEntity> type, Level worldIn) {
		super(type, worldIn);
		this.f_21342_ = new WaterCreatureMoveController(this);
		this.f_21365_ = new WaterCreatureLookController(this, 10);

		this.hitbox = new SubHitboxManager(this);
	}

	@Override
	public void updateHitboxPos() {
		if (isSitting()) {
			updateHitboxPosSitting();
		} else {
			updateHitboxPosSwimming();
		}
	}

	private void updateHitboxPosSwimming() {
		// A squared distance under 0.005 between the f_19854_/f_19855_/f_19856_ position and the
		// current one counts as standing still. Both tail parts then hang straight below the mob,
		// 0.5 and 1 block down.
		if (new Vec3(f_19854_, f_19855_, f_19856_).m_82557_(m_20182_()) < 0.005) {
			hitbox.directSetPos(0, m_20185_(), m_20186_() - (double) 0.5, m_20189_());
			hitbox.directSetPos(1, m_20185_(), m_20186_() - (double) 1, m_20189_());
		} else {
			// While moving, the direction is negated so the parts trail behind. Part 0 sits one
			// length back and, after scaling by 1.8, part 1 sits 1.8 lengths back: a direction of
			// (1,0,0) gives x offsets of -1 and -1.8. Only x and z are applied, so the tail stays
			// at the mob's height.
			Vec3 dir = hitbox.calcDirection();
			dir = dir.m_82490_(-1D);
			hitbox.directSetPos(0, m_20185_() + dir.f_82479_, m_20186_(), m_20189_() + dir.f_82481_);
			dir = dir.m_82490_(1.8D);
			hitbox.directSetPos(1, m_20185_() + dir.f_82479_, m_20186_(), m_20189_() + dir.f_82481_);
		}
	}

	private void updateHitboxPosSitting() {
		// Starts at the seat block. If any of the four horizontal neighbours of the block under
		// the seat equals the default state of Blocks.f_49990_, the first one in check order is
		// used instead. Both parts are centred on that block, 0.2 above and 0.6 below its base.
		// The seat must be set, as getSittingPos is dereferenced.
		BlockPos sea = getSittingPos();
		BlockPos chair = getSittingPos().m_7495_();
		if (f_19853_.m_8055_(chair.m_142125_()) == Blocks.f_49990_.m_49966_()) {
			sea = chair.m_142125_();
		} else if (f_19853_.m_8055_(chair.m_142126_()) == Blocks.f_49990_.m_49966_()) {
			sea = chair.m_142126_();
		} else if (f_19853_.m_8055_(chair.m_142128_()) == Blocks.f_49990_.m_49966_()) {
			sea = chair.m_142128_();
		} else if (f_19853_.m_8055_(chair.m_142127_()) == Blocks.f_49990_.m_49966_()) {
			sea = chair.m_142127_();
		}

		hitbox.directSetPos(0, sea.m_123341_() + 0.5, sea.m_123342_() + 0.2, sea.m_123343_() + 0.5);
		hitbox.directSetPos(1, sea.m_123341_() + 0.5, sea.m_123342_() - 0.6, sea.m_123343_() + 0.5);
	}

	@Override
	public void m_6667_(DamageSource cause) {
		super.m_6667_(cause);

		// The tail parts are separate entities, so they are taken out of the world together with
		// the mob.
		this.hitbox.removeFromWorld();
	}

	@Override
	protected void m_8099_() {
		// Lower numbers take precedence: the panic goal at 0 outranks everything, and sitting on a
		// dry block at 10 is the lowest priority.
		this.f_21345_.m_25352_(0, new WaterPanicWhenCloseGoal(this, (double) 10));
		this.f_21345_.m_25352_(1, new TryFindWaterGoal(this));
		this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 2, 50));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(10, new SitDryBlockGoal(this, false));
	}

	public static AttributeSupplier.Builder setCustomAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 100.0D)
				.m_22268_(Attributes.f_22279_, 2.0D)
				.m_22268_(Attributes.f_22281_, 7D)
				.m_22268_(Attributes.f_22283_, 4D)
				.m_22268_(Attributes.f_22278_, 0.7D)
				.m_22268_(ForgeMod.SWIM_SPEED.get(), 2.75D);
	}

	@Override
	protected void m_6229_(int value) {
		// Sets the air value to 300 on every call, whatever value is passed in.
		this.m_20301_(300);
	}

	@Override
	public boolean m_6040_() {
		return true;
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// TYPE and SEX are redrawn again in m_6518_ on spawn and overwritten by m_7378_ when
		// loading.
		this.f_19804_.m_135372_(TYPE, this.f_19796_.nextInt(4));
		this.f_19804_.m_135372_(SITING, false);
		this.f_19804_.m_135372_(BLOCK_SITTING, EntityHelper.DATAMANAGER_NULL_POS);
		this.f_19804_.m_135372_(SEX, this.f_19796_.nextInt(2));
	}

	public int getSex() {
		return this.f_19804_.m_135370_(SEX);
	}

	public int getVariance() {
		return this.f_19804_.m_135370_(TYPE);
	}

	public boolean isAttacking() {
		return false;
	}

	public Boolean isSitting() {
		return (Boolean) this.f_19804_.m_135370_(SITING);
	}

	public void setSiting(boolean flag) {
		this.f_19804_.m_135381_(SITING, flag);
	}

	public void setBlockSiting(BlockPos pos) {
		this.f_19804_.m_135381_(BLOCK_SITTING, pos);
	}

	/**
	 * Returns null for the null marker, so getSea, updateHitboxPosSitting and the sitting branch
	 * of m_8107_ all rely on setBlockSiting having stored a real seat first.
	 */
	public BlockPos getSittingPos() {
		return EntityHelper.invalidPos(this.f_19804_.m_135370_(BLOCK_SITTING)) ? null : (BlockPos) this.f_19804_.m_135370_(BLOCK_SITTING);
	}

	@Override
	public void registerControllers(AnimationData animationData) {
		animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::movePredicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	@Override
	protected BodyRotationControl m_7560_() {
		return new RotationBodyController(this);
	}

	/**
	 * Picks one looping clip per call: sit when sitting, swim when the limb-swing magnitude is
	 * above 0.15, otherwise standing. A swing of 0.1 while not sitting therefore plays standing.
	 */
	protected <E extends IAnimatable> PlayState movePredicate(AnimationEvent<E> event) {
		AnimationController<E> controller = event.getController();

		String type = "standing";

		if (this.isSitting()) {
			type = "sit";
		} else {
			if (Math.abs(event.getLimbSwingAmount()) > 0.15F) {
				type = "swim";
			}
		}

		controller.setAnimation(new AnimationBuilder().addAnimation(type, ILoopType.EDefaultLoopTypes.LOOP));

		return PlayState.CONTINUE;
	}

	@Override
	protected PathNavigation m_6037_(Level worldIn) {
		return new WaterBoundPathNavigation(this, this.f_19853_);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		// The seat is stored as three separate ints. While not sitting these are the null-marker
		// coordinates, which m_7378_ rebuilds into the same position.
		compound.m_128405_("type", this.getVariance());
		compound.m_128405_("sex", this.f_19804_.m_135370_(SEX));
		compound.m_128379_("sitting", this.isSitting());
		compound.m_128405_("s_x", ((BlockPos) this.m_20088_().m_135370_(BLOCK_SITTING)).m_123341_());
		compound.m_128405_("s_y", ((BlockPos) this.m_20088_().m_135370_(BLOCK_SITTING)).m_123342_());
		compound.m_128405_("s_z", ((BlockPos) this.m_20088_().m_135370_(BLOCK_SITTING)).m_123343_());
		compound.m_128405_("timer", timer);
		compound.m_128405_("maxtimer", maxTimer);
		super.m_7380_(compound);
	}

	/**
	 * SEX is read back when present; otherwise it keeps the value drawn when the entity was
	 * constructed.
	 */
	@Override
	public void m_7378_(CompoundTag compound) {
		// TYPE, the sitting flag, the seat coordinates and the timers are read without a presence
		// check, so a tag lacking them loads as 0 or false.
		this.f_19804_.m_135381_(TYPE, compound.m_128451_("type"));
		if (compound.m_128441_("sex")) {
			this.f_19804_.m_135381_(SEX, compound.m_128451_("sex"));
		}
		this.f_19804_.m_135381_(SITING, compound.m_128471_("sitting"));

		int x = compound.m_128451_("s_x");
		int y = compound.m_128451_("s_y");
		int z = compound.m_128451_("s_z");
		BlockPos pos = new BlockPos(x, y, z);

		this.setBlockSiting(pos);

		timer = compound.m_128451_("timer");
		maxTimer = compound.m_128451_("maxtimer");
		super.m_7378_(compound);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
		// NMCUtility.getRandomInt(1, 3) decides the spawned TYPE, and SEX is drawn again from 0–1.
		this.f_19804_.m_135381_(TYPE, NMCUtility.getRandomInt(1, 3));
		this.f_19804_.m_135381_(SEX, this.f_19796_.nextInt(2));

		// Only natural spawns qualify, and then one time in three (nextInt(3) == 0) a baby seal is
		// added at this mob's position.
		if (this.f_19796_.nextInt(3) == 0 && reason == MobSpawnType.NATURAL) {
			BabySealEntity babySeal = new BabySealEntity(ModEntityTypes.BABYSEAL.get(), (Level) level);
			babySeal.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
			level.m_7967_(babySeal);
		}
		return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();

		if (this.isSitting()) {
			// On the client a sitting mob only spawns particles; the server either ends the sit or
			// pins the mob to its seat.
			if (this.f_19853_.f_46443_) {
				summonParticles();
			} else if (this.f_19853_.f_46441_.nextInt(30) == 0 && this.f_19853_.m_46467_() % 20 == 0) {
				resetState();
			} else {
				// Horizontal velocity is zeroed, vertical is kept, and the mob is placed at the
				// seat's centre: a seat at (10, 64, -3) gives (10.5, 64, -2.5).
				this.m_20334_(0, this.m_20184_().f_82480_, 0);
				this.m_6021_(getSittingPos().m_123341_() + 0.5, getSittingPos().m_123342_(), getSittingPos().m_123343_() + 0.5);
				if (this.f_19853_.m_46467_() % 20 == 0) {
					this.look = getSea();
				}

				if (this.look != null) {
					// Yaw is set toward the centre of the cached look block's x and z.
					m_146922_(EntityHelper.rotateFromPos(this, look.m_123341_() + 0.5F, look.m_123343_() + 0.5F));
				}
			}
		} else {
			if (!this.f_19853_.f_46443_) {
				if (this.timer < this.maxTimer) {
					this.timer++;
				}
				// While m_142581_() returns non-null, a 10-tick effect at amplifier 2 with
				// particles hidden is reapplied every server tick.
				if (m_142581_() != null) {
					m_7292_(new MobEffectInstance(MobEffects.f_19593_, 10, 2, false, false));
				}
			}
		}

		// Runs on both sides and in every branch, after position and rotation are settled for this
		// tick.
		this.hitbox.update();
	}

	/**
	 * getSea runs before the seat is cleared because it reads the seat position. The mob is moved
	 * to the centre of the result when one exists, then sitting ends and a new timer span of
	 * 1000–1999 ticks starts.
	 */
	public void resetState() {
		BlockPos sea = getSea();
		if (sea != null) {
			this.m_6021_(sea.m_123341_() + 0.5, sea.m_123342_(), sea.m_123343_() + 0.5);
		}
		setSiting(false);
		setBlockSiting(EntityHelper.DATAMANAGER_NULL_POS);
		timer = 0;
		maxTimer = this.f_19796_.nextInt(1000) + 1000;
	}

	/**
	 * Checks the four horizontal neighbours of the block under the seat in a fixed order against
	 * Blocks.f_49990_'s default state. For the first match it returns a position two blocks from
	 * the under-seat block along that neighbour's axis. It returns null when none match.
	 */
	private BlockPos getSea() {
		int y = f_19853_.m_5736_() - 1;
		BlockPos pos = null;

		if (f_19853_.m_8055_(this.getSittingPos().m_7495_().m_142125_()) == Blocks.f_49990_.m_49966_()) {
			pos = this.getSittingPos().m_7495_().m_142386_(2);
		} else if (f_19853_.m_8055_(this.getSittingPos().m_7495_().m_142126_()) == Blocks.f_49990_.m_49966_()) {
			pos = this.getSittingPos().m_7495_().m_142385_(2);
		} else if (f_19853_.m_8055_(this.getSittingPos().m_7495_().m_142128_()) == Blocks.f_49990_.m_49966_()) {
			pos = this.getSittingPos().m_7495_().m_142383_(2);
		} else if (f_19853_.m_8055_(this.getSittingPos().m_7495_().m_142127_()) == Blocks.f_49990_.m_49966_()) {
			pos = this.getSittingPos().m_7495_().m_142390_(2);
		}

		return pos;
	}

	private void summonParticles() {
		// About one call in four spawns a single particle within ±0.75 blocks horizontally and up
		// to 2 blocks above the mob. The random 0–1 value goes into the first speed argument.
		if (this.f_19796_.nextInt(4) == 0) {
			double x = this.m_20185_() + f_19796_.nextDouble() * 1.5 - .75;
			double y = this.m_20186_() + f_19796_.nextDouble() * 2;
			double z = this.m_20189_() + f_19796_.nextDouble() * 1.5 - .75;
			double vy = f_19796_.nextDouble();
			this.f_19853_.m_7106_(ParticleTypes.f_123758_, x, y, z, vy, 0, 0);
		}
	}

	@Override
	public boolean m_5545_(LevelAccessor worldIn, MobSpawnType spawnReasonIn) {
		return true;
	}

	@Override
	public List<SubHitboxEntity> createHitboxes() {
		// Two parts of the same tail type; updateHitboxPos addresses them by index 0 and 1.
		List<SubHitboxEntity> boxes = new ArrayList<>();

		boxes.add(new SubHitboxEntity(ModEntityTypes.MERMAID_TAIL_PART.get(), this.f_19853_));
		boxes.add(new SubHitboxEntity(ModEntityTypes.MERMAID_TAIL_PART.get(), this.f_19853_));

		return boxes;
	}
}

/*
 * A flying animal with a colour made of three random float channels that are synced through
 * SynchedEntityData and saved with the entity's tag data. The colour is rolled in m_6518_, read
 * back through getVariance, and used by spawnParticles on the side where f_46443_ is true; the
 * other side runs EntityHelper.avoidBlocks instead. The custom navigator's node evaluator,
 * m_20314_ and m_6478_ all test BlockTags.f_13035_. Changing one of them without the others lets
 * the pathfinder plan routes the body cannot follow. Animation is a single GeckoLib loop that
 * plays while f_19861_ is false.
 */
package com.evravan.nmcmobs.entities.passive;

import com.evravan.nmcmobs.entities.NCAnimalEntity;
import com.evravan.nmcmobs.entities.goals.flying.FlyingPanicWhenCloseGoal;
import com.evravan.nmcmobs.entities.goals.flying.HoverAroundFlowerGoal;
import com.evravan.nmcmobs.entities.goals.flying.WanderGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.setup.init.ModParticleTypes;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.FlyNodeEvaluator;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.PathFinder;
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

public class ButterFlyEntity extends NCAnimalEntity implements IAnimatable, FlyingAnimal {

	/**
	 * One GeckoLib factory per instance, handed out by getFactory for the controller added in
	 * registerControllers.
	 */
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
	
	/**
	 * Colour channels, each meant to stay within 0–1 so getVariance can build a java.awt.Color;
	 * they default to 0.0F in m_8097_ and get random values in m_6518_.
	 */
	private static final EntityDataAccessor<Float> RED = SynchedEntityData.m_135353_(ButterFlyEntity.class, EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Float> GREEN = SynchedEntityData.m_135353_(ButterFlyEntity.class, EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Float> BLUE = SynchedEntityData.m_135353_(ButterFlyEntity.class, EntityDataSerializers.f_135029_);

	public ButterFlyEntity(EntityType<? extends ButterFlyEntity> type, Level worldIn) {
		super(type, worldIn);

		this.f_21342_ = new FlyingMoveControl(this, 20, true);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Each accessor needs a default registered here before m_6518_, m_7378_ or getVariance
		// reads or writes it.
		this.f_19804_.m_135372_(RED, 0.0F);
		this.f_19804_.m_135372_(GREEN, 0.0F);
		this.f_19804_.m_135372_(BLUE, 0.0F);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Lower priority numbers take precedence when goals compete, so HoverAroundFlowerGoal at 0
		// is preferred and the player panic goal at 9 is the least preferred.
		f_21345_.m_25352_(7, new WanderGoal(this));
		f_21345_.m_25352_(1, new FloatGoal(this));
		f_21345_.m_25352_(0, new HoverAroundFlowerGoal(this, 0.6F));
		f_21345_.m_25352_(9, new FlyingPanicWhenCloseGoal<>(this, Player.class, 6, 0.6F, 0.9F, 80));
	}

	public static AttributeSupplier.Builder setCustomAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 5.0D)
				.m_22268_(Attributes.f_22280_, 0.800000011920929D)
				.m_22268_(Attributes.f_22279_, 0.5D);
	}
	
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
		// nextFloat returns values in [0, 1), which is the range the Color float constructor
		// accepts.
		this.f_19804_.m_135381_(RED, this.f_19796_.nextFloat());
		this.f_19804_.m_135381_(GREEN, this.f_19796_.nextFloat());
		this.f_19804_.m_135381_(BLUE, this.f_19796_.nextFloat());

		SpawnGroupData data = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
		// About one spawn in 1000 (nextInt(1000) returns 0) stores 10.0F in SIZE_PERCENT, which
		// getSize reports as 2.5; this runs after super, so it replaces whatever super left there.
		if(this.f_19796_.nextInt(1000) == 0) 
			f_19804_.m_135381_(SIZE_PERCENT, 10.0F);
		return data;
	}

	@Nullable
	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
		// Returns null for every mate, so this method never supplies an offspring.
		return null;
	}

	/**
	 * SIZE_PERCENT holds four times the size: setSize(0.5F) stores 2.0F, and getSize then returns
	 * 0.5F.
	 */
	public float getSize() {
		return this.f_19804_.m_135370_(SIZE_PERCENT) / 4.0F;
	}
	
	public void setSize(float size) {
		this.f_19804_.m_135381_(SIZE_PERCENT, size * 4.0F);
	}
	
	/**
	 * The Color float constructor requires each channel in 0–1, so out-of-range values set through
	 * setVariance or loaded in m_7378_ make this throw IllegalArgumentException.
	 */
	public Color getVariance() {
		return new Color(this.f_19804_.m_135370_(RED), this.f_19804_.m_135370_(GREEN), this.f_19804_.m_135370_(BLUE));
	}

	public Float getRed() {
		return this.f_19804_.m_135370_(RED);
	}

	public Float getBlue() {
		return this.f_19804_.m_135370_(BLUE);
	}

	public Float getGreen() {
		return this.f_19804_.m_135370_(GREEN);
	}

	public void setVariance(float red, float green, float blue) {
		this.f_19804_.m_135381_(RED, red);
		this.f_19804_.m_135381_(GREEN, green);
		this.f_19804_.m_135381_(BLUE, blue);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// The keys "red", "green" and "blue" must match the ones read back in m_7378_.
		compound.m_128350_("red", this.f_19804_.m_135370_(RED));
		compound.m_128350_("green", this.f_19804_.m_135370_(GREEN));
		compound.m_128350_("blue", this.f_19804_.m_135370_(BLUE));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		this.f_19804_.m_135381_(RED, compound.m_128457_("red"));
		this.f_19804_.m_135381_(GREEN, compound.m_128457_("green"));
		this.f_19804_.m_135381_(BLUE, compound.m_128457_("blue"));
	}
	
	/**
	 * The body is empty, so calls with another entity have no effect on a butterfly.
	 */
	@Override
	public void m_7334_(Entity entityIn) {
	}

	@Override
	public void registerControllers(AnimationData animationData) {
		animationData.addAnimationController(new AnimationController(this, "movementController", 0.0F, this::predicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	/**
	 * Loops the fly animation whenever f_19861_ is false and stops the controller otherwise, so no
	 * animation runs while f_19861_ is true.
	 */
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {

		if(!f_19861_) {
			event.getController().setAnimation(
					new AnimationBuilder()
					.addAnimation("animation.butterfly.fly", ILoopType.EDefaultLoopTypes.LOOP));
			return PlayState.CONTINUE;
		} else
			return PlayState.STOP;
	}

	@Override
	protected PathNavigation m_6037_(Level worldIn) {
		// m_6342_ accepts a position only when m_60795_ is false for the block at pos.m_7495_().
		FlyingPathNavigation flyingpathnavigator = new FlyingPathNavigation(this, worldIn) {
			public boolean m_6342_(BlockPos pos) {
				return !this.f_26495_.m_8055_(pos.m_7495_()).m_60795_();
			}

			protected PathFinder m_5532_(int i) {
				// The evaluator is kept in f_26508_ and also passed to the PathFinder, so the
				// navigation and the finder share one instance.
				this.f_26508_ = new FlyNodeEvaluator() {
					// Leaves count as open space so the butterfly can path through them
					@Override
					protected Node m_5676_(int x, int y, int z) {
						BlockPos blockpos = new BlockPos(x, y, z);
						BlockState blockstate = f_77313_.f_19853_.m_8055_(blockpos);
						// For tagged blocks, the node cost comes from the mob's value for
						// BlockPathTypes.OPEN. A negative value means that type is blocked, and
						// the block then falls through to super's normal evaluation.
						if (blockstate.m_204336_(BlockTags.f_13035_)) {
							float f = f_77313_.m_21439_(BlockPathTypes.OPEN);
							if (f >= 0.0F) {
								// computeIfAbsent keyed by Node.m_77295_(x, y, z) reuses a node
								// already built in this search, and Math.max keeps the highest
								// cost seen; for example, an existing 2.0F stays 2.0F when f is
								// 0.0F.
								Node pathpoint = this.f_77314_.computeIfAbsent(Node.m_77295_(x, y, z), v -> new Node(x, y, z));
								pathpoint.f_77282_ = BlockPathTypes.OPEN;
								pathpoint.f_77281_ = Math.max(pathpoint.f_77281_, f);
								return pathpoint;
							}
						}

						return super.m_5676_(x, y, z);
					}
				};
				return new PathFinder(this.f_26508_, i);
			}
		};
		flyingpathnavigator.m_26440_(false);
		flyingpathnavigator.m_7008_(false);
		flyingpathnavigator.m_26443_(true);
		return flyingpathnavigator;
	}

	// Not pushed out of leaves
	@Override
	protected void m_20314_(double x, double y, double z) {
		BlockPos blockpos = new BlockPos(x, y, z);
		BlockState blockstate = this.f_19853_.m_8055_(blockpos);
		// Returns before super whenever the block at the given point carries the tag, so this
		// method never moves the entity out of such a block.
		if (blockstate.m_204336_(BlockTags.f_13035_)) {
			return;
		}
		super.m_20314_(x, y, z);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		
		// inMotion only checks that m_20184_() returned a vector, not its length.
		boolean inMotion = this.m_20184_() != null;

		BlockPos currentPos = new BlockPos(x, y, z);
		BlockState blockState = this.f_19853_.m_8055_(currentPos);

		// Only the block at the entity's own position is checked. Inside an f_13035_ block every
		// call returns false, and inside an f_13106_ block for which m_60828_ holds it also
		// returns false. Otherwise super decides.
		if(blockState.m_204336_(BlockTags.f_13035_)) {
			return false;
		} else if(blockState.m_204336_(BlockTags.f_13106_) && blockState.m_60828_(f_19853_, currentPos) && inMotion) {
			return false;
		} else
			return super.m_6469_(source, amount);
	}

	@Override
	public void m_6478_(MoverType typeIn, Vec3 pos) {
		// The probe point lies ahead along the movement direction at 1.1 times m_20205_(); for
		// example, a width of 0.4 and a move along +x put it 0.44 blocks in front.
		final Vec3 vec = this.m_20182_().m_82549_(pos.m_82541_().m_82490_(this.m_20205_()).m_82490_(1.1d));
		// Move through leaves without collision
		if(this.f_19853_.m_8055_(new BlockPos(vec)).m_204336_(BlockTags.f_13035_)) {
			// When the probe block is tagged, the box is shifted by the raw move with no collision
			// test. The position is then reset to the box's bottom centre so that position and box
			// stay in step.
			this.m_20011_(this.m_142469_().m_82383_(pos));
			Vec3 center = this.m_142469_().m_82399_();
			this.m_20219_(new Vec3(center.f_82479_, this.m_142469_().f_82289_, center.f_82481_));
			return;
		}

		super.m_6478_(typeIn, pos);
	}

	@Override
	public boolean m_5545_(LevelAccessor worldIn, MobSpawnType spawnReasonIn) {
		// Returns true for every level and spawn type.
		return true;
	}

	@Override
	public boolean causeFallDamage(float distance, float damageMultiplier) {
		// Always returns false, and m_7840_ below ignores all of its arguments.
		return false;
	}

	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Particles are spawned on the side where f_46443_ is true, and block avoidance runs on
		// the other side.
		if(this.f_19853_.f_46443_) {
			spawnParticles();
		} else {
			EntityHelper.avoidBlocks(this);
		}
	}

	private void spawnParticles() {
		// Roughly one call in six (nextInt(6) == 0) spawns a particle.
		if(f_19796_.nextInt(6) == 0) {
			// Each offset is uniform over [-half, +half) of the box size; for example, a width of
			// 0.4 puts x within 0.2 of m_20185_(). y is spread the same way using m_20206_().
			double x = (this.m_20185_() + f_19796_.nextDouble() * this.m_20205_() - this.m_20205_() / 2.0f);
			double y = (this.m_20186_() + f_19796_.nextDouble() * this.m_20206_() - this.m_20206_() / 2.0f);
			double z = (this.m_20189_() + f_19796_.nextDouble() * this.m_20205_() - this.m_20205_() / 2.0f);

			Color color = getVariance();

			// Color's getRed, getGreen and getBlue return ints from 0 to 255, so the last three
			// arguments carry the colour on that scale; for example, a red channel of 0.5F arrives
			// as 128.
			this.f_19853_.m_7106_((ParticleOptions) ModParticleTypes.BUTTERFLY.get(), x, y, z, color.getRed(), color.getGreen(), color.getBlue());
		}
	}
	
	public boolean m_142592_() {
		return false;
	}

}

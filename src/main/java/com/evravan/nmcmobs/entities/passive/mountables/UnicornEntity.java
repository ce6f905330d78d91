/*
 * Defines a rideable, tameable mount built on AbstractMountableEntity, with its own goals, three
 * synced boolean flags and a GeckoLib animation controller. On the logical server, each m_8119_
 * tick either advances the mane-toss timer or, rarely and only while RUNNING is false, raises
 * TOSS_MANE. On the client, predicate reads those same synced flags, plus the motion from
 * m_20184_(), to choose a clip. Changing the tamed state rewrites the f_22276_ attribute base.
 * setAlwaysRenderAsSaddled pushes its field to clients with a packet, and canRarelySpawn puts a
 * one-in-CHANCE roll in front of m_21400_.
 */
package com.evravan.nmcmobs.entities.passive.mountables;

import com.evravan.nmcmobs.entities.goals.unicorn.UnicornAvoidPlayerGoal;
import com.evravan.nmcmobs.network.packets.client.S2CSetEntityBooleanPacket;
import com.evravan.nmcmobs.setup.init.ModItems;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.PacketUtil;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class UnicornEntity extends AbstractMountableEntity {
	/**
	 * This is the logic for the unicorn entity
	 */
	AnimationFactory factory = GeckoLibUtil.createFactory(this);
	/**
	 * RUNNING, TOSS_MANE and BOW each get a default of false in m_8097_. That must happen before
	 * any m_135381_ or m_135370_ call on them in the setters, the tick or predicate.
	 */
	private static final EntityDataAccessor<Boolean> RUNNING = SynchedEntityData.m_135353_(UnicornEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> TOSS_MANE = SynchedEntityData.m_135353_(UnicornEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> BOW = SynchedEntityData.m_135353_(UnicornEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * Number of server ticks a mane toss stays raised. With one increment per m_8119_ call, a toss
	 * raised on tick N is cleared on tick N+40.
	 */
	private static int tossManeDuration = 40;
	/**
	 * Counts ticks since TOSS_MANE was raised. It changes only on the server and goes back to 0
	 * when the toss ends.
	 */
	private int tossManeTicker = 0;
	/**
	 * Each side keeps its own copy. The server copy reaches clients only through
	 * setAlwaysRenderAsSaddled.
	 */
	private boolean alwaysRenderAsSaddled = false;

	/** The chance of spawning is: 1/72000 */
	private static final int CHANCE = 72000;

	public UnicornEntity(EntityType<UnicornEntity> type, Level worldIn) {
		super(type, worldIn);
	}

	/**
	 * Goals of the Unicorn entity
	 */

	@Override
	protected void m_8099_() {
		super.m_8099_();

		// Added after super's goals. Lower numbers win when goals compete, so following a parent
		// (0) and avoiding players (1) come before breeding (3) and strolling (4).
		f_21345_.m_25352_(0, new FollowParentGoal(this, 1.0F));
		f_21345_.m_25352_(1, new UnicornAvoidPlayerGoal(this));
		f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
		f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.8F));
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();

		this.f_19804_.m_135372_(RUNNING, false);
		this.f_19804_.m_135372_(TOSS_MANE, false);
		this.f_19804_.m_135372_(BOW, false);
	}

	/**
	 * Setters and getters
	 */

	public void setRunning(boolean value) {
		// RUNNING blocks new random mane tosses in m_8119_ and makes predicate play run instead of
		// walk while moving.
		this.f_19804_.m_135381_(RUNNING, value);
	}

	/**
	 * BOW only affects animation. predicate plays the bow clip only when there is no
	 * vertical-motion clip, no movement and no mane toss.
	 */
	public void setBowing(boolean value) {
		this.f_19804_.m_135381_(BOW, value);
	}

	public boolean isBowing() {
		return this.f_19804_.m_135370_(BOW);
	}

	@Override
	protected Item getSaddleItem() {
		// Returns null while m_6162_() is true, so there is no saddle item in that case.
		return m_6162_() ? null : ModItems.UNICORN_SADDLE.get();
	}

	@Override
	public boolean m_6898_(ItemStack stack) {
		// Accepts only Items.f_42677_, and accepts nothing while m_6162_() is true.
		return m_6162_() ? false : stack.m_41720_() == Items.f_42677_;
	}

	/**
	 * Attributes of the Unicorn
	 */

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason,
			SpawnGroupData spawnDataIn, CompoundTag dataTag) {
		// When m_6162_() is already true at spawn, the f_22276_ base is set to 2000 before
		// delegating to super. Otherwise the builder value of 20000 stays.
		if (this.m_6162_()) {
			m_21051_(Attributes.f_22276_).m_22100_(2000);
		}
		return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	@Override
	protected void m_142669_() {
		super.m_142669_();

		// Overwrites whatever base was set before, including the 2000, 800 or 400 set elsewhere in
		// this class, each time this method runs.
		m_21051_(Attributes.f_22276_).m_22100_(20000);
	}

	public static AttributeSupplier.Builder setCustomAttributes() {
		// Extends the m_21552_() builder with three base values: f_22276_ 20000, f_22279_ 0.22 and
		// f_22288_ 1.0.
		return m_21552_()
				.m_22268_(Attributes.f_22276_, 20000)
				.m_22268_(Attributes.f_22279_, 0.22D)
				.m_22268_(Attributes.f_22288_, 1.0D);

	}

	/**
	 * Riding Mechanics
	 */

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Compares f_20954_ to exactly 10, so the sound plays once on the tick the counter equals
		// 10, not on every tick above it.
		if(f_20954_ == 10)
			m_5496_(SoundInit.soundMap.get("pegasus_jump"), 1.0f, m_6100_());
	}

	@Override
	public int getEatingCounter() {
		// Never reports the value passed to setEatingCounter; it always returns 0.
		return 0;
	}

	@Override
	public double m_6048_() {
		// Scales with m_20206_(); for example, a value of 2.0 gives 0.83 × 2.0 = 1.66.
		return 0.83D * m_20206_();
	}

	/**
	 * Taming mechanics
	 */

	@Override
	public void setTamed(boolean tamed) {
		super.setTamed(tamed);

		// Tamed sets both the base and the current value (through m_21153_) to 800. Untamed only
		// lowers the base to 400 and leaves the current value unchanged.
		if(tamed) {
			m_21051_(Attributes.f_22276_).m_22100_(800.0D);
			m_21153_(800.0f);
		} else {
			m_21051_(Attributes.f_22276_).m_22100_(400.0D);
		}
	}

	@Override
	public void setTamedBy(Player player) {
		// The success sound plays before super records the player.
		m_5496_(SoundInit.soundMap.get("pegasus_tame_success"), 1.0f, m_6100_());
		super.setTamedBy(player);
	}

	@Override
	public void tameFailed() {
		m_5496_(SoundInit.soundMap.get("pegasus_tame_fail"), 1.0f, m_6100_());
		super.tameFailed();
	}

	/**
	 * Damage mechanics
	 */

	@Override
	public boolean causeFallDamage(float distance, float damageMultiplier) {
		/** There is no fall damage for unicorns */
		return false;
	}

	@Override
	public void setEatingCounter(int eatingCounter) {
		// Plays the eat sound on every call, including a call with 0, then stores the value
		// through super.
		m_5496_(SoundInit.soundMap.get("pegasus_eat"), 1.0F, m_6100_());
		super.setEatingCounter(eatingCounter);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		// The client returns here, so tossManeTicker only moves on the server. Clients see
		// TOSS_MANE through the synced data.
		if (f_19853_.m_5776_()) {
			return;
		}

		if (this.m_20088_().m_135370_(TOSS_MANE)) {
			tossManeTicker++;
			if (tossManeTicker >= tossManeDuration) {
				this.m_20088_().m_135381_(TOSS_MANE, false);
				tossManeTicker = 0;
			}
		} else if (!this.m_20088_().m_135370_(RUNNING) && this.m_21187_().nextFloat() < 0.0005) {
			// With a 0.0005 chance per tick, a toss starts on average once every 2000 ticks in
			// which RUNNING is false and no toss is active.
			this.f_19804_.m_135381_(TOSS_MANE, true);
		}
	}

	@Override
	public void m_6667_(DamageSource cause) {
		super.m_6667_(cause);

		// The effect is applied only when m_6162_() is true and m_142581_() returns an entity.
		if(!m_6162_()) return;

		LivingEntity target = m_142581_();

		if(target == null) return;

		// Applies MobEffects.f_19620_ for 1200 ticks (60 seconds at 20 ticks per second) at
		// amplifier 0.
		target.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 1200, 0));
	}

	/**
	 * Animation
	 */

	private PlayState predicate(AnimationEvent<UnicornEntity> event) {
		// The checks run in order and the first match wins: f_82480_ of at least 0.2, then at most
		// -0.15, then moving, mane toss, bow and idle. A bow set while walking stays hidden until
		// movement stops.
		if (m_20184_().f_82480_ >= 0.2) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.jump", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
		} else if (m_20184_().f_82480_ <= -0.15) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.fall", ILoopType.EDefaultLoopTypes.LOOP));
		} else if (event.isMoving()) {
			// Walk plays only when RUNNING is false and m_20197_() is empty; if either condition
			// fails, run plays.
			if (!this.m_20088_().m_135370_(RUNNING) && this.m_20197_().isEmpty()) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.walk", ILoopType.EDefaultLoopTypes.LOOP));
			} else {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.run", ILoopType.EDefaultLoopTypes.LOOP));
			}
		} else if (this.m_20088_().m_135370_(TOSS_MANE)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.mane_toss", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
		} else if (this.f_19804_.m_135370_(BOW)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.bow", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.idle", ILoopType.EDefaultLoopTypes.LOOP));
		}
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// GeckoLib blends over 7 ticks when the controller switches from one clip to the next.
		data.addAnimationController(new AnimationController(this, "movementController", 7, this::predicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	/**
	 * Sounds
	 */

	@Override
	protected SoundEvent m_7515_() {
		return SoundInit.soundMap.get("pegasus_ambient");
	}

	public SoundEvent m_5592_() {
		return SoundInit.soundMap.get("pegasus_death");
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return SoundInit.soundMap.get("pegasus_hurt");
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
		// Footsteps play at volume 0.3, quieter than the 1.0 used for the other sounds in this
		// class.
		this.m_5496_(SoundInit.soundMap.get("pegasus_footstep"), 0.3F, this.m_6100_());
	}

	@Override
	public float m_6121_() {
		return 1.0F;
	}

	public boolean isAlwaysRenderAsSaddled() {
		return alwaysRenderAsSaddled;
	}

	public void setAlwaysRenderAsSaddled(boolean alwaysRenderAsSaddled) {
		this.alwaysRenderAsSaddled = alwaysRenderAsSaddled;

		// The packet is built and sent only on the server, which is also what makes the
		// ServerLevel cast hold. On a client the setter just updates the local field.
		if(!f_19853_.m_5776_()) {
			/** Make sure that the saddle is visible on the client */
			PacketUtil.playToAll((ServerLevel) f_19853_, new S2CSetEntityBooleanPacket(S2CSetEntityBooleanPacket.Type.ALWAYS_RENDER_AS_SADDLED, m_142049_(), alwaysRenderAsSaddled));
		}
	}

	public static boolean canRarelySpawn(EntityType<? extends UnicornEntity> typeIn, LevelAccessor worldIn, MobSpawnType reason, BlockPos pos, Random randomIn) {
		/** We have 1/CHANCE chance of spawning a unicorn in a valid position */
		if (randomIn.nextInt(CHANCE) == 0) {
			// Runs only after the roll hits 0, so a spawn needs both the roll and m_21400_'s own
			// checks to pass.
			return m_21400_(typeIn, worldIn, reason, pos, randomIn);
		}
		return false;
	}

}

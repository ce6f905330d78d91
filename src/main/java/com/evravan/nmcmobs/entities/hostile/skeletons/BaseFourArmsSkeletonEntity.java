/*
 * Defines a four-armed hostile skeleton whose four held items, attack and block flags and death
 * flag live in synced entity data, where GeckoLib's two animation controllers read them. On spawn
 * each arm gets a random item, and the bottom-left arm may get the blocking item; the hands are
 * saved to and loaded from a four-entry "hands" list. When hit from the front while holding that
 * item, the mob may start a timed block that cancels or halves the damage, holds it in place,
 * turns it toward its target and strikes back once partway through. Dying sets the death flag, and
 * once the death counter reaches getDeathTime() the mob is removed with a burst of particles.
 */
package com.evravan.nmcmobs.entities.hostile.skeletons;

import com.evravan.nmcmobs.entities.ISpecialDeath;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class BaseFourArmsSkeletonEntity extends NCMonsterEntity implements IAnimatable, ISpecialDeath {
	protected final AnimationFactory factory = GeckoLibUtil.createFactory(this);

	/**
	 * Four synced item slots, one per arm: getItemHold maps ARM_1 to top left, ARM_2 to bottom
	 * left, ARM_3 to top right and ARM_4 to bottom right, and the damage handler reads ARM_2 to
	 * decide whether a block is possible.
	 */
	private static final EntityDataAccessor<ItemStack> ARM_1 = SynchedEntityData.<ItemStack>m_135353_(
			BaseFourArmsSkeletonEntity.class,
			EntityDataSerializers.f_135033_);
	private static final EntityDataAccessor<ItemStack> ARM_2 = SynchedEntityData.<ItemStack>m_135353_(
			BaseFourArmsSkeletonEntity.class,
			EntityDataSerializers.f_135033_);
	private static final EntityDataAccessor<ItemStack> ARM_3 = SynchedEntityData.<ItemStack>m_135353_(
			BaseFourArmsSkeletonEntity.class,
			EntityDataSerializers.f_135033_);
	private static final EntityDataAccessor<ItemStack> ARM_4 = SynchedEntityData.<ItemStack>m_135353_(
			BaseFourArmsSkeletonEntity.class,
			EntityDataSerializers.f_135033_);

	/**
	 * SWING and STAB together make isAttacking true; when several flags are set, predicateAttack
	 * picks swing first, then stab, then block.
	 */
	private static final EntityDataAccessor<Boolean> SWING = SynchedEntityData.m_135353_(
			BaseFourArmsSkeletonEntity.class,
			EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> STAB = SynchedEntityData.m_135353_(
			BaseFourArmsSkeletonEntity.class,
			EntityDataSerializers.f_135035_);

	/**
	 * Set by the damage handler and cleared by updateBlock once blockTime runs out; while it is
	 * set, every hit handled on the server is refused.
	 */
	private static final EntityDataAccessor<Boolean> BLOCK = SynchedEntityData.m_135353_(
			BaseFourArmsSkeletonEntity.class,
			EntityDataSerializers.f_135035_);

	/**
	 * Set by the death update and never cleared in this class, so once true the motion controller
	 * plays the death clip and the attack controller stops.
	 */
	private static final EntityDataAccessor<Boolean> DEAD = SynchedEntityData.m_135353_(
			BaseFourArmsSkeletonEntity.class,
			EntityDataSerializers.f_135035_);

	// Items a hand can be given on spawn
	public static final Item[] ITEM_HOLD = { Items.f_42430_, Items.f_42425_, Items.f_42420_,
			Items.f_42500_ };

	/**
	 * blockTime is the block length in updateBlock calls; timer counts up from 0 and is restarted
	 * through resetBlock each time a new block begins.
	 */
	private int blockTime = 24;
	private int timer = 0;

	public BaseFourArmsSkeletonEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
		super(type, worldIn);
	}

	/**
	 * Starts from the base Mob attribute builder and overrides five attributes with fixed values.
	 */
	public static AttributeSupplier.Builder setCustomAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 50.0D).m_22268_(Attributes.f_22279_, 0.2D)
				.m_22268_(Attributes.f_22281_, 0.5D).m_22268_(Attributes.f_22277_, 40D)
				.m_22268_(Attributes.f_22283_, 2.5D);
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21641_;
	}

	public boolean m_5825_() {
		return true;
	}

	@Override
	protected int m_6552_(Player player) {
		return 8;
	}

	@Override
	protected void m_8099_() {
		// Both target goals share priority 1 and the stroll has priority 4; the superclass goals
		// are registered after these.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, false));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, (double) 1.3F));
		super.m_8099_();

	}

	@Override
	protected void m_8097_() {
		// Every accessor this class reads is given its default here: arms start empty and all
		// flags start false, so the spawn handler or saved data must fill the hands.
		this.f_19804_.m_135372_(ARM_1, ItemStack.f_41583_);
		this.f_19804_.m_135372_(ARM_2, ItemStack.f_41583_);
		this.f_19804_.m_135372_(ARM_3, ItemStack.f_41583_);
		this.f_19804_.m_135372_(ARM_4, ItemStack.f_41583_);

		this.f_19804_.m_135372_(SWING, false);
		this.f_19804_.m_135372_(STAB, false);
		this.f_19804_.m_135372_(BLOCK, false);

		this.f_19804_.m_135372_(DEAD, false);

		super.m_8097_();
	}

	private <E extends IAnimatable> PlayState predicateMotion(AnimationEvent<E> event) {
		// Movement animation yields while SWING or STAB is set so the attack clip plays alone;
		// BLOCK does not pause it.
		if (this.isAttacking()) {
			return PlayState.STOP;
		}

		if (this.f_19804_.m_135370_(DEAD)) {
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("death", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
		} else if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
		}

		return PlayState.CONTINUE;
	}

	private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
		if (this.f_19804_.m_135370_(DEAD)) {
			return PlayState.STOP;
		}

		// Checks run in a fixed order, so a swing hides a stab or block set at the same moment.
		if (this.f_19804_.m_135370_(SWING)) {
			event.getController().setAnimation(
					new AnimationBuilder().addAnimation("full_swing_right", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
			return PlayState.CONTINUE;
		}

		if (this.f_19804_.m_135370_(STAB)) {
			event.getController().setAnimation(
					new AnimationBuilder().addAnimation("full_stab_right", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
			return PlayState.CONTINUE;
		}

		if (this.f_19804_.m_135370_(BLOCK)) {
			event.getController().setAnimation(
					new AnimationBuilder().addAnimation("block_right", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
			return PlayState.CONTINUE;
		}

		// With no action flag set, the controller's cached animation is cleared before it stops.
		event.getController().clearAnimationCache();

		return PlayState.STOP;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// Two controllers run side by side with zero transition ticks, one for movement and death
		// and one for attacks and blocking.
		data.addAnimationController(new AnimationController(this, "predicateMotion", 0, this::predicateMotion));
		data.addAnimationController(new AnimationController(this, "predicateAttack", 0, this::predicateAttack));
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
			MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {

		// Set hands
		this.f_19804_.m_135381_(ARM_1, new ItemStack(ITEM_HOLD[f_19796_.nextInt(ITEM_HOLD.length)]));
		// Each arm draws independently from the four ITEM_HOLD entries, so two or more arms can
		// hold the same item.
		this.f_19804_.m_135381_(ARM_2, new ItemStack(ITEM_HOLD[f_19796_.nextInt(ITEM_HOLD.length)]));
		this.f_19804_.m_135381_(ARM_3, new ItemStack(ITEM_HOLD[f_19796_.nextInt(ITEM_HOLD.length)]));
		this.f_19804_.m_135381_(ARM_4, new ItemStack(ITEM_HOLD[f_19796_.nextInt(ITEM_HOLD.length)]));

		// 1 in 6 chance to hold the blocking item in the bottom left hand
		if (f_19796_.nextInt(6) == 0) {
			// Overwrites whatever ARM_2 rolled above; the damage handler checks for this item in
			// ARM_2 before any block, so only these spawns, about one in six, can block.
			this.f_19804_.m_135381_(ARM_2, new ItemStack(Items.f_42740_));
		}

		return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	private static enum HAND {
		TOP_LEFT, BOTTOM_LEFT, TOP_RIGHT, BOTTOM_RIGHT;
	}

	/**
	 * Any hand other than the first three falls to the default branch and returns ARM_4, the
	 * bottom-right arm.
	 */
	public ItemStack getItemHold(HAND hand) {
		ItemStack stack = switch (hand) {
			case TOP_LEFT -> this.f_19804_.m_135370_(ARM_1);
			case BOTTOM_LEFT -> this.f_19804_.m_135370_(ARM_2);
			case TOP_RIGHT -> this.f_19804_.m_135370_(ARM_3);
			default -> this.f_19804_.m_135370_(ARM_4);
		};

		return stack;
	}

	/**
	 * Order is ARM_1 to ARM_4, the same order written to and read back from the saved "hands"
	 * list.
	 */
	public ItemStack[] getAllItemsHold() {
		return new ItemStack[] {
				this.f_19804_.m_135370_(ARM_1),
				this.f_19804_.m_135370_(ARM_2),
				this.f_19804_.m_135370_(ARM_3),
				this.f_19804_.m_135370_(ARM_4)
		};
	}

	@Override
	public void m_8107_() {
		// updateBlock runs only when f_46443_ is false, so block timing, the block sound and the
		// counter-strike happen server side, before the superclass update.
		if (!this.f_19853_.f_46443_) {
			this.updateBlock();
		}

		super.m_8107_();
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		// Hands are read only when "hands" is a list tag (type 9); compound entries (type 10) at
		// indexes 0 to 3 go into ARM_1 to ARM_4.
		if (compound.m_128425_("hands", 9)) {
			ListTag hands = compound.m_128437_("hands", 10);
			this.f_19804_.m_135381_(ARM_1, ItemStack.m_41712_(hands.m_128728_(0)));
			this.f_19804_.m_135381_(ARM_2, ItemStack.m_41712_(hands.m_128728_(1)));
			this.f_19804_.m_135381_(ARM_3, ItemStack.m_41712_(hands.m_128728_(2)));
			this.f_19804_.m_135381_(ARM_4, ItemStack.m_41712_(hands.m_128728_(3)));
		}

		super.m_7378_(compound);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		ListTag hands = new ListTag();

		for (ItemStack stack : getAllItemsHold()) {
			CompoundTag handTag = new CompoundTag();
			// An empty stack still adds an empty compound, so the list always holds four entries
			// and indexes stay lined up with the arms on load.
			if (!stack.m_41619_()) {
				stack.m_41739_(handTag);
			}
			hands.add(handTag);
		}

		compound.m_128365_("hands", hands);

		super.m_7380_(compound);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (!this.f_19853_.f_46443_) {
			// A block already in progress refuses every hit outright, whatever its size.
			if (this.f_19804_.m_135370_(BLOCK)) {
				return false;
			}

			if (this.getItemHold(HAND.BOTTOM_LEFT).m_41720_() != Items.f_42740_) {
				return super.m_6469_(source, amount);
			}

			Entity entity = source.m_7639_();
			if (entity != null) {
				// A hit whose source has an attacker goes on to the block roll only when
				// EntityHelper.isFacingEntity with 22 reports true; otherwise normal damage
				// applies.
				if (!EntityHelper.isFacingEntity(this, entity, 22)) {
					return super.m_6469_(source, amount);
				}
			}

			// Half of the remaining hits start a block, and only when the mob is not swinging or
			// stabbing and the source has an attacker; a hit without one takes full damage.
			if (f_19796_.nextBoolean()) {
				if (!this.isAttacking()) {
					if (source.m_7639_() != null) {
						Entity trueAttacker = source.m_7639_();

						if (trueAttacker instanceof LivingEntity) {
						}

						// Restarting the timer gives each new block its full blockTime and replays
						// the block sound.
						this.resetBlock();
						this.setBlock(true);

						// Hits below 40 are cancelled; larger ones are halved, e.g. 50 becomes 25.
						if (amount < 40) {
							return false;
						}

						return super.m_6469_(source, amount / 2.0F);
					}
				}
			}
		}

		return super.m_6469_(source, amount);
	}

	public boolean isAttacking() {
		return this.f_19804_.m_135370_(SWING) || this.f_19804_.m_135370_(STAB);
	}

	public void setSwing(boolean flag) {
		this.f_19804_.m_135381_(SWING, flag);
	}

	public void setStab(boolean flag) {
		this.f_19804_.m_135381_(STAB, flag);
	}

	public void setBlock(boolean flag) {
		this.f_19804_.m_135381_(BLOCK, flag);
	}

	/**
	 * Clears only the action flags; DEAD and the held items stay as they are.
	 */
	protected void resetState() {
		this.f_19804_.m_135381_(BLOCK, false);
		this.f_19804_.m_135381_(SWING, false);
		this.f_19804_.m_135381_(STAB, false);
	}

	@Override
	protected void m_6153_() {
		// Each call raises the death counter by one, syncs DEAD so the death clip plays, and
		// clears the action flags.
		++this.f_20919_;

		this.f_19804_.m_135381_(DEAD, true);

		this.resetState();

		// Removal happens once, when the counter equals getDeathTime() (30); 20 particles then
		// spawn around the body with Gaussian speeds scaled by 0.02.
		if (this.f_20919_ == this.getDeathTime()) {
			this.m_142687_(Entity.RemovalReason.KILLED);

			for (int i = 0; i < 20; ++i) {
				double speedX = this.f_19796_.nextGaussian() * 0.02D;
				double speedY = this.f_19796_.nextGaussian() * 0.02D;
				double speedZ = this.f_19796_.nextGaussian() * 0.02D;
				this.f_19853_.m_7106_(ParticleTypes.f_123759_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), speedX,
						speedY, speedZ);
			}
		}
	}

	private void resetBlock() {
		this.timer = 0;
	}

	/**
	 * With blockTime 24, the first call (timer 0) plays the block sound, calls raise timer up to
	 * 24, and the call that finds timer at 24 clears BLOCK, so a block spans 25 calls.
	 */
	private void updateBlock() {
		if (!this.f_19804_.m_135370_(BLOCK)) {
			return;
		}

		if (this.timer == 0) {
			this.f_19853_.m_5594_(
					null,
					this.m_142538_(), SoundInit.soundMap.get("four_arms_skeleton_attack_block"),
					this.m_5720_(), 1.0F, 1.0F);
		}

		// Horizontal motion is zeroed on every block call while the vertical part is kept, so the
		// mob stands still but can still fall.
		this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);

		if (this.timer < this.blockTime) {
			++this.timer;
		} else {
			this.setBlock(false);

			return;
		}

		// Without a target the block still runs its course, but there is no turning or
		// counter-strike.
		LivingEntity target = this.m_5448_();
		if (target == null) {
			return;
		}

		EntityHelper.faceEntity(this, target, 180F, 180F);

		// The counter-strike comes only on the call that raises timer to 16, the sixteenth call of
		// the block.
		if (this.timer != 16) {
			return;
		}

		// Within 2.5 blocks, a target that is not blocking takes 10 damage from this mob; a
		// blocking target instead has its in-use item damaged by 30, and the callback reports a
		// break for the hand it is using.
		if (this.m_20270_(target) < 2.5D) {
			// If target is not blocking
			if (!target.m_21254_()) {
				target.m_6469_(DamageSource.m_19370_(this), 10F);
			} else {
				target.m_21211_().m_41622_(30, target, (playerIn) -> {
					playerIn.m_21190_(target.m_7655_());
				});
			}
		}
	}

	protected SoundEvent m_7515_() {
		return SoundInit.soundMap.get("four_arms_skeleton_ambient");
	}

	public SoundEvent m_5592_() {
		return SoundInit.soundMap.get("four_arms_skeleton_death");
	}

	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return SoundInit.soundMap.get("four_arms_skeleton_hurt");
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
		// Every step plays the walking sound at volume 0.15 with a pitch from
		// NMCUtility.getRandomPitch, whatever the block stepped on.
		this.m_5496_(SoundInit.soundMap.get("four_arms_skeleton_walking"), 0.15F, NMCUtility.getRandomPitch());
	}

	@Override
	public int getDeathTime() {
		return 30;
	}

}

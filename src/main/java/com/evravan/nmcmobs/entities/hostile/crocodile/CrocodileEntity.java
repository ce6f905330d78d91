/*
 * A hostile mob whose body is extended by five sub-hitboxes and whose chomp attack is driven by
 * two counters, attackID and attackTick. A melee hit on the server only sets attackID to the chomp
 * value. ChompGoal then takes over: attackTick rises each tick, the bite lands at tick 12 if the
 * target is close, and the id is cleared once 20 ticks have passed. stunTick builds while a target
 * is within 12 blocks; at 200 the next landed bite adds an effect and resets it. The attack id
 * reaches clients through non-positive entity events and spawn data.
 */
package com.evravan.nmcmobs.entities.hostile.crocodile;

import com.evravan.nmcmobs.entities.NCCreatureEntity;
import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.util.IComplexHitboxEntity;
import com.evravan.nmcmobs.util.SubHitboxManager;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class CrocodileEntity extends NCCreatureEntity implements IEntityAdditionalSpawnData, IComplexHitboxEntity {
	/**
	 * Owns the sub-hitboxes: they are built from createHitboxes, updated every living tick and
	 * removed when this mob dies.
	 */
	private final SubHitboxManager hitbox;
	public static final byte CHOMP_ATTACK = 1;
	public static final byte CHOMP_STUN_ATTACK = 2;
	/**
	 * Zero means no attack is running; any other value makes attackTick count up in the per-tick
	 * update.
	 */
	private int attackID;
	private int attackTick;
	/**
	 * Counts up while a target is close and is saved to NBT, so the charge survives reloads.
	 */
	private int stunTick;

	public CrocodileEntity(EntityType<? extends CrocodileEntity> type, Level worldIn) {
		super(type, worldIn);
		this.f_21364_ = 20;
		// A water path cost of 0 lets pathfinding route through water as freely as across open
		// ground.
		this.m_21441_(BlockPathTypes.WATER, 0.0F);
		this.f_19793_ = 1.5F;
		// Built last, after the superclass has set up the entity it is given.
		this.hitbox = new SubHitboxManager(this);
	}

	@Override
	protected void m_8099_() {
		// ChompGoal and TickAttackGoal share priority-1 and priority-2 slots. The chomp only
		// starts after a melee hit has set attackID, so TickAttackGoal is what closes the
		// distance.
		super.m_8099_();
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new ChompGoal());

		this.f_21345_.m_25352_(2, new TickAttackGoal(this, 1.4).setMaxAttackTick(20));

		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1));

		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public void updateHitboxPos() {
		Vec3 dir = hitbox.calcDirection();

		dir = dir.m_82490_(0.8);
		hitbox.setPos(0, dir.f_82479_, 0, dir.f_82481_);
		dir = dir.m_82490_(2);
		hitbox.setPos(1, dir.f_82479_, 0, dir.f_82481_);
		dir = dir.m_82490_(-0.5);
		hitbox.setPos(2, dir.f_82479_, 0, dir.f_82481_);
		dir = dir.m_82490_(2);
		hitbox.setPos(3, dir.f_82479_, 0, dir.f_82481_);
		dir = dir.m_82490_(1.5);
		hitbox.setPos(4, dir.f_82479_, 0, dir.f_82481_);
	}

	@Override
	public void m_6667_(DamageSource cause) {
		super.m_6667_(cause);
		// Without this the sub-hitboxes would outlive the body.
		this.hitbox.removeFromWorld();
	}

	public int getAttackID() {
		return this.attackID;
	}

	public void setAttackID(int attackID) {
		// Also resets attackTick, so ChompGoal's tick window always starts from 0. Ids must fit a
		// byte when negated.
		this.attackID = attackID;
		// Sent as a non-positive entity event so clients can pick up the attack id
		this.f_19853_.m_7605_(this, (byte) -attackID);
		this.attackTick = 0;
	}

	@Override
	public Packet<?> m_5654_() {
		// The Forge spawn packet is what makes writeSpawnData and readSpawnData run.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
	}

	@Override
	public void writeSpawnData(FriendlyByteBuf buffer) {
		// Written as var-ints. readSpawnData must read them back in this same order.
		buffer.m_130130_(this.attackID);
		buffer.m_130130_(this.attackTick);
	}

	@Override
	public void readSpawnData(FriendlyByteBuf additionalData) {
		this.attackID = additionalData.m_130242_();
		this.attackTick = additionalData.m_130242_();
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Only stunTick is saved; attackID and attackTick restart at 0 after a reload. A missing
		// key reads as 0.
		compound.m_128405_("stunTick", this.getStunTick());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		this.setStunTick(compound.m_128451_("stunTick"));
	}

	public int getStunTick() {
		return this.stunTick;
	}

	public void setStunTick(int tick) {
		this.stunTick = tick;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// The counter only runs during an attack and is zeroed again by setAttackID or the entity
		// event.
		if (this.attackID != 0) {
			this.attackTick++;
		}
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		final LivingEntity attackTarget = this.m_5448_();
		if (attackTarget != null) {
			// Turns the head by up to 100 degrees per call, which keeps the facing check in
			// ChompGoal satisfied.
			this.m_21391_(attackTarget, 100, 100);
			// One point per living tick within 12 blocks, so about 200 close ticks charge the next
			// stunning bite.
			if (this.m_20270_(attackTarget) < 12) {
				this.stunTick++;
			}
		}

		this.hitbox.update();
	}

	@Override
	public boolean m_7327_(Entity entityIn) {
		if (!this.f_19853_.f_46443_) {
			if (this.attackID == 0) {
				this.attackID = CHOMP_ATTACK;
			}
		}
		return true;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void m_7822_(byte id) {
		// Non-positive ids carry attackID from setAttackID: -1 restores id 1 and 0 clears it.
		// Positive ids keep their normal meaning.
		if (id <= 0) {
			this.attackID = Math.abs(id);
			this.attackTick = 0;
		} else {
			super.m_7822_(id);
		}
	}

	public static AttributeSupplier.Builder setCustomAttributes() {
		// The attack value of 4 feeds the chomp's damage of 4 + 4 = 8. The follow range of 12
		// matches the stun-charge distance.
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 10000)
				.m_22268_(Attributes.f_22279_, 0.17F)
				.m_22268_(Attributes.f_22281_, 4)
				.m_22268_(Attributes.f_22277_, 12);
	}

	public static boolean isFacing(float rotationYawHead, double x, double z, float maxDifference) {
		// Turns (x, z) into a yaw in degrees, wraps it into the range (yaw - 180, yaw + 180], then
		// compares. Example: x = 0, z = 1 gives 90 + 90 = 180; with a yaw of 170 the difference is
		// 10, which is under 60, so the result is true.
		float rot = (float) (Math.atan2(z, x) * 180.0 / Math.PI) + 90F;
		while (rot > rotationYawHead + 180)
			rot -= 360;
		while (rot <= rotationYawHead - 180)
			rot += 360;
		return Math.abs(rotationYawHead - rot) < maxDifference;
	}

	@Override
	public boolean m_6040_() {
		return true;
	}

	@Nullable
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn,
			@Nullable CompoundTag dataTag) {
		this.setStunTick(200); // Spawns ready to stun with its first chomp
		return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	@Override
	protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		// Stops animating while the client is paused.
		if (Minecraft.m_91087_().m_91104_())
			return PlayState.STOP;
		// The chomp overrides every movement animation until the id clears.
		if (this.attackID == 1) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("chomp", ILoopType.EDefaultLoopTypes.PLAY_ONCE));

			return PlayState.CONTINUE;
		}
		// A near-zero f_20924_, strictly between -0.05 and 0.05, picks idle ahead of swim or walk.
		if (this.f_20924_ > -0.05f && this.f_20924_ < 0.05f) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));

			return PlayState.CONTINUE;
		}

		if (this.m_20069_()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("swim", ILoopType.EDefaultLoopTypes.LOOP));
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
		}

		return PlayState.CONTINUE;
	}

	@Override
	public void m_7023_(Vec3 travelVector) {
		// Nothing moves unless this side runs the mob's logic. In water it accelerates by 0.2,
		// moves, then keeps 60% of its velocity. For a steady unit input, v = 0.6(v + 0.2) settles
		// at 0.3 per tick.
		if (this.m_6142_()) {
			if (this.m_20069_()) {
				this.m_19920_(0.2F, travelVector);
				this.m_6478_(MoverType.SELF, this.m_20184_());
				this.m_20256_(this.m_20184_().m_82490_(0.6D));
			} else {
				super.m_7023_(travelVector);
			}
		}
	}

	@Override
	public List<SubHitboxEntity> createHitboxes() {
		// Five identical tail parts. Their list order is the index used by updateHitboxPos.
		List<SubHitboxEntity> boxes = new ArrayList<SubHitboxEntity>();

		boxes.add(new SubHitboxEntity(ModEntityTypes.CROCODILE_TAIL_PART.get(), this.f_19853_));
		boxes.add(new SubHitboxEntity(ModEntityTypes.CROCODILE_TAIL_PART.get(), this.f_19853_));
		boxes.add(new SubHitboxEntity(ModEntityTypes.CROCODILE_TAIL_PART.get(), this.f_19853_));
		boxes.add(new SubHitboxEntity(ModEntityTypes.CROCODILE_TAIL_PART.get(), this.f_19853_));
		boxes.add(new SubHitboxEntity(ModEntityTypes.CROCODILE_TAIL_PART.get(), this.f_19853_));

		return boxes;
	}

	class ChompGoal extends Goal {
		LivingEntity attackTarget;

		public ChompGoal() {
			// Claims movement, look and jump, so lower-priority goals using these flags cannot run
			// during a bite.
			this.m_7021_(EnumSet.of(Flag.JUMP, Flag.LOOK, Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			this.attackTarget = CrocodileEntity.this.m_5448_();

			if (this.attackTarget != null) {
				double x = CrocodileEntity.this.m_20185_() - this.attackTarget.m_20185_();
				double z = CrocodileEntity.this.m_20189_() - this.attackTarget.m_20189_();

				// x and z run from the target to the crocodile. The head must be within 60 degrees
				// of that bearing.
				if (!isFacing(CrocodileEntity.this.f_20885_, x, z, 60))
					return false;
			}

			// Requires the id already set by a melee hit, so this goal never starts an attack on
			// its own.
			return this.attackTarget != null && CrocodileEntity.this.attackID == CHOMP_ATTACK;
		}

		@Override
		public boolean m_8045_() {
			// The bite lasts 20 ticks from the reset done in m_8056_.
			return CrocodileEntity.this.attackTick < 20;
		}

		@Override
		public void m_8056_() {
			this.attackTarget = CrocodileEntity.this.m_5448_();
			// Re-setting the id broadcasts it to clients and zeroes attackTick.
			CrocodileEntity.this.setAttackID(CHOMP_ATTACK);
		}

		@Override
		public void m_8037_() {
			final double x = CrocodileEntity.this.m_20185_() - this.attackTarget.m_20185_();
			final double z = CrocodileEntity.this.m_20189_() - this.attackTarget.m_20189_();
			CrocodileEntity.this.m_21573_().m_5624_(this.attackTarget, CrocodileEntity.this.m_21051_(Attributes.f_22279_).m_22135_());

			// Damage lands once, on tick 12, and only if the target is still within 3.5 blocks.
			// Otherwise the bite whiffs.
			if (CrocodileEntity.this.attackTick == 12) {
				if (CrocodileEntity.this.m_20270_(this.attackTarget) < 3.5) {
					this.attackTarget.m_6469_(DamageSource.m_19370_(CrocodileEntity.this), (float) CrocodileEntity.this.m_21051_(Attributes.f_22281_).m_22135_() + 4);
					// A full charge is spent on the first bite that connects. The effect lasts 100
					// ticks at amplifier 10.
					if (CrocodileEntity.this.getStunTick() >= 200) {
						CrocodileEntity.this.setStunTick(0);
						this.attackTarget.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 10));
					}
				}
			}
		}

		@Override
		public void m_8041_() {
			// Clears the id and tells clients, which ends the chomp animation and stops
			// attackTick.
			CrocodileEntity.this.setAttackID(0);
		}
	}

	static class TickAttackGoal extends MeleeAttackGoal {
		int maxAttackTick = 20;
		double speed;
		int delayCounter;

		public TickAttackGoal(CrocodileEntity entity, double speed) {
			super(entity, speed, true);
			this.speed = speed;
		}

		@Override
		public boolean m_8036_() {
			final LivingEntity livingEntity = this.f_25540_.m_5448_();
			if (livingEntity == null) {
				return false;
			} else if (!livingEntity.m_6084_()) {
				this.f_25540_.m_6710_(null);
				return false;
			} else {
				return EntitySelector.f_20406_.test(livingEntity);
			}
		}

		@Override
		public void m_8056_() {
			this.f_25540_.m_21561_(true);
			this.delayCounter = 0;
			this.f_25548_ = 0;
		}

		@Override
		protected double m_6639_(LivingEntity attackTarget) {
			// The reach grows with width squared. For example, a width of 1.5 against a target
			// width of 0.6 gives 2.25 + 2 + 0.6 = 4.85.
			return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + 2.0D + attackTarget.m_20205_();
		}

		@Override
		public void m_8041_() {
			final LivingEntity target = this.f_25540_.m_5448_();
			// Drops a target that no longer passes the selector, then ends aggression and the
			// current path.
			if (!EntitySelector.f_20406_.test(target)) {
				this.f_25540_.m_6710_(null);
			}

			this.f_25540_.m_21561_(false);
			this.f_25540_.m_21573_().m_26573_();
		}

		public TickAttackGoal setMaxAttackTick(int max) {
			this.maxAttackTick = max;
			return this;
		}
	}

	static class FindWaterGoal extends Goal {
		private final CrocodileEntity entity;

		private FindWaterGoal(CrocodileEntity entity) {
			this.entity = entity;
			this.m_7021_(EnumSet.of(Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			// Runs only while the mob is on the ground outside water.
			return this.entity.m_20096_() && !this.entity.f_19853_.m_6425_(this.entity.m_142538_()).m_205070_(FluidTags.f_13131_);
		}

		@Override
		public void m_8056_() {
			BlockPos foundPos = null;
			// Scans a box of 6 blocks on each side horizontally, from 6 below up to the mob's own
			// level, and stops at the first water block in iteration order.
			for (final BlockPos pos : BlockPos.m_121976_(
					Mth.m_14107_(this.entity.m_20185_() - 6),
					Mth.m_14107_(this.entity.m_20186_() - 6),
					Mth.m_14107_(this.entity.m_20189_() - 6),
					Mth.m_14107_(this.entity.m_20185_() + 6),
					Mth.m_14107_(this.entity.m_20186_()),
					Mth.m_14107_(this.entity.m_20189_() + 6))) {
				if (this.entity.f_19853_.m_6425_(pos).m_205070_(FluidTags.f_13131_)) {
					foundPos = pos;
					break;
				}
			}
			if (foundPos != null)
				this.entity.m_21566_().m_6849_(foundPos.m_123341_(), foundPos.m_123342_(), foundPos.m_123343_(), 1D);
		}
	}
}

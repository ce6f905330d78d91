/*
 * Defines shared behaviour for zombie-like hostile mobs: base attributes, a goal setup that mixes
 * melee attack with targeting of players, villagers, golems and turtles, and zombie sounds. Melee
 * hits can set the target on fire. Villagers killed on Normal or Hard difficulty can come back as
 * zombie villagers. Each living tick can burn the mob in daylight unless something on its head
 * takes the damage. Subclasses turn sunlight burning on through shouldBurnInDay and change
 * footsteps through getStepSound; both defaults are set here.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ZombieBaseEntity extends NCMonsterEntity {

	public ZombieBaseEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
		super(type, worldIn);
	}

	/**
	 * Starts from the standard monster builder and overrides four attribute values with fixed
	 * numbers, which every subclass shares unless it builds its own.
	 */
	public static AttributeSupplier.Builder setCustomAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22277_, 35.0D).m_22268_(Attributes.f_22279_, 0.23000000417232513D).m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22284_, 2.0D);
	}

	/**
	 * Movement goals go into f_21345_ and target goals into f_21346_. Within each selector a lower
	 * priority number wins, so melee at 2 beats strolling at 7 and looking at 8. In the same way,
	 * retaliation at 1 beats hunting players at 2 and villagers or golems at 3.
	 */
	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		// This second retaliation goal sits beside the plain HurtByTargetGoal at priority 1 and
		// also receives ZombifiedPiglin through m_26044_.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(ZombifiedPiglin.class));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
		// Turtles are the lowest-priority targets, and the arguments 10, true, false and the
		// Turtle.f_30122_ predicate narrow which turtles qualify.
		this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, Turtle.class, 10, true, false, Turtle.f_30122_));
	}

	@Override
	public boolean m_5545_(LevelAccessor worldIn, MobSpawnType spawnReasonIn) {
		// Spawn checks go to EntityHelper with the world, the spawn reason and the mob's block
		// position, so every subclass follows one rule.
		return EntityHelper.canSpawnMonster(worldIn, spawnReasonIn, this.m_142538_());
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21641_;
	}

	@Override
	public boolean m_7327_(Entity entityIn) {
		boolean hit = super.m_7327_(entityIn);
		if (hit) {
			// The chance is difficulty * 0.3 and the argument is 2 * (int) difficulty. For example,
			// 2.5 gives a 75% chance and passes 4; any difficulty of 3.34 or more always passes.
			float difficulty = this.f_19853_.m_6436_(this.m_142538_()).m_19056_();
			// Fire is only tried when the m_21205_ stack is empty and m_6060_ is true, and only
			// then is the roll made against the scaled difficulty.
			if (this.m_21205_().m_41619_() && this.m_6060_() && this.f_19796_.nextFloat() < difficulty * 0.3F) {
				entityIn.m_20254_(2 * (int) difficulty);
			}
		}

		return hit;
	}

	@Override
	public void m_5837_(ServerLevel world, LivingEntity entityLivingIn) {
		// After the superclass has handled the kill, a killed villager is replaced by a zombie
		// villager, but only on Normal or Hard difficulty.
		super.m_5837_(world, entityLivingIn);
		if ((world.m_46791_() == Difficulty.NORMAL || world.m_46791_() == Difficulty.HARD)
				&& entityLivingIn instanceof Villager) {
			Villager villagerentity = (Villager) entityLivingIn;

			// On Normal, a true nextBoolean aborts, so conversion happens about half the time; on
			// Hard it always happens.
			if (world.m_46791_() != Difficulty.HARD && this.f_19796_.nextBoolean()) {
				return;
			}

			// The new entity takes the villager's position and the villager is discarded. The
			// spawn is then finalized with the CONVERSION reason and fresh group data, villager
			// values are copied over, and only after that is the entity added to the world.
			ZombieVillager zombievillagerentity = EntityType.f_20530_.m_20615_(world);
			zombievillagerentity.m_20359_(villagerentity);
			villagerentity.m_142687_(Entity.RemovalReason.DISCARDED);
			zombievillagerentity.m_6518_(world, world.m_6436_(zombievillagerentity.m_142538_()),
					MobSpawnType.CONVERSION, new Zombie.ZombieGroupData(false, true), (CompoundTag) null);
			zombievillagerentity.m_141967_(villagerentity.m_7141_());
			zombievillagerentity.m_34411_(villagerentity.m_6616_().m_45388_());
			zombievillagerentity.m_34373_(villagerentity.m_7809_());
			zombievillagerentity.m_6863_(villagerentity.m_6162_());
			zombievillagerentity.m_21557_(villagerentity.m_21525_());
			// These two values are copied only when m_8077_ is true for the villager.
			if (villagerentity.m_8077_()) {
				zombievillagerentity.m_6593_(villagerentity.m_7770_());
				zombievillagerentity.m_20340_(villagerentity.m_20151_());
			}

			if (villagerentity.m_21532_()) {
				zombievillagerentity.m_21530_();
			}

			zombievillagerentity.m_20331_(this.m_20147_());
			world.m_7967_(zombievillagerentity);

			if (!this.m_20067_()) {
				world.m_5898_(null, 1026, this.m_142538_(), 0);
			}
		}
	}

	/**
	 * This returns false here, so daylight burning in m_8107_ stays off unless a subclass
	 * overrides it.
	 */
	protected boolean shouldBurnInDay() {
		return false;
	}

	@Override
	public void m_8107_() {
		if (this.m_6084_()) {
			boolean burns = this.shouldBurnInDay() && this.m_21527_();

			if (burns) {
				ItemStack itemstack = this.m_6844_(EquipmentSlot.HEAD);

				// Any non-empty head item cancels burning, even one that cannot take damage. A
				// damageable item gains 0 or 1 damage per call, so with a maximum of 55 and damage
				// at 54, adding 1 reaches 55 and the slot is emptied.
				if (!itemstack.m_41619_()) {
					if (itemstack.m_41763_()) {
						itemstack.m_41721_(itemstack.m_41773_() + this.f_19796_.nextInt(2));
						if (itemstack.m_41773_() >= itemstack.m_41776_()) {
							this.m_21166_(EquipmentSlot.HEAD);
							this.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
						}
					}

					burns = false;
				}

				if (burns) {
					// With nothing on the head, the fire call runs with 8 on every tick that the
					// conditions hold.
					this.m_20254_(8);
				}
			}
		}

		// This runs whether or not the burning branch did, so the inherited tick logic always
		// follows the check.
		super.m_8107_();
	}

	protected SoundEvent m_7515_() {
		return SoundEvents.f_12598_;
	}

	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return SoundEvents.f_12608_;
	}

	public SoundEvent m_5592_() {
		return SoundEvents.f_12603_;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
		// Footsteps ignore the block and play getStepSound at volume 0.15 with a pitch from
		// NMCUtility, so subclasses only need to pick the sound.
		this.m_5496_(this.getStepSound(), 0.15F, NMCUtility.getRandomPitch());
	}
	
	protected SoundEvent getStepSound() {
		return SoundEvents.f_12614_;
	}
}

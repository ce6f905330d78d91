/*
 * Runs a creature that roams, stabs at close range and throws booze projectiles from farther away,
 * keeping its attack state in synched data fields. Goals registered in m_8099_ put a kind of
 * attack into ATTACKING_TYPE through startAttacking: 1 when the melee goal starts, 2 from m_6504_.
 * The per-tick m_8119_ then counts ATTACKING_TICKS up to a limit for that kind before it hits or
 * throws, and clears both fields. The predicate reads the same fields plus AGGRO and FROLICING to
 * pick animation names, so the animation and the delayed effect run off shared state.
 */
package com.evravan.nmcmobs.entities.passive;

import com.evravan.nmcmobs.entities.NCCreatureEntity;
import com.evravan.nmcmobs.entities.goals.global.CircleAroundPlayerHoldingItemGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.projectile.LeprechaunBoozeEntity;
import com.evravan.nmcmobs.network.packets.client.S2CPlayStoppableSound;
import com.evravan.nmcmobs.network.packets.client.S2CStopStoppableSound;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.ModItems;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;
import com.evravan.nmcmobs.util.PacketUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class LeprechaunEntity extends NCCreatureEntity implements RangedAttackMob
{
	/**
	 * ATTACKING_TICKS counts ticks since startAttacking reset it. ATTACKING_TYPE is 0 while no
	 * attack runs, 1 for a stab and 2 for a throw.
	 */
	private static final EntityDataAccessor<Integer> ATTACKING_TICKS = SynchedEntityData.<Integer>m_135353_(LeprechaunEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> ATTACKING_TYPE = SynchedEntityData.<Integer>m_135353_(LeprechaunEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> RUNNING = SynchedEntityData.<Boolean>m_135353_(LeprechaunEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> AGGRO = SynchedEntityData.<Boolean>m_135353_(LeprechaunEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> FROLICING = SynchedEntityData.<Boolean>m_135353_(LeprechaunEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * While UNDAMAGABLE is true, m_6469_ returns false for every source except
	 * DamageSource.f_19317_, though the aggro step at its top still runs first.
	 */
	public  static final EntityDataAccessor<Boolean> UNDAMAGABLE = SynchedEntityData.<Boolean>m_135353_(LeprechaunEntity.class, EntityDataSerializers.f_135035_);
	public  static final EntityDataAccessor<Boolean> WHISTLING = SynchedEntityData.<Boolean>m_135353_(LeprechaunEntity.class, EntityDataSerializers.f_135035_);

	public LeprechaunEntity(EntityType<? extends NCCreatureEntity> type, Level worldIn)
	{
		super(type, worldIn);
	}
	
	@Override
	protected void m_8099_()
	{
		// The melee and ranged goals split targets by distance 10: at exactly 10.0 this goal
		// applies, at 10.1 the ranged one does.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 0.6D, true)
		{
			public boolean m_8036_()
			{
				// Requiring ATTACKING_TYPE == 0 keeps a new attack from starting while an earlier
				// stab or throw is still counting down.
				return super.m_8036_() && LeprechaunEntity.this.f_19804_.m_135370_(ATTACKING_TYPE) == 0 && this.isTargetValid();
			}

			public boolean m_8045_()
			{
				return super.m_8045_() && this.isTargetValid();
			}

			private boolean isTargetValid()
			{
				LivingEntity target = LeprechaunEntity.this.m_5448_();

				// Players for which m_7500_ returns true are never treated as valid targets, so
				// neither attack goal runs against them.
				return target != null && target.m_20270_(LeprechaunEntity.this) <= 10F && !(target instanceof Player && ((Player) target).m_7500_());
			}
			
			@Override
			public void m_8056_()
			{
				super.m_8056_();
				// This only sets the attack state. The damage itself comes 14 ticks later in
				// m_8119_, and only if the target is still within 4.
				LeprechaunEntity.this.startAttacking(1);
			}
		});
		
		// Both priority-0 goals react to players holding EMPTY_CRATE: one circles them, the other
		// may throw at them.
		f_21345_.m_25352_(0, new CircleAroundPlayerHoldingItemGoal(this, ModItems.EMPTY_CRATE.get(), 16D, 7.5D, 1D));
		f_21345_.m_25352_(0, new ThrowBoozeAtItemHolderGoal(this, ModItems.EMPTY_CRATE.get(), 8D, 0.01D));
		
		// This goal's attack callback is m_6504_, which starts the throw state instead of throwing
		// at once. The bottle leaves 18 ticks later.
		this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 0.75D, 40, 30F)
		{
			public boolean m_8036_()
			{
				return super.m_8036_() && LeprechaunEntity.this.f_19804_.m_135370_(ATTACKING_TYPE) == 0 && this.isTargetValid();
			}

			public boolean m_8045_()
			{
				return super.m_8045_() && this.isTargetValid();
			}

			private boolean isTargetValid()
			{
				LivingEntity target = LeprechaunEntity.this.m_5448_();

				return target != null && target.m_20270_(LeprechaunEntity.this) > 10F && !(target instanceof Player && ((Player) target).m_7500_());
			}
		});
		
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.5D, 1)
		{
			public boolean m_8036_()
			{
				// Strolling needs no target and no attack in progress. Because m_8045_ re-runs
				// this check, the stroll ends as soon as either changes.
				return LeprechaunEntity.this.m_5448_() == null && f_19804_.m_135370_(ATTACKING_TYPE) == 0 && super.m_8036_();
			}
			
			@Override
			public void m_8056_()
			{
				super.m_8056_();
				// FROLICING is cleared only by startAttacking, so it stays true after the stroll
				// ends. Idle movement then keeps the frolic animation and footstep sound.
				LeprechaunEntity.this.f_19804_.m_135381_(FROLICING, true);
			}

			public boolean m_8045_()
			{
				return super.m_8045_() && this.m_8036_();
			}
		});
		
		this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		
		// Players become targets only once AGGRO is true. AGGRO is set in m_6469_ when a player
		// causes damage and is saved to NBT, so it survives a reload.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, false)
		{
			@Override
			public boolean m_8036_()
			{
				return super.m_8036_() && LeprechaunEntity.this.f_19804_.m_135370_(AGGRO);
			}
		});

		this.f_21345_.m_25352_(0, new FloatGoal(this));
	}

	private class ThrowBoozeAtItemHolderGoal extends Goal
	{
		public final Mob goalOwner;
		final Item offenseItem;
		final double distance;
		final double chance;

		public ThrowBoozeAtItemHolderGoal(Mob goalOwner, Item offenseItem, double distance, double chance) {
			this.goalOwner = goalOwner;
			this.offenseItem = offenseItem;
			this.distance = distance;
			this.chance = chance;
		}

		// Never actually runs; only occasionally throws booze at the closest player holding the item
		@Override
		public boolean m_8036_()
		{
			if (Math.random() < chance) {
				// The reduce keeps the nearer of each pair; on equal distance the second player
				// wins. An empty stream leaves the Optional empty and nothing is thrown.
				Optional<Player> closestWorryPlayer = this.goalOwner.f_19853_
						.m_45976_(Player.class, NMCUtility.getExpandedFromOriginAABB(this.goalOwner.m_20182_(), distance)).stream()
						.filter((interestingEntity) -> NMCUtility.isHoldingItem(interestingEntity, offenseItem))
						.reduce((p1, p2) -> goalOwner.m_20270_(p1) < goalOwner.m_20270_(p2) ? p1 : p2);

				if (closestWorryPlayer.isPresent()) {
					Player player = closestWorryPlayer.get();

					throwBoozeAtTarget(player);
		         }
			}
			// Returning false means the goal never becomes active. The throw happens as a side
			// effect of the check, about once in a hundred checks.
			return false;
		}
	}
	
	/**
	 * Maps a player's UUID to the ticks left before that player can be hurt by contact again.
	 * m_6123_ adds entries and m_8119_ counts them down.
	 */
	private final HashMap<UUID, Integer> hitPlayersCD = new HashMap<UUID, Integer>();

	@Override
	public void m_6123_(Player player)
	{
		if (!this.m_20096_() && !hitPlayersCD.containsKey(player.m_142081_()))
		{
			// With 20 stored, m_8119_ counts down to 0 and removes the entry on the following
			// tick, so the same player is spared for about 21 ticks.
			hitPlayersCD.put(player.m_142081_(), 20);
			player.m_6469_(DamageSource.m_19370_(this), 1F);
		}
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		// Aggro and targeting happen before the UNDAMAGABLE check, so a player's hit turns the
		// creature hostile even when the damage is refused.
		if (source.m_7639_() instanceof Player)
		{
			this.f_19804_.m_135381_(AGGRO, true);
			this.m_6710_((LivingEntity) source.m_7639_());
		}

		// This is a reference comparison. For this one source, m_6475_ is called directly and true
		// is returned, skipping both UNDAMAGABLE and the superclass handling.
		if (source == DamageSource.f_19317_)
		{
			m_6475_(source, amount);
			return true;
		}
		
		return this.f_19804_.m_135370_(UNDAMAGABLE) ? false : super.m_6469_(source, amount);
	}

	// Pushes the entity out of solid blocks, but leaves it alone inside leaves
	@Override
	protected void m_20314_(double x, double y, double z)
	{
		BlockPos pos = new BlockPos(x, y, z);
		if (f_19853_.m_8055_(pos).m_60734_() instanceof LeavesBlock)
			return;
		Vec3 inBlock = new Vec3(x - pos.m_123341_(), y - pos.m_123342_(), z - pos.m_123343_());
		BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
		Direction direction = Direction.UP;
		double nearest = Double.MAX_VALUE;

		// DOWN is not a candidate, so the entity is never pushed downward. If no listed side
		// passes the m_60838_ test, direction keeps its UP default.
		for (Direction side : new Direction[] { Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST, Direction.UP })
		{
			mutablePos.m_122159_(pos, side);
			if (!this.f_19853_.m_8055_(mutablePos).m_60838_(this.f_19853_, mutablePos))
			{
				// fraction is the fraction of the block along this axis; for a positive face the
				// distance is 1 - fraction. With x at 0.3, WEST is 0.3 away and EAST is 0.7 away, so
				// WEST wins.
				double fraction = inBlock.m_82507_(side.m_122434_());
				double distance = side.m_122421_() == Direction.AxisDirection.POSITIVE ? 1.0D - fraction : fraction;

				if (distance < nearest)
				{
					nearest = distance;
					direction = side;
				}
			}
		}

		// The push is between 0.1 and 0.3. The two other axes keep 75% of the current motion; for
		// WEST with push 0.2, x motion becomes -0.2.
		float push = this.f_19796_.nextFloat() * 0.2F + 0.1F;
		// The sign is +1 for a positive-facing direction and -1 for a negative one, so the
		// velocity points toward the chosen face.
		float sign = direction.m_122421_().m_122540_();
		Vec3 motion = this.m_20184_().m_82490_(0.75D);

		if (direction.m_122434_() == Direction.Axis.X)
			this.m_20334_(sign * push, motion.f_82480_, motion.f_82481_);
		else if (direction.m_122434_() == Direction.Axis.Y)
			this.m_20334_(motion.f_82479_, sign * push, motion.f_82481_);
		else if (direction.m_122434_() == Direction.Axis.Z)
			this.m_20334_(motion.f_82479_, motion.f_82480_, sign * push);
	}
	
	@Override
	public void m_8119_()
	{
		super.m_8119_();
		
		// Entries at 0 are removed before being decremented, so values never go negative.
		Iterator<Map.Entry<UUID, Integer>> iterator = hitPlayersCD.entrySet().iterator();
		while (iterator.hasNext())
	    {
	    	Map.Entry<UUID, Integer> entry = iterator.next();
	    	if (entry.getValue() == 0)
	    	{
	    		iterator.remove();
	    		continue;
	    	}
	    	entry.setValue(entry.getValue() - 1);
	    }
		
		int type = f_19804_.m_135370_(ATTACKING_TYPE);

		if (type > 0)
		{
			int next = f_19804_.m_135370_(ATTACKING_TICKS) + 1;
			// Counting starts at 0, so a stab resolves on the 14th tick and a throw on the 18th. A
			// positive type other than 1 or 2 fails both tests and resolves on the first tick as a
			// throw.
			if ((type == 1 && next < 14) || (type == 2 && next < 18))
				f_19804_.m_135381_(ATTACKING_TICKS, next);
			else
			{
				LivingEntity target = this.m_5448_();
				if (target != null)
				{
					if (type == 1)
					{
						// The stab lands only if the target is still closer than 4 when the count
						// ends. Otherwise the attack just resets.
						if (this.m_20270_(target) < 4)
						{
							this.m_7327_(target);
							target.m_7292_(new MobEffectInstance(ModEffects.ROT_OF_MOLD.get(), 1800));
						}
					}
					else
					{
						throwBoozeAtTarget(target);
					}
				}

				// Both fields are reset even with no target, so losing the target cancels the
				// pending attack.
				f_19804_.m_135381_(ATTACKING_TICKS, 0);
				f_19804_.m_135381_(ATTACKING_TYPE, 0);
			}
		}
	}
	
	public void throwBoozeAtTarget(Entity target)
	{
		LeprechaunBoozeEntity booze = new LeprechaunBoozeEntity(this);
		double aimY = target.m_20188_() - 1.100000023841858D;
		double dx = target.m_20185_() - this.m_20185_();
		double dy = aimY - booze.m_20186_();
		double dz = target.m_20189_() - this.m_20189_();
		// The upward aim grows with horizontal distance. A target at dx 6, dz 8 is 10 away, so 2.0
		// is added to dy to arc the bottle.
		float lift = Mth.m_14116_((float) (dx * dx + dz * dz)) * 0.2F;
				
		booze.m_6686_(dx, dy + (double)lift, dz, 1.6F, 4.0F);
		// The pitch is 0.4 divided by a value from 0.8 to 1.2, which gives about 0.33 to 0.5.
		this.m_5496_(SoundEvents.f_12479_, 1.0F, 0.4F / (this.m_21187_().nextFloat() * 0.4F + 0.8F));
		this.f_19853_.m_7967_(booze);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(ATTACKING_TICKS, 0);
		this.f_19804_.m_135372_(ATTACKING_TYPE, 0);
		this.f_19804_.m_135372_(RUNNING, false);
		this.f_19804_.m_135372_(AGGRO, false);
		this.f_19804_.m_135372_(FROLICING, false);
		this.f_19804_.m_135372_(UNDAMAGABLE, false);
		this.f_19804_.m_135372_(WHISTLING, false);
	}
	
	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		// WHISTLING is not written, so after a load it keeps the false default from m_8097_.
		compound.m_128405_("attackingTicks", this.f_19804_.m_135370_(ATTACKING_TICKS));
		compound.m_128405_("attackingType", this.f_19804_.m_135370_(ATTACKING_TYPE));
		compound.m_128379_("running", this.f_19804_.m_135370_(RUNNING));
		compound.m_128379_("aggro", this.f_19804_.m_135370_(AGGRO));
		compound.m_128379_("frolic", this.f_19804_.m_135370_(FROLICING));
		compound.m_128379_("undamagable", this.f_19804_.m_135370_(UNDAMAGABLE));
	}

	@Override
	public void m_7378_(CompoundTag compound)
	{
		super.m_7378_(compound);
		// Restoring ATTACKING_TYPE and ATTACKING_TICKS lets an attack caught mid-count resume in
		// m_8119_ after loading.
		this.f_19804_.m_135381_(ATTACKING_TICKS, compound.m_128451_("attackingTicks"));
		this.f_19804_.m_135381_(ATTACKING_TYPE, compound.m_128451_("attackingType"));
		this.f_19804_.m_135381_(RUNNING, compound.m_128471_("running"));
		this.f_19804_.m_135381_(AGGRO, compound.m_128471_("aggro"));
		this.f_19804_.m_135381_(FROLICING, compound.m_128471_("frolic"));
		this.f_19804_.m_135381_(UNDAMAGABLE, compound.m_128471_("undamagable"));
	}

	/**
	 * Animation Controller Logic
	 */

	@Override
	protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
	{
		// The "knife" suffix picks the armed variants of the looping animations. For example, an
		// aggroed creature that is moving and not frolicking plays "runknife".
		String knife = this.f_19804_.m_135370_(AGGRO) ? "knife" : "";
		int type = this.f_19804_.m_135370_(ATTACKING_TYPE);
		
		if (type == 0)
		{
			String name;
			if (EntityHelper.isMoving(event.getLimbSwingAmount()))
			{
				name = this.f_19804_.m_135370_(FROLICING) ? "frolic" : "run";
			}
			else
			{
				name = "idle";
			}
			name += knife;
			event.getController().setAnimation(new AnimationBuilder().addAnimation(name, ILoopType.EDefaultLoopTypes.LOOP));
		}
		else
		{
			// The stab and throw animations are added without a loop type, unlike the looping
			// movement animations above.
			event.getController().setAnimation(new AnimationBuilder().addAnimation(type == 1 ? "stab" : "throw"));
		}

		return PlayState.CONTINUE;
	}

	/**
	 * Resetting ATTACKING_TICKS here is what makes the 14- and 18-tick windows in m_8119_ start
	 * from this call.
	 */
	protected void startAttacking(int attackType)
	{
		this.f_19804_.m_135381_(ATTACKING_TYPE, attackType);
		this.f_19804_.m_135381_(ATTACKING_TICKS, 0);
		this.f_19804_.m_135381_(FROLICING, false);
		
		String soundName = attackType == 1 ? "stab" : "bottle_throw";
		// The sound is looked up as "leprechaun_stab" or "leprechaun_bottle_throw" in
		// SoundInit.soundMap.
		this.m_5496_(SoundInit.soundMap.get("leprechaun_" + soundName), 1F, this.m_6100_());
	}

	@Override
	public void m_6504_(LivingEntity target, float distanceFactor)
	{
		// Neither argument is used. The target is read again in m_8119_ when the throw resolves,
		// so it can differ from the one passed here.
		startAttacking(2);
	}

	/**
	 * Custom Attributes for the entity. Use Mobs builder.
	 * 
	 * @return AttributeSupplier.Builder
	 */
	public static AttributeSupplier.Builder setCustomAttributes()
	{
		// Values are set on the builder from Mob.m_21552_ and returned for registration elsewhere.
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 200.0D)
				.m_22268_(Attributes.f_22279_, 0.6D)
				.m_22268_(Attributes.f_22281_, 0.01D)
				.m_22268_(Attributes.f_22277_, 50.0D);
	}

	/**
	 * Sounds
	 */

	@Override
	protected SoundEvent m_7515_()
	{
		return SoundInit.soundMap.get("leprechaun_idle");
	}
	
	@Override
	public void m_8032_()
	{
		// The cast to ServerLevel is only reached when m_5776_ is false.
		if (!f_19853_.m_5776_())
		{
			// If a whistle is playing, this call only stops it and clears the flag. Otherwise a
			// non-aggro creature has a 1 in 2 chance to start a whistle heard within 32 blocks;
			// any other case falls back to the superclass sound.
			if (this.f_19804_.m_135370_(WHISTLING))
			{
				PacketUtil.playToAll((ServerLevel) f_19853_, new S2CStopStoppableSound(this.m_142081_()));
				f_19804_.m_135381_(WHISTLING, false);
			}
			else
			{
				if (f_19796_.nextInt(2) == 0 && !this.f_19804_.m_135370_(AGGRO))
				{
					PacketUtil.playToAllNear((ServerLevel) f_19853_, this.m_142538_(), 32D,
							new S2CPlayStoppableSound(this.m_142081_(), this.m_142538_(), SoundInit.soundMap.get("leprechaun_whistle").getRegistryName(),
									this.m_5720_().toString(), 2F, 1F));
					f_19804_.m_135381_(WHISTLING, true);
				}
				else
				{
					super.m_8032_();
				}
			}
		}
	}
	
	@Override
	public SoundEvent m_5592_()
	{
		return SoundInit.soundMap.get("leprechaun_death");
	}
	
	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SoundInit.soundMap.get("leprechaun_hurt");
	}
	
	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		// Frolicking plays the "leprechaun_footstep" sound at volume 0.3; any other step plays
		// "leprechaun_run".
		String name = this.f_19804_.m_135370_(FROLICING) ? "footstep" : "run";
		this.m_5496_(SoundInit.soundMap.get("leprechaun_" + name), 0.3F, this.m_6100_());
	}
}

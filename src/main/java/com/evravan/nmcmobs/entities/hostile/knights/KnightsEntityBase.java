/*
 * Base class for knight mobs that move as a squad. On the server, each AI step lets a leader set
 * the formation phase from its target's distance, and lets followers copy the leader's phase and
 * target. A pending strike fires once the target is within 4 blocks. Squad members share a
 * GROUP_ID, taken from a static counter at spawn and passed on through setLeader, and
 * getAllKnightGroup finds members nearby by that id. FormationPhase.getPosition turns a follower's
 * slot into a spot offset from the leader.
 */
package com.evravan.nmcmobs.entities.hostile.knights;

import com.evravan.nmcmobs.entities.goals.knights.darkknight.GoTowardTargetGoal;
import com.evravan.nmcmobs.entities.goals.knights.darkknight.RoundArroundEnemyGoal;
import com.evravan.nmcmobs.entities.goals.knights.darkknight.UpdateMovingFormationGoal;
import com.evravan.nmcmobs.entities.goals.knights.darkknight.WanderGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.crocodile.GroundPathNavigatorWide;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class KnightsEntityBase extends NCMonsterEntity
{
	/**
	 * Variant number, 0 to 2 when picked at spawn, synced to clients and saved under "types".
	 */
	private static final EntityDataAccessor<Integer> TYPE = SynchedEntityData.m_135353_(KnightsEntityBase.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> STRIKE = SynchedEntityData.m_135353_(KnightsEntityBase.class, EntityDataSerializers.f_135035_);
	
	/**
	 * Static, so every knight shares it; it is incremented before being handed out, so the first
	 * id is 1 and the -1 default marks a knight that never got one.
	 */
	protected static int NEXT_GROUP_ID = 0;
	protected FormationPosition formationPos;
	protected FormationPhase formationPhase = FormationPhase.NONE;
	protected boolean isLeader = false;
	protected KnightsEntityBase leader;
	protected boolean shouldSpawnSquad = true;
	protected int GROUP_ID = -1;
	
	public KnightsEntityBase(EntityType<? extends KnightsEntityBase> type, Level world)
	{
		super(type, world);
		// Replaces the navigator set up by the superclass, so every knight paths with
		// GroundPathNavigatorWide.
		f_21344_ = new GroundPathNavigatorWide(this, world);
	}
	
	@Override
	protected BodyRotationControl m_7560_() {
		return new BodyRotationControl(this);
	}

	 @Override
	protected void m_8099_() {
		f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Sheep.class, false));		 
	 	f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
		// These three movement goals share priority 2, so none preempts another; WanderGoal at 3
		// runs only when none of them holds control.
		f_21345_.m_25352_(2, new RoundArroundEnemyGoal(this, 1.5D, 1.7D));
		f_21345_.m_25352_(2, new UpdateMovingFormationGoal(this));
		f_21345_.m_25352_(2, new GoTowardTargetGoal(this, 1.25D));
		f_21345_.m_25352_(3, new WanderGoal(this, 50));
		super.m_8099_();
     }
	 
	@Override
	protected void m_8097_() {
		 // Both synced values must be defined here before setTypes, getTypes, setStrike or
		 // isStrinking touch them.
		 this.f_19804_.m_135372_(TYPE, 0);
		 this.f_19804_.m_135372_(STRIKE, false);
		super.m_8097_();
	}
	 
	public void setFormationPosition(FormationPosition pos) {
		formationPos = pos;
	}
	
	public void setFormationPhase(FormationPhase phase) {
		formationPhase = phase;
	}
	
	public FormationPosition getFormationPosition() {
		return formationPos;
	}
	
	public FormationPhase getFormationPhase() {
		return formationPhase;
	}
	
	/**
	 * Makes this knight the leader itself and puts it in the MIDDLE slot, for which
	 * FormationPhase.getPosition returns null, so a leader gets no formation spot.
	 */
	public void setHasLeader() {
		isLeader = true;
		formationPos = FormationPosition.MIDDLE;
	}
	
	public void setLeader(KnightsEntityBase knight) {
		leader = knight;
		// The follower takes the leader's group id, so the two match in getAllKnightGroup.
		this.setGroupId(knight.GROUP_ID);
	}
	
	public KnightsEntityBase getLeader() {
		return leader;
	}
	
	public boolean isLeader() {
		return isLeader;
	}
	
	@Override
	public void m_8107_() {
		// Server only; the leader's phase is updated before followers copy it, and the strike
		// check runs last.
		if( !f_19853_.f_46443_ ){
			updateFormation();
			updatePhase();
			updateStrike();
			
			// A strike is cancelled whenever this knight is neither a leader nor has a living
			// leader.
			if (!hasLeader())
				this.setStrike(false);
		}
		super.m_8107_();
	}
	
	protected void updateFormation() {
		if (isLeader()) {
			LivingEntity target = m_5448_();
			if ( target != null) {
				// A target 25 blocks away gives MOVING; at exactly 20 or closer the strict >
				// yields CIRCLE.
				if (m_20270_(target) > 20F)
					setFormationPhase(FormationPhase.MOVING);
				else
					setFormationPhase(FormationPhase.CIRCLE);
			} else {
				setFormationPhase(FormationPhase.NONE);
			}
		}
	}
	
	public boolean hasLeader() {
		// True for a leader itself; for a follower, only when a leader is set and still alive.
		return isLeader == true ? true : (leader == null ? false : leader.m_6084_());
	}
	
	public KnightsEntityBase[] getAllKnightGroup() {
		// Box reaching 50 blocks each way from this knight's block position, so 100 blocks across
		// on each axis.
		final AABB box = new AABB(m_142538_().m_142082_(-50, -50, -50), m_142538_().m_142082_(50, 50, 50));
		int knightNB = 0;
		int knightMax = 5;
		KnightsEntityBase[] knights = new KnightsEntityBase[knightMax];
		
		for(KnightsEntityBase knight : f_19853_.m_45976_(KnightsEntityBase.class, box)) {
			// This knight matches its own id, so it fills one of the slots if it is in the box.
			if (knight.GROUP_ID != GROUP_ID)
				continue;
			knights[knightNB] = knight;
			knightNB++;

			// The array holds at most 5; with 3 matches, slots 3 and 4 stay null, so callers must
			// skip nulls.
			if( knightNB == knightMax )
				break;
		}
		return knights;
	}
	
	@Override
	public void m_7380_(CompoundTag compound) {
		FormationPosition.write(compound, formationPos);
		compound.m_128379_("leader", isLeader);
		// The shared counter is written with every knight and restored on load, so whichever
		// knight loads last sets it for all.
		compound.m_128405_("nextgroupid", NEXT_GROUP_ID);
		compound.m_128405_("groupid", GROUP_ID);
		compound.m_128405_("types", getTypes());
		super.m_7380_(compound);
	}
	
	@Override
	public void m_7378_(CompoundTag compound) {
		formationPos = FormationPosition.read(compound);
		isLeader = compound.m_128471_("leader");
		NEXT_GROUP_ID = compound.m_128451_("nextgroupid");
		GROUP_ID = compound.m_128451_("groupid");
		setTypes(compound.m_128451_("types"));
		super.m_7378_(compound);
	}
	
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason,
			SpawnGroupData spawnDataIn, CompoundTag dataTag) {
		// Every spawned knight starts in a new group of its own; setLeader later moves a follower
		// into the leader's group.
		GROUP_ID = getNextGroupID();
		setTypes(this.f_19796_.nextInt(3));
		return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}
	
    public void setGroupId(int id) {
    	GROUP_ID = id;
    }
    
    private void updatePhase() {
    	// Runs whenever a leader reference is held, alive or not, copying both phase and target
    	// each step.
    	if (leader != null){
    		setFormationPhase(leader.getFormationPhase());
    		this.m_6710_(leader.m_5448_());
    	}
    }

	/**
	 * Each slot holds a yaw offset in degrees and a distance behind the leader; the right slots
	 * mirror the left ones, and MIDDLE is the leader's own slot.
	 */
	public enum FormationPosition {
		FAR_LEFT(0, -45F, 16),
		LEFT(1, -45F, 8),
		MIDDLE(2, 0, 1),
		RIGHT(3, 45F, 8),
		FAR_RIGHT(4, 45F, 16);
		
		public int index;
		private float angle;
		private float scale;
		
		private FormationPosition(int index, float angle, float scale) {
			this.index = index;
			this.angle = angle;
			this.scale = scale;
		}
		
		public float getAngle() {
			return angle;
		}
		
		public float getScale() {
			return scale;
		}
		
		public static void write(CompoundTag compound, FormationPosition pos) {
			compound.m_128405_("FormationPosition", pos.index);
		}
		
		public static FormationPosition read(CompoundTag compound) {
			return getFromInt(compound.m_128451_("FormationPosition"));
		}
		
		/**
		 * Any index other than 0 to 3, including 4, maps to FAR_RIGHT.
		 */
		public static FormationPosition getFromInt(int index) {
			switch(index) {
				case 0:
					return FAR_LEFT;
				case 1:
					return LEFT;
				case 2:
					return MIDDLE;
				case 3:
					return RIGHT;
				default:
					return FAR_RIGHT;			
			}
		}
	}
	
	public enum FormationPhase {
		NONE,
		MOVING,
		CIRCLE;
		
		public static BlockPos getPosition(FormationPhase phase, KnightsEntityBase.FormationPosition pos, KnightsEntityBase leader) {
			// Only MOVING yields a position; NONE, CIRCLE, MIDDLE and a null slot all give null.
			if (pos == null || pos == KnightsEntityBase.FormationPosition.MIDDLE)
				return null;
			if (phase == MOVING) {
				// Unit vector from the leader's pitch and its yaw plus the slot angle, scaled by
				// minus the slot scale so it points backward; for LEFT, that is 8 blocks behind
				// along yaw minus 45 degrees.
				Vec3 direction = Vec3.m_82498_(leader.m_146909_(), leader.m_146908_() + pos.getAngle()).m_82490_(-pos.getScale());
				// Only the x and z parts of the vector are used, so a steep leader pitch shortens
				// the horizontal offset; the start point is 20 blocks above the leader's block
				// before EntityHelper.getSurfaceLevel is applied.
				return EntityHelper.getSurfaceLevel(leader.f_19853_, leader.m_142538_().m_142022_(direction.f_82479_, 20.0D, direction.f_82481_));
			}
			return null;
		}
	}
	
	public static int getNextGroupID() {
		NEXT_GROUP_ID++;
		return NEXT_GROUP_ID;
	}
	
	public int getGROUP_ID() {
		return GROUP_ID;
	}
	
	 public void setTypes(int i)
	 {
		 this.f_19804_.m_135381_(TYPE, i);
	 }
			
	 public int getTypes()
	 {
	 	return this.f_19804_.m_135370_(TYPE);
	 }
	 
	 public void setStrike(boolean flag)
	 {
		 this.f_19804_.m_135381_(STRIKE, flag);
	 }
			
	 public boolean isStrinking()
	 {
	 	return this.f_19804_.m_135370_(STRIKE);
	 }
	 
	 /**
	  * The strike stays pending until the target comes within 4 blocks; then attackTarget runs
	  * once and the flag is cleared.
	  */
	 protected void updateStrike(){ //Is called in every AI step
		 if (isStrinking()){
			 LivingEntity target = m_5448_();
			 if (target != null){
				  if (m_20270_(target) < 4f){
					  attackTarget(target);
					  setStrike(false);
				  } 
			 }
		 }
	 }
	 
	 /**
	  * Subclasses override this to deal the strike; here a strike only clears the flag.
	  */
	 protected void attackTarget(LivingEntity entity){
		//NO-OP
	 }

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}
}

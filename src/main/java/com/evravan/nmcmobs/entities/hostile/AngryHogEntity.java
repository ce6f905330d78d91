/*
 * Defines a hostile animal mob whose GeckoLib animations follow three synced boolean flags, and
 * whose melee, revenge and player-targeting behaviour live in three inner goal classes. The inner
 * MeleeAttackGoal sets ATTACK while a target is within reach and calls m_7327_. That call deals
 * damage, arms a ten-step attackCooldown and sends byte 4 so that m_7822_ mirrors the cooldown,
 * while m_8107_ counts it back down. The animation predicates read the same flags: ATTACK switches
 * the movement controller off and the attack controller on.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.NCAnimalEntity;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.util.NMCUtility;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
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

public class AngryHogEntity extends NCAnimalEntity {
    /**
     * Synced flags read by the animation predicates. m_8097_ registers each with false, and in
     * this class only ATTACK is written afterwards, by MeleeAttackGoal.
     */
    private static final EntityDataAccessor<Boolean> CHARGING = SynchedEntityData.m_135353_(AngryHogEntity.class,
	    EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> ATTACK = SynchedEntityData.m_135353_(AngryHogEntity.class,
	    EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> EAT = SynchedEntityData.m_135353_(AngryHogEntity.class,
	    EntityDataSerializers.f_135035_);
    protected final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Counts down by one per m_8107_ call to a floor of zero, and is set to 10 both by m_7327_ and
     * by m_7822_ on id 4.
     */
    private int attackCooldown;

    public AngryHogEntity(EntityType<? extends AngryHogEntity> type, Level worldIn) {
	super(type, worldIn);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
	// The f_22281_ value of 120 is read back by m_7327_, truncated to int, as the amount passed
	// with the damage source.
	return Mob.m_21552_().m_22268_(Attributes.f_22276_, 840D).m_22268_(Attributes.f_22279_, 0.3D)
		.m_22268_(Attributes.f_22281_, 120D);
    }

    public SoundSource m_5720_() {
	return SoundSource.HOSTILE;
    }

    protected void m_8099_() {
	super.m_8099_();

	// Each goal is added with an integer priority first: target goals go to f_21346_ and the rest
	// to f_21345_. Priority 1 of f_21346_ receives both this library HurtByTargetGoal and the
	// inner HurtByTargetGoal added below.
	this.f_21346_.m_25352_(1, new net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal(this));
	this.f_21345_.m_25352_(0, new FloatGoal(this));
	// This is the inner MeleeAttackGoal, which also drives the synced ATTACK flag that the
	// predicates read.
	this.f_21345_.m_25352_(2, new MeleeAttackGoal());
	this.f_21345_.m_25352_(2, new PanicGoal(this, 1.25));
	this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
	this.f_21345_.m_25352_(3, new FollowParentGoal(this, 1.1));
	this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0));
	this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0f));
	this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
	this.f_21346_.m_25352_(1, new HurtByTargetGoal());
	// The inner AttackPlayerGoal starts only when a nearby hog has m_6162_ true; the plain player
	// goal at priority 3 has no such condition.
	this.f_21346_.m_25352_(2, new AngryHogEntity.AttackPlayerGoal());
	this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<Player>(this, Player.class, true));
    }

    protected void m_8097_() {
	super.m_8097_();
	// Each flag has to be defined here before anything reads or writes it. All of them start
	// false, so the idle or walk animation is picked first.
	this.f_19804_.m_135372_(CHARGING, false);
	this.f_19804_.m_135372_(ATTACK, false);
	this.f_19804_.m_135372_(EAT, false);
    }

    public boolean m_7327_(Entity entityIn) {
	// Non-living targets return false before the cooldown or the event byte are touched.
	if (!(entityIn instanceof LivingEntity)) {
	    return false;
	}

	boolean hit = entityIn.m_6469_(
		DamageSource.m_19370_(this),
		(int) this.m_21133_(Attributes.f_22281_));
	// m_19970_ runs only after a successful hit.
	if (hit) {
	    this.m_19970_(this, entityIn);
	}

	// The cooldown and byte 4 are issued even when the hit returned false, so a failed swing still
	// arms the cooldown.
	this.attackCooldown = 10;
	this.f_19853_.m_7605_(this, (byte) 4);

	return hit;
    }

    /**
     * Adds the movement and attack controllers to the model.
     */
    public void registerControllers(AnimationData animationData) {
	animationData.addAnimationController(new AnimationController<>(this, "movementController", 0,
		this::predicate));
	animationData.addAnimationController(new AnimationController<>(this, "attackController", 0,
		this::predicateAttack));
    }

    public AnimationFactory getFactory() {
	return this.factory;
    }

    /**
     * The order of checks sets precedence. ATTACK stops this controller entirely so that only the
     * bash from predicateAttack plays, then come EAT, then CHARGING, then moving versus idle as
     * judged by EntityHelper.isMoving on the limb swing amount.
     */
    protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
	if (this.f_19804_.m_135370_(ATTACK)) {
	    return PlayState.STOP;
	}

	if (this.f_19804_.m_135370_(EAT)) {
	    event.getController().setAnimation(
		    new AnimationBuilder().addAnimation("animation.boar.eat", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
	} else if (this.f_19804_.m_135370_(CHARGING)) {
	    event.getController().setAnimation(
		    new AnimationBuilder().addAnimation("animation.boar.charge", ILoopType.EDefaultLoopTypes.LOOP));
	} else if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
	    event.getController()
		    .setAnimation(new AnimationBuilder().addAnimation("animation.boar.walk", ILoopType.EDefaultLoopTypes.LOOP));
	} else {
	    event.getController()
		    .setAnimation(new AnimationBuilder().addAnimation("animation.boar.idle", ILoopType.EDefaultLoopTypes.LOOP));
	}

	return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
	if (this.f_19804_.m_135370_(ATTACK)) {
	    event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.boar.bash",
		    ILoopType.EDefaultLoopTypes.LOOP));
	    return PlayState.CONTINUE;
	}

	// Clears the controller's cached animation whenever ATTACK is false, so a later ATTACK sets
	// the bash loop afresh.
	event.getController().clearAnimationCache();
	return PlayState.STOP;
    }

    protected int m_6552_(Player player) {
	return 250;
    }

    @Override
    protected SoundEvent m_7515_() {
	return SoundEvents.f_12233_;
    }

    @Override
    public SoundEvent m_5592_() {
	return SoundEvents.f_12234_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
	return SoundEvents.f_12235_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
	this.m_5496_(SoundEvents.f_12237_, 0.15F, NMCUtility.getRandomPitch());
    }

    @Nullable
    public AngryHogEntity getBreedOffspring(ServerLevel world, AgeableMob ageable) {
	// The parent ageable and the world argument are ignored; the child is created from the
	// ANGRY_HOG registry type in this entity's own f_19853_.
	return ModEntityTypes.ANGRY_HOG.get().m_20615_(this.f_19853_);
    }

    @Override
    protected void m_8024_() {
	super.m_8024_();

    }

    @Override
    public void m_8107_() {
	// The decrement comes before super so the countdown advances once per call: 10 reaches 0 after
	// ten calls and then stays there.
	if (this.attackCooldown > 0) {
	    --this.attackCooldown;
	}

	super.m_8107_();
    }

    public void m_7822_(byte id) {
	// Id 4 sets the same 10 as m_7327_; keep the two values equal. Any other id goes to the
	// superclass.
	if (id == 4) {
	    this.attackCooldown = 10;
	} else {
	    super.m_7822_(id);
	}
    }

    public boolean causeFallDamage(float distance, float damageMultiplier) {
	// Returns only the comparison, without calling the superclass, and ignores damageMultiplier: a
	// distance of 5.0 gives false and 5.5 gives true.
	return distance > 5.0F;
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
	// Delegates to getBreedOffspring, so both breeding entry points yield the same child.
	return getBreedOffspring(level, mob);
    }

    /**
     * Player target search that starts only for a hog whose m_6162_ is false, and only when an
     * AngryHogEntity inside the search box has m_6162_ true.
     */
    class AttackPlayerGoal extends NearestAttackableTargetGoal<Player> {
	public AttackPlayerGoal() {
	    super(AngryHogEntity.this, Player.class, 20, true, true, null);
	}

	public boolean m_8036_() {
	    // The box is this hog's bounds grown by 8, 4 and 8. It contains this hog too, but this hog
	    // was already required to have m_6162_ false, so only other hogs can return true. An empty
	    // search and a false result from super both fall through to false.
	    if (!AngryHogEntity.this.m_6162_() && super.m_8036_()) {
		for (AngryHogEntity angryHogEntity : AngryHogEntity.this.f_19853_
			.m_45976_(
				AngryHogEntity.class,
				AngryHogEntity.this.m_142469_().m_82377_(8.0D, 4.0D, 8.0D))) {
		    if (angryHogEntity.m_6162_()) {
			return true;
		    }
		}
	    }

	    return false;
	}

	protected double m_7623_() {
	    // Halves the superclass value: a base of 16 becomes 8.
	    return super.m_7623_() * 0.5D;
	}
    }

    /**
     * Revenge targeting. When this hog's m_6162_ is true it calls m_26047_ and then m_8041_ right
     * after starting, and it forwards m_5766_ only to hogs whose m_6162_ is false.
     */
    class HurtByTargetGoal extends net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal {
	public HurtByTargetGoal() {
	    super(AngryHogEntity.this);
	}

	public void m_8056_() {
	    super.m_8056_();
	    if (AngryHogEntity.this.m_6162_()) {
		this.m_26047_();
		this.m_8041_();
	    }

	}

	protected void m_5766_(Mob mobIn, LivingEntity targetIn) {
	    // Any other mob type, or a hog with m_6162_ true, is skipped silently.
	    if (mobIn instanceof AngryHogEntity && !mobIn.m_6162_()) {
		super.m_5766_(mobIn, targetIn);
	    }

	}
    }

    /**
     * Melee goal built on this hog with 1.0 and true. Its reach is 4 plus the target's m_20205_,
     * and each m_6739_ call mirrors whether the target is within reach into ATTACK.
     */
    class MeleeAttackGoal extends net.minecraft.world.entity.ai.goal.MeleeAttackGoal {
	public MeleeAttackGoal() {
	    super(AngryHogEntity.this, 1.0D, true);
	}

	protected void m_6739_(LivingEntity target, double distToEnemySqr) {
	    // distToEnemySqr is compared with reach as given. For example, m_20205_ of 0.6 gives a
	    // reach of 4.6. A squared distance of 4.0 sets ATTACK and strikes if m_25564_ is true. A
	    // distance of 7.0 lies under 9.2 and calls m_25563_ only when m_25564_ is true. A distance
	    // of 12.0 calls m_25563_ unconditionally.
	    double reach = this.m_6639_(target);
	    AngryHogEntity.this.f_19804_.m_135381_(ATTACK, distToEnemySqr <= reach);
	    if (distToEnemySqr <= reach && this.m_25564_()) {
		this.m_25563_();
		// f_25540_ is the hog passed in the constructor, so this reaches the overriding m_7327_
		// with its damage, cooldown and event byte.
		super.f_25540_.m_7327_(target);
	    } else if (distToEnemySqr <= reach * 2.0D) {
		if (this.m_25564_()) {
		    this.m_25563_();
		}
	    } else {
		this.m_25563_();
	    }

	}

	public void m_8041_() {
	    super.m_8041_();
	    // Clearing ATTACK when the goal ends lets predicate resume the movement animations and
	    // lets predicateAttack stop the bash.
	    AngryHogEntity.this.f_19804_.m_135381_(ATTACK, false);
	}

	protected double m_6639_(LivingEntity attackTarget) {
	    return 4F + attackTarget.m_20205_();
	}
    }
}

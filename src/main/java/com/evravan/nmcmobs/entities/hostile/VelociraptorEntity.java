/*
 * Defines a hostile raptor whose AI goals and GeckoLib animation controllers communicate through
 * four synced boolean flags. The goals and the tick code write JUMPING, JUMPING_LAND, BITE and
 * TARGET, and the two animation predicates only read them, so the flags carry state from the AI
 * side to the visual side. TARGET is refreshed on every tick from whether m_5448_() returns a
 * target, while the other three change only through the public setters. Natural spawns also bring
 * a pack of extra raptors at the same position.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.IDontBurn;
import com.evravan.nmcmobs.entities.goals.global.BetterTargetGoal;
import com.evravan.nmcmobs.entities.goals.velociraptor.VelociraptorBiteGoal;
import com.evravan.nmcmobs.entities.goals.velociraptor.VelociraptorGoCloseGoal;
import com.evravan.nmcmobs.entities.goals.velociraptor.VelociraptorLandGoal;
import com.evravan.nmcmobs.entities.goals.velociraptor.VelociraptorLeapGoal;
import com.evravan.nmcmobs.entities.goals.velociraptor.VelociraptorSharePreyGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class VelociraptorEntity extends NCMonsterEntity implements IDontBurn {

    /**
     * Animation state holder that GeckoLib reads back through getFactory.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Synced boolean flags shared between the AI goals and the animation predicates; each starts
     * as false in m_8097_.
     */
    protected static final EntityDataAccessor<Boolean> JUMPING = SynchedEntityData.m_135353_(VelociraptorEntity.class,
	    EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> JUMPING_LAND = SynchedEntityData
	    .m_135353_(VelociraptorEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> BITE = SynchedEntityData.m_135353_(VelociraptorEntity.class,
	    EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> TARGET = SynchedEntityData.m_135353_(VelociraptorEntity.class,
	    EntityDataSerializers.f_135035_);

    public VelociraptorEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
	super(type, worldIn);
    }

    /**
     * Starts from the base mob attribute builder and overrides four attributes with fixed values.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
	return Mob.m_21552_().m_22268_(Attributes.f_22276_, 8000).m_22268_(Attributes.f_22279_, 0.17F)
		.m_22268_(Attributes.f_22281_, 2000).m_22268_(Attributes.f_22277_, 50.0D);
    }

    @Override
    protected void m_8097_() {
	// Each flag starts false, so a fresh raptor shows no jump, bite or run animation until
	// something sets it.
	this.f_19804_.m_135372_(JUMPING, false);
	this.f_19804_.m_135372_(JUMPING_LAND, false);
	this.f_19804_.m_135372_(BITE, false);
	this.f_19804_.m_135372_(TARGET, false);

	super.m_8097_();
    }

    @Override
    protected int m_6552_(Player player) {
	// Fixed value of 4000, whatever the player.
	return 4000;
    }

    @Override
    protected void m_8099_() {
	// Only Player instances are picked as targets by this goal.
	f_21346_.m_25352_(2, new BetterTargetGoal<>(this, Player.class));

	// Every behaviour goal here is given the same number 1; the chase goal receives a speed
	// argument of 2.3.
	f_21345_.m_25352_(1, new VelociraptorGoCloseGoal(this, 2.3F)); // Chase
	f_21345_.m_25352_(1, new VelociraptorSharePreyGoal(this));
	f_21345_.m_25352_(1, new VelociraptorBiteGoal(this));
	f_21345_.m_25352_(1, new VelociraptorLeapGoal(this));
	f_21345_.m_25352_(1, new VelociraptorLandGoal(this));
	f_21345_.m_25352_(1, new RandomStrollGoal(this, 1.5D));
	f_21345_.m_25352_(1, new FloatGoal(this));

	super.m_8099_();
    }

    @Override
    public void registerControllers(AnimationData data) {
	// Two independent controllers, each with zero transition length: one for movement and idle
	// poses, one for the bite layer.
	AnimationController controllerFeet = new AnimationController(this, "movementController", 0, this::predicate);
	data.addAnimationController(controllerFeet);

	AnimationController controllerAttack = new AnimationController(this, "attackController", 0, this::predicateAttack);
	data.addAnimationController(controllerAttack);
    }

    /**
     * Checks the flags in a fixed order: landing, then jumping, then movement, then idle. A
     * landing animation therefore wins even while JUMPING is still true.
     */
    protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {

	if (f_19804_.m_135370_(JUMPING_LAND)) {
	    event.getController()
		    .setAnimation(new AnimationBuilder().addAnimation("jump3", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
	} else if (f_19804_.m_135370_(JUMPING)) {
	    // jump1 plays once, and jump2 then loops until another branch replaces it.
	    event.getController()
		    .setAnimation(new AnimationBuilder().addAnimation("jump1", ILoopType.EDefaultLoopTypes.PLAY_ONCE)
		    	    .addAnimation("jump2", ILoopType.EDefaultLoopTypes.LOOP));
	} else if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
	    // A raptor with a target uses run_math; without one it uses walk for the same limb swing.
	    if (f_19804_.m_135370_(TARGET)) {
		event.getController()
			.setAnimation(new AnimationBuilder().addAnimation("run_math", ILoopType.EDefaultLoopTypes.LOOP));
	    } else {
		event.getController()
			.setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
	    }
	} else {
	    // The one-shot idle2 and idle3 variants are left to finish, and the looping idle returns
	    // only once the controller reports Stopped.
	    if (event.getController().getCurrentAnimation() != null) {
		String anim = event.getController().getCurrentAnimation().animationName;
		if (anim.equals("idle2") || anim.equals("idle3")) {
		    if (event.getController().getAnimationState() == AnimationState.Stopped) {
			event.getController()
			.setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
		    }
		} else {
		    event.getController()
		    			.setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
		}
	    } else {
		event.getController()
			.setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
	    }
	    // About a 1% chance per predicate call to start an idle variant: nextInt(2) gives 0 or 1,
	    // so extra is 2 or 3, picking idle2 or idle3. The roll can also replace a variant that is
	    // still playing.
	    if (f_19796_.nextDouble() < 0.01) {
		int extra = f_19796_.nextInt(2) + 2;
		event.getController()
			.setAnimation(
				new AnimationBuilder().addAnimation("idle" + extra, ILoopType.EDefaultLoopTypes.PLAY_ONCE));
	    }
	}

	return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
	// While BITE is set the bite clip loops. Once it clears, the cache is dropped and the
	// controller stops, so the attack layer shows nothing between bites.
	if (f_19804_.m_135370_(BITE)) {
	    event.getController()
		    .setAnimation(new AnimationBuilder().addAnimation("bite", ILoopType.EDefaultLoopTypes.LOOP));
	} else {
	    event.getController().clearAnimationCache();
	    return PlayState.STOP;
	}

	return PlayState.CONTINUE;
    }

    @Override
    public void m_8119_() {
	// f_19789_ is reset to zero on every tick, before the superclass tick runs.
	this.f_19789_ = 0;
	// Copies whether m_5448_() returns a target into TARGET, so the movement predicate can choose
	// run or walk from synced data alone.
	if (!this.f_19853_.m_5776_()) {
	    f_19804_.m_135381_(TARGET, m_5448_() != null);
	}
	super.m_8119_();
    }

    @Override
    public AnimationFactory getFactory() {
	return factory;
    }

    public void setJumpingAnimation(boolean flag) {
	f_19804_.m_135381_(JUMPING, flag);
    }

    public void setJumpingLand(boolean flag) {
	f_19804_.m_135381_(JUMPING_LAND, flag);
    }

    public void setBiting(boolean flag) {
	f_19804_.m_135381_(BITE, flag);
    }

    /**
     * True while any of the bite, jump or landing flags is set; TARGET is not counted.
     */
    public boolean isDoingStuff() {
	return f_19804_.m_135370_(BITE) || f_19804_.m_135370_(JUMPING) || f_19804_.m_135370_(JUMPING_LAND);
    }

    public boolean isJumpingAnim() {
	return f_19804_.m_135370_(JUMPING);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
	    MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {
	// Only natural spawns bring a pack. The bound nextInt(5) + 5 is rolled again at each check and
	// always lies between 5 and 9, so the first five passes always run and a tenth never does,
	// giving five to nine extra raptors.
	if (reason == MobSpawnType.NATURAL) {
	    for (int i = 0; i < worldIn.m_5822_().nextInt(5) + 5; i++) {
		// Each extra raptor is placed at this raptor's coordinates and added to f_19853_.
		VelociraptorEntity v = new VelociraptorEntity(ModEntityTypes.VELOCIRAPTOR.get(), f_19853_);
		v.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
		f_19853_.m_7967_(v);
	    }
	}
	return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

}

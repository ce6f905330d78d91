/*
 * Defines a hostile werewolf whose bite and claw attacks are run by dedicated goals and shown by
 * six GeckoLib controllers, each animating one layer of the model. BITE and CLAW are synced
 * booleans set through setBite and setClaw, and isAttacking combines them. The limb and arm
 * predicates check it so their idle and walk poses stop while an attack plays. TYPE is a synced
 * variant number from 0 to 2, rolled at spawn and kept across saves under the "types" key. When
 * f_19853_.f_46443_ is false, each living update also drives ambient idle sounds or an occasional
 * howl, depending on whether a target is set.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.api.IAnimatedActions;
import com.evravan.nmcmobs.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nmcmobs.entities.goals.werewolf.WerewolfBiteAttackGoal;
import com.evravan.nmcmobs.entities.goals.werewolf.WerewolfClawAttackGoal;
import com.evravan.nmcmobs.entities.goals.werewolf.WerewolfGoCloseGoal;
import com.evravan.nmcmobs.entities.goals.werewolf.WerewolfLeapGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;
import com.evravan.nmcmobs.entities.sounds.AmbientSound;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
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

public class WereWolfEntity extends NCMonsterEntity implements IAnimatable, IAnimatedActions {

    /**
     * Synced variant number, 0 to 2 after spawn, read through getTypes.
     */
    private static final EntityDataAccessor<Integer> TYPE = SynchedEntityData.m_135353_(WereWolfEntity.class,
	    EntityDataSerializers.f_135028_);
    /**
     * Synced attack flags; when both are set, the claw animation takes precedence.
     */
    private static final EntityDataAccessor<Boolean> BITE = SynchedEntityData.m_135353_(WereWolfEntity.class,
	    EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CLAW = SynchedEntityData.m_135353_(WereWolfEntity.class,
	    EntityDataSerializers.f_135035_);

    /**
     * Keys, total durations and cooldowns passed to the bite and claw goals in m_8099_. The two
     * attacks differ only in key, 6 versus 8.
     */
    public static final int BITE_KEY = 6;
    public static final int CLAW_KEY = 8;

    public static final int BITE_TOTAL_DURATION = 11;
    public static final int CLAW_TOTAL_DURATION = 11;
    public static final int BITE_COOLDOWN = 8;
    public static final int CLAW_COOLDOWN = 8;

    /**
     * Damage and shield damage for each attack: the bite deals more damage, but the claw does
     * three times the shield damage (30 versus 10).
     */
    public static final float BITE_DAMAGE = 10f;
    public static final int BITE_SHIELD_DAMAGE = 10;

    public static final float CLAW_DAMAGE = 8f;
    public static final int CLAW_SHIELD_DAMAGE = 30;

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Built with the idle sound from the sound map. Its volume is lowered to 0.225 in the
     * constructor, and it is updated only while no target is set.
     */
    private AmbientSound ambientSound = new AmbientSound(this, 80, SoundInit.soundMap.get("werewolf_idle"), 1);
    public Goal lookAtGoal;

    public WereWolfEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
	super(type, worldIn);
	ambientSound.setVolume(0.225F);
	this.f_20887_ = 0.07f;
    }

    /**
     * Base mob attributes with four fixed overrides, plus one extra unit of Forge step height
     * addition.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
	return Mob.m_21552_().m_22268_(Attributes.f_22276_, 120D).m_22268_(Attributes.f_22279_, 1.1D)
		.m_22268_(Attributes.f_22281_, 1D).m_22268_(Attributes.f_22277_, 24.0D)
		.m_22268_(ForgeMod.STEP_HEIGHT_ADDITION.get(), 1D);
    }

    @Override
    protected int m_6552_(Player player) {
	// Fixed value of 6 for any player.
	return 6;
    }

    @Override
    protected void m_8097_() {
	// TYPE starts at 0 and both attack flags at false, so a werewolf that never passes through
	// m_6518_ or a load stays variant 0.
	this.f_19804_.m_135372_(TYPE, 0);
	this.f_19804_.m_135372_(BITE, false);
	this.f_19804_.m_135372_(CLAW, false);

	super.m_8097_();
    }

    @Override
    public void m_7601_(BlockState state, Vec3 motionMultiplierIn) {
	// Null states and the two listed blocks return before the superclass call, so the superclass
	// never handles them.
	if (state == null) {
	    return;
	}
	if (state.m_60713_(Blocks.f_50033_) || state.m_60713_(Blocks.f_50685_))
	    return;
	super.m_7601_(state, motionMultiplierIn);
    }

    @Override
    protected void m_8099_() {
	// Target goals are numbered 1 to 3: attackers first, then the nearest player, then
	// PredatoryNearestTargetGoal.
	f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[] {}));
	f_21345_.m_25352_(1, new FloatGoal(this));
	f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	// Bite and claw share number 2 and receive their key, duration, the value 2 and their cooldown
	// from the constants above.
	f_21345_.m_25352_(2, new WerewolfBiteAttackGoal(this, BITE_KEY, BITE_TOTAL_DURATION, 2, BITE_COOLDOWN));
	f_21345_.m_25352_(2, new WerewolfClawAttackGoal(this, CLAW_KEY, CLAW_TOTAL_DURATION, 2, CLAW_COOLDOWN));
	f_21346_.m_25352_(3, new PredatoryNearestTargetGoal(this, true));
	// Chase and leap share number 3 with a speed argument of 0.33; the wander goal at 5 uses a
	// slower 0.25.
	f_21345_.m_25352_(3, new WerewolfGoCloseGoal(this, (double) 0.33F)); // Chase
	f_21345_.m_25352_(3, new WerewolfLeapGoal(this));
	f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.25D));

	super.m_8099_();
    }

    @Override
    public float getLookDistance() {
	return 8.0f;
    }

    @Override
    public void m_8107_() {
	super.m_8107_();

	// updateServer runs only when f_19853_.f_46443_ is false, and always after the superclass
	// update.
	if (!this.f_19853_.f_46443_)
	    updateServer();
    }

    public void updateServer() {
	// With no target, the AmbientSound helper handles the idle sound timing. With a target, each
	// call has a 1 in 500 chance (nextInt(500) == 0) of a howl at volume 0.15 with a random pitch.
	if (m_5448_() == null) {
	    ambientSound.update();
	} else {
	    if (f_19796_.nextInt(500) == 0) {
		m_5496_(SoundInit.soundMap.get("werewolf_howl"), 0.15F, NMCUtility.getRandomPitch());
	    }
	}
    }

    @Override
    public boolean m_142535_(float pFallDistance, float pMultiplier, DamageSource pSource) {
	// Returns false for every fall distance, multiplier and source.
	return false;
    }

    public int getTypes() {
	return f_19804_.m_135370_(TYPE);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
	    MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {
	// Rolls the variant each time m_6518_ runs: nextInt(3) yields 0, 1 or 2.
	f_19804_.m_135381_(TYPE, f_19796_.nextInt(3));
	return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
	// The variant is written and read under the same "types" key, so it survives saving and
	// loading.
	f_19804_.m_135381_(TYPE, compound.m_128451_("types"));
	super.m_7378_(compound);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
	compound.m_128405_("types", f_19804_.m_135370_(TYPE));
	super.m_7380_(compound);
    }

    /**
     * True while either attack flag is set; the arm, body, leg and attack predicates all depend on
     * it.
     */
    public boolean isAttacking() {
	return f_19804_.m_135370_(BITE) || f_19804_.m_135370_(CLAW);
    }

    public void setBite(boolean flag) {
	f_19804_.m_135381_(BITE, flag);
    }

    public void setClaw(boolean flag) {
	f_19804_.m_135381_(CLAW, flag);
    }

    @Override
    protected SoundEvent m_7515_() {
	// Each sound is looked up by name in SoundInit.soundMap.
	return SoundInit.soundMap.get("werewolf_idle");
    }

    @Override
    public SoundEvent m_5592_() {
	return SoundInit.soundMap.get("werewolf_death");
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
	return SoundInit.soundMap.get("werewolf_hurt");
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
	// Each step plays the footstep clip quietly at volume 0.1 with a random pitch.
	this.m_5496_(SoundInit.soundMap.get("werewolf_footstep"), 0.1F, NMCUtility.getRandomPitch());
    }

    @Override
    public float m_6121_() {
	// Fixed 1.2 on every call.
	return 1.2F;
    }

    @Override
    public void m_142687_(RemovalReason reason) {
	super.m_142687_(reason);
    }

    /**
     * The upper-body idle plays only while standing still and not attacking; walking or attacking
     * stops this controller.
     */
    private <E extends IAnimatable> PlayState predicateBody(AnimationEvent<E> event) {
	if (!EntityHelper.isMoving(event.getLimbSwingAmount()) && !isAttacking()) {
	    event.getController().setAnimation(
		    new AnimationBuilder().addAnimation("werewolf.idle.upperbody", ILoopType.EDefaultLoopTypes.LOOP));
	} else {
	    return PlayState.STOP;
	}

	return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState predicateLegs(AnimationEvent<E> event) {
	// The leg walk cycle plays only while moving and not attacking; standing still or attacking
	// stops it.
	if (EntityHelper.isMoving(event.getLimbSwingAmount()) && !isAttacking()) {
	    event.getController().setAnimation(
		    new AnimationBuilder().addAnimation("werewolf.walk.legs", ILoopType.EDefaultLoopTypes.LOOP));
	} else {
	    return PlayState.STOP;
	}

	return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState predicateRightArms(AnimationEvent<E> event) {
	// Both arm controllers keep their idle pose except during an attack, leaving the arms to the
	// attack controller.
	if (!isAttacking()) {
	    event.getController().setAnimation(
		    new AnimationBuilder().addAnimation("werewolf.idle.righthand", ILoopType.EDefaultLoopTypes.LOOP));
	} else {
	    return PlayState.STOP;
	}

	return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState predicateLeftArms(AnimationEvent<E> event) {
	if (!isAttacking()) {
	    event.getController().setAnimation(
		    new AnimationBuilder().addAnimation("werewolf.idle.lefthand", ILoopType.EDefaultLoopTypes.LOOP));
	} else {
	    return PlayState.STOP;
	}

	return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState predicateTail(AnimationEvent<E> event) {
	// The tail controller never stops: it switches between the walk and idle tails regardless of
	// attacks.
	if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
	    event.getController()
		    .setAnimation(new AnimationBuilder().addAnimation("werewolf.walk.tail", ILoopType.EDefaultLoopTypes.LOOP));
	} else {
	    event.getController()
		    .setAnimation(new AnimationBuilder().addAnimation("werewolf.idle.tail", ILoopType.EDefaultLoopTypes.LOOP));
	}

	return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
	// CLAW is checked first, so it wins when both flags are set. The controller continues only
	// while isAttacking holds.
	if (f_19804_.m_135370_(CLAW)) {
	    event.getController().setAnimation(
		    new AnimationBuilder().addAnimation("werewolf.attack.claw", ILoopType.EDefaultLoopTypes.LOOP));
	} else if (f_19804_.m_135370_(BITE)) {
	    event.getController().setAnimation(
		    new AnimationBuilder().addAnimation("werewolf.attack.bite", ILoopType.EDefaultLoopTypes.LOOP));
	}

	return isAttacking() ? PlayState.CONTINUE : PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimationData data) {
	// Six controllers, each with zero transition length, split the model into body, legs, right
	// arm, left arm, tail and attack layers.
	data.addAnimationController(new AnimationController(this, "predicateBody", 0, this::predicateBody));
	data.addAnimationController(new AnimationController(this, "predicateLegs", 0, this::predicateLegs));
	data.addAnimationController(new AnimationController(this, "predicateRightArms", 0, this::predicateRightArms));
	data.addAnimationController(new AnimationController(this, "predicateLeftArms", 0, this::predicateLeftArms));
	data.addAnimationController(new AnimationController(this, "predicateTail", 0, this::predicateTail));
	data.addAnimationController(new AnimationController(this, "predicateAttack", 0, this::predicateAttack));
    }

    @Override
    public AnimationFactory getFactory() {
	return factory;
    }

    @Override
    public boolean isAnimationOccupied() {
	return false;
    }
}

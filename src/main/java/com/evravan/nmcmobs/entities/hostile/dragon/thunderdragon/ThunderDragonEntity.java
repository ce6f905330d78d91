/*
 * Defines a thunder dragon boss that registers calamity, back-turn, dive, AOE and bolt-strike
 * goals after the inherited ones. It keeps AOE and BITE flags plus a strike position in synced
 * data, and the flags select play-once animations in the attack controller. Each server update
 * runs the inherited logic, then updateThunder, which calls random lightning around a wild dragon
 * that is flying at a target, and then clears BITE. The constructor swaps in thunder-specific
 * particle and flight managers. Death, step and growl sounds are looked up by key in
 * SoundInit.soundMap.
 */
package com.evravan.nmcmobs.entities.hostile.dragon.thunderdragon;

import com.evravan.nmcmobs.entities.goals.dragon.thunderdragon.DontTurnYourBackGoal;
import com.evravan.nmcmobs.entities.goals.dragon.thunderdragon.ThunderAOEGoal;
import com.evravan.nmcmobs.entities.goals.dragon.thunderdragon.ThunderBoltStrikeGoal;
import com.evravan.nmcmobs.entities.goals.dragon.thunderdragon.ThunderCalamityGoal;
import com.evravan.nmcmobs.entities.goals.dragon.thunderdragon.ThunderDiveGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.AbstractDragonEntity;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.SoundInit;

import java.awt.Color;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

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

public class ThunderDragonEntity extends AbstractDragonEntity {
    private static final EntityDataAccessor<Boolean> AOE = SynchedEntityData.m_135353_(ThunderDragonEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> BITE = SynchedEntityData.m_135353_(ThunderDragonEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * An absent strike position is stored as EntityHelper.DATAMANAGER_NULL_POS rather than null,
	 * and getStrikePos maps any position that EntityHelper.invalidPos rejects back to null.
	 */
	private static final EntityDataAccessor<BlockPos> STRIKE_POS = SynchedEntityData.m_135353_(ThunderDragonEntity.class, EntityDataSerializers.f_135038_);

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Lightning lands within this many blocks of the dragon on the x and z axes; see
     * updateThunder.
     */
    public static final int THUNDER_RADIUS = 48;
	public static final int AOE_RADIUS = 35;
    public static final int CALAMITY_RADIUS = 35;

    /**
     * A single vector returned by every getBeamOffset call: no horizontal shift and 2.75 upward.
     */
    private Vec3 offset = new Vec3(0.0D, 2.75D, 0.0D);

    public ThunderDragonEntity(EntityType<? extends ThunderDragonEntity> type, Level worldIn) {
        super(type, worldIn);
        // The inherited managers are replaced only after the super constructor has run.
        particlesManager = new ThunderDragonParticlesManager(this);
        flyingManager = new ThunderDragonFlyManager(this);
		// Tamed health is twice the 350000 value given as the first attribute: 2 × 350000 =
		// 700000.
		setTamedHealth(700000);
    }
    

    @Override
    protected void m_8099_() {
        // Unlike the ice dragon, the inherited goals go in first, and these five follow, all at
        // priority 1.
        super.m_8099_();

        f_21345_.m_25352_(1, new ThunderCalamityGoal(this));
        f_21345_.m_25352_(1, new DontTurnYourBackGoal(this, 45.0F, 50));
        f_21345_.m_25352_(1, new ThunderDiveGoal(this));
        f_21345_.m_25352_(1, new ThunderAOEGoal(this, 45));
        f_21345_.m_25352_(1, new ThunderBoltStrikeGoal(this, 10));
    }

    @Override
    protected void m_8097_() {
        // Parent data is defined first. The strike position starts as the sentinel, not null.
        super.m_8097_();
        this.f_19804_.m_135372_(AOE, false);
        this.f_19804_.m_135372_(BITE, false);
		this.f_19804_.m_135372_(STRIKE_POS, EntityHelper.DATAMANAGER_NULL_POS);
    }

	@Override
    protected int m_6552_(Player entity) {
        // A fixed 50000, whatever player is passed in.
        return 50000;
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 350000.0D)
            .m_22268_(Attributes.f_22279_, MOVEMENT_SPEED)
            .m_22268_(Attributes.f_22277_, 120.0D)
            .m_22268_(Attributes.f_22278_, 1.0D)
            .m_22268_(Attributes.f_22280_, FLYING_SPEED);
    }

    /**
     * Uses the same first-match order as the ice dragon, minus the calamity hover: dive, then the
     * ridden fly_player loop, then fly. On land, run beats walk, eat shows only when standing
     * still, and liquid gives idle before the fall fallback.
     */
    private <E extends IAnimatable> PlayState predicateMovement(AnimationEvent<E> event) {
        if (isEntityFlying()) {
            if (isDiving()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("dive", ILoopType.EDefaultLoopTypes.LOOP));
            }
            else if(m_20160_()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("fly_player", ILoopType.EDefaultLoopTypes.LOOP));
            }
            else
                event.getController().setAnimation(new AnimationBuilder().addAnimation("fly", ILoopType.EDefaultLoopTypes.LOOP));
        }
        else if (isRunning(event.getLimbSwingAmount()))
            event.getController().setAnimation(new AnimationBuilder().addAnimation("run", ILoopType.EDefaultLoopTypes.LOOP));
        else if (EntityHelper.isMoving(event.getLimbSwingAmount()))
            event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
        else if (m_20096_()) {
            if(isEating())
                event.getController().setAnimation(new AnimationBuilder().addAnimation("eat", ILoopType.EDefaultLoopTypes.LOOP));
            else
			    event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
        }
        else if (m_20069_() || m_20077_())
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
        else
        event.getController().setAnimation(new AnimationBuilder().addAnimation("fall", ILoopType.EDefaultLoopTypes.LOOP));

        return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        // The two flags are checked without else, so when AOE and BITE are both set, the bite
        // animation, set second, is the one kept.
        if(f_19804_.m_135370_(AOE))
            event.getController().setAnimation(new AnimationBuilder().addAnimation("call_lightning", ILoopType.EDefaultLoopTypes.PLAY_ONCE));        
        if(f_19804_.m_135370_(BITE))
            event.getController().setAnimation(new AnimationBuilder().addAnimation("bite", ILoopType.EDefaultLoopTypes.PLAY_ONCE));

        // Both animations play once. The controller keeps going while one is running or
        // transitioning, then stops and clears its cache so the animation can start again later.
        if (event.getController().getAnimationState() == AnimationState.Running || event.getController().getAnimationState() == AnimationState.Transitioning)
            return PlayState.CONTINUE;        
        else {
            event.getController().clearAnimationCache();
            return PlayState.STOP;
        }
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicateMovement));
        animationData.addAnimationController(new AnimationController<>(this, "attackController", 0, this::predicateAttack));
    }
    
    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    protected void updateServer() {
        // Order matters: first the inherited update, then lightning, and only then is BITE read
        // and cleared. Whatever sets BITE therefore finds it false again after the next server
        // update.
        super.updateServer();

		updateThunder();

        if(f_19804_.m_135370_(BITE))
            setBiting(false);
    }

    private void updateThunder() {
        // With no target, the AOE flag is forced off.
        if(m_5448_() == null)
			setAOE(false);

        // The per-update odds are 1 in chance: 1/25 during calamity and 1/50 otherwise, or about
        // one bolt every 25 or 50 updates on average.
        int chance = isCalamity() ? 25 : 50;

        // Only a wild, flying dragon with a target calls lightning.
        if(!isTamed() && isEntityFlying() && m_5448_() != null && f_19796_.nextInt(chance) == 0) {
            // nextInt(96) - 48 gives an offset from -48 to 47 on each horizontal axis. y starts at
            // the dragon's mid-height, and EntityHelper.getSurfaceLevel adjusts the position
            // before the bolt is placed there.
            int x = (int) (m_20185_() + f_19796_.nextInt(THUNDER_RADIUS * 2) - THUNDER_RADIUS);
            int y = (int) (m_20186_() + (m_20206_() / 2));
            int z = (int) (m_20189_() + f_19796_.nextInt(THUNDER_RADIUS * 2) - THUNDER_RADIUS);

            BlockPos pos = EntityHelper.getSurfaceLevel(f_19853_, new BlockPos(x, y, z));
            LightningBolt thunder = EntityType.f_20465_.m_20615_(f_19853_);

			thunder.m_6027_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
			thunder.m_20874_(false);
			f_19853_.m_7967_(thunder);
        }
    }

    @Override
	protected void m_6153_() {
		if (!f_19853_.f_46443_ && this.f_20919_ % 5 == 0) {
			int x = (int) (m_20185_() + f_19796_.nextInt(10) - 5);
            int y = (int) (m_20186_() + (m_20206_() / 2));
			int i = (int) (m_20189_() + f_19796_.nextInt(10) - 5);
		}

        super.m_6153_();
    }

    @Override
    public boolean isDoingStuff() {
        // A usable strike position counts as busy too, so the dragon stays busy until the stored
        // position is one that invalidPos rejects.
        return isDiving()|| isAOE() || isCalamity() || getStrikePos() != null;
    }

    public boolean isAOE() {
        return f_19804_.m_135370_(AOE);
    }

    public void setAOE(boolean val) {
        f_19804_.m_135381_(AOE, val);
    }

	public void setBiting(boolean val) {
		f_19804_.m_135381_(BITE, val);
	}

	public BlockPos getStrikePos() {
		// Callers test the result for null rather than comparing against the sentinel.
		return EntityHelper.invalidPos(f_19804_.m_135370_(STRIKE_POS)) ? null : f_19804_.m_135370_(STRIKE_POS);
	}

	public void setStrikePos(BlockPos pos) {
		f_19804_.m_135381_(STRIKE_POS, pos);
	}

	/**
	 * A static helper for any code holding a LivingEntity. A target under AOE_ELECTRIC takes the
	 * electric amount; any other target takes noElectric. With noElectric 8 and electric 16, an
	 * electrified target is hit for 16.
	 */
	public static void dealAttackElectrified(LivingEntity entity, int noElectric, int electric, DamageSource source) {
		if(entity.m_21023_(ModEffects.AOE_ELECTRIC.get()))
			entity.m_6469_(source, electric);
		else
			entity.m_6469_(source, noElectric);
	}

    @Override
	public Color getDeathBeamColor() {
		return new Color(255, 215, 0, 0);
	}

    @Override
    public Vec3 getBeamOffset() {
        return offset;
    }

	@Override
    protected int getCalamityMinTime() {
        return 2;
    }

	@Override
    protected int getChanceToFly() {
        return 250;
    }

	@Override
    protected boolean flyOnHit() {
        return true;
    }


	@Override
    public SoundEvent m_5592_() {
        return SoundInit.soundMap.get("thunder_dragon_death");
    }

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // No step sound plays when m_76332_ is true for the block's material. Otherwise, if the
        // block above pos is Blocks.f_50125_, that block's sound type supplies the last argument
        // instead of the stepped-on block's. The sound is always thunder_dragon_step at volume 1.
        if (!blockIn.m_60767_().m_76332_()) {
            BlockState blockstate = f_19853_.m_8055_(pos.m_7494_());
            SoundType soundtype = blockstate.m_60713_(Blocks.f_50125_) ? blockstate.getSoundType(f_19853_, pos, this) : blockIn.getSoundType(f_19853_, pos, this);
            m_5496_(SoundInit.soundMap.get("thunder_dragon_step"), 1.0F, soundtype.m_56774_());
        }
    }

	@Override
    protected SoundEvent m_7515_() {
        return SoundInit.soundMap.get("thunder_dragon_growl");
    }
}

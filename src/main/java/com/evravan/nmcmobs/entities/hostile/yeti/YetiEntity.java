/*
 * A mini-boss monster whose visible state is carried by four synced boolean flags: the public
 * setters write them, and the attack animation controller, isDoingStuff and YetiParticlesManager
 * read them. A second GeckoLib controller picks idle or walk from limb swing. In m_8107_, when the
 * level's f_46443_ flag is false, the yeti stops moving horizontally while busy, clears some
 * blocks inside its bounding box and turns nearby liquid into another block. When that flag is
 * true, it only updates particles. The goal set wires targeting and the yeti attack goals around
 * these flags.
 */
package com.evravan.nmcmobs.entities.hostile.yeti;

import com.evravan.nmcmobs.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nmcmobs.entities.goals.yeti.YetiGoCloseGoal;
import com.evravan.nmcmobs.entities.goals.yeti.YetiQuickPunchGoal;
import com.evravan.nmcmobs.entities.goals.yeti.YetiSmashGoal;
import com.evravan.nmcmobs.entities.goals.yeti.YetiSnowBallInYurFaceGoal;
import com.evravan.nmcmobs.entities.goals.yeti.YetiThrowEntityInSnowBallGoal;
import com.evravan.nmcmobs.entities.goals.yeti.YetiTossGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.crocodile.GroundPathNavigatorWide;
import com.evravan.nmcmobs.entities.hostile.general.NCBossMonsterEntity;
import com.evravan.nmcmobs.setup.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.ForgeEventFactory;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class YetiEntity extends NCBossMonsterEntity {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Each flag is a synced boolean entry. It starts false in m_8097_ and only changes through the
     * setters below.
     */
    private static final EntityDataAccessor<Boolean> SMASH = SynchedEntityData.m_135353_(YetiEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> PUNCH = SynchedEntityData.m_135353_(YetiEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> THROW_FAR = SynchedEntityData.m_135353_(YetiEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> THROW_CLOSE = SynchedEntityData.m_135353_(YetiEntity.class, EntityDataSerializers.f_135035_);

    private YetiParticlesManager particlesManager;

    /**
     * The navigator is replaced with GroundPathNavigatorWide right after super. The particle
     * manager is built last because it reads f_19853_ and that level's random, which super has to
     * set first.
     */
    public YetiEntity(EntityType<? extends YetiEntity> type, Level worldIn) {
        super(type, worldIn, BossType.MINI_BOSS);
        
        this.f_21344_ = new GroundPathNavigatorWide(this, this.f_19853_);
        this.f_21344_.m_7008_(true);
        
        particlesManager = new YetiParticlesManager(this);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 18000.0D) // MAX_HEALTH
                .m_22268_(Attributes.f_22279_, 0.3D) // MOVEMENT_SPEED
                .m_22268_(Attributes.f_22281_, 10.0D) // ATTACK_DAMAGE
                .m_22268_(Attributes.f_22277_, 40.0D) // FOLLOW_RANGE
                .m_22268_(Attributes.f_22278_, 1.0D) // KNOCKBACK_RESISTANCE
                .m_22268_(Attributes.f_22283_, 2.5D); // KNOCKBACK STRENGTH
    }

    // XP DROPPED
    @Override
    protected int m_6552_(Player player) {
        // Fixed amount; the player argument is ignored.
        return 3000;
    }

    /**
     * ANIMATIONS AND RELATED
     */
    private <E extends IAnimatable> PlayState predicateMovement(AnimationEvent<E> event) {
        // The limb swing must fall strictly between -0.15 and 0.15 and m_20096_ must be true for
        // idle. For example, a swing of 0.1 gives idle, while 0.2 gives walk even when m_20096_ is
        // true.
        if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F && this.m_20096_()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("yeti.idle", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("yeti.walk", ILoopType.EDefaultLoopTypes.LOOP));
        }
        
        return PlayState.CONTINUE;
    }
    
    /**
     * Flags are checked in a fixed order of smash, punch, close throw, far throw. If several are
     * set, only the first one found is animated.
     */
    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        //Smash
        if (this.f_19804_.m_135370_(SMASH)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("yeti.fist.smash", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
        //Quick Punch
        if (this.f_19804_.m_135370_(PUNCH)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("yeti.quick.punch", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
        //Throw close range
        if (this.f_19804_.m_135370_(THROW_CLOSE)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("yeti.throw.snowball", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
        //Throw long range
        if (this.f_19804_.m_135370_(THROW_FAR)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("yeti.throw.snowball.far", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
        
        // With no flag set, the cached animation is cleared and the attack controller stops,
        // leaving only the movement controller's animation playing.
        event.getController().clearAnimationCache();
        
        return PlayState.STOP;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // All four entries must be defined here with a value before any setter or getter touches
        // them.
        this.f_19804_.m_135372_(SMASH, false);
        this.f_19804_.m_135372_(PUNCH, false);
        this.f_19804_.m_135372_(THROW_FAR, false);
        this.f_19804_.m_135372_(THROW_CLOSE, false);
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Both controllers use a transition length of 0 and run side by side, so attack animations
        // layer over the idle or walk loop.
        AnimationController<YetiEntity> mainController = new AnimationController<>(this, "movementController", 0, this::predicateMovement);
        AnimationController<YetiEntity> attackController = new AnimationController<>(this, "attackController", 0, this::predicateAttack);
        
        data.addAnimationController(mainController);
        data.addAnimationController(attackController);
    }
    
    @Override
    public void m_8107_() {
        // Busy-freeze, block clearing and liquid conversion run only when f_46443_ is false.
        // Particles run only when it is true.
        if (!this.f_19853_.f_46443_) {
            if (isDoingStuff()) {
                // Only the x and z velocity are zeroed. The y component is kept, so the yeti can
                // still rise or fall while attacking.
                this.m_20334_(0, this.m_20184_().f_82480_, 0);
            }
            
            destroyBlocks();
            
            frostWalkEffect();
        } else {
            particlesManager.update();
        }
        
        super.m_8107_();
    }
    
    @Override
    protected void m_8099_() {
        super.m_8099_();
        // f_21345_ holds the floating, attack, approach and stroll goals. f_21346_ holds the three
        // target-selection goals.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21346_.m_25352_(3, new PredatoryNearestTargetGoal(this, true));
        this.f_21345_.m_25352_(4, new YetiThrowEntityInSnowBallGoal(this, 10));
        this.f_21345_.m_25352_(3, new YetiSmashGoal(this, 10));
        this.f_21345_.m_25352_(3, new YetiTossGoal(this, 30));
        this.f_21345_.m_25352_(2, new YetiQuickPunchGoal(this, 50));
        this.f_21345_.m_25352_(3, new YetiSnowBallInYurFaceGoal(this));
        this.f_21345_.m_25352_(2, new YetiGoCloseGoal(this));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.3F));
    }
    
    public AnimationFactory getFactory() {
        return this.factory;
    }
    
    public boolean isDoingStuff() {
        // This is true when any of the four flags is set or when the navigator's m_26572_ check
        // holds. While it is true, m_8107_ cancels horizontal motion.
        return f_19804_.m_135370_(SMASH) || f_19804_.m_135370_(PUNCH) || f_19804_.m_135370_(THROW_CLOSE) || f_19804_.m_135370_(THROW_FAR) || m_21573_().m_26572_();
    }
    
    public boolean isSmashing() {
        return f_19804_.m_135370_(SMASH);
    }

    public void setSmashing(boolean smashing) {
        this.f_19804_.m_135381_(SMASH, smashing);
    }

    public void setPunch(boolean punch) {
        this.f_19804_.m_135381_(PUNCH, punch);
    }
    
    /**
     * Setting the close throw on clears the far throw first, so these setters never leave both
     * throw flags true. Passing false only clears the close flag.
     */
    public void setThrowClose(boolean flag) {
        if (flag) {
            f_19804_.m_135381_(THROW_FAR, false);
        }
        f_19804_.m_135381_(THROW_CLOSE, flag);
    }
    
    public void setThrowFar(boolean flag) {
        if (flag) {
            f_19804_.m_135381_(THROW_CLOSE, false);
        }
        f_19804_.m_135381_(THROW_FAR, flag);
    }
    
    private void destroyBlocks() {
        // This runs only when the level counter is a multiple of 20. For example, 40 runs and 41
        // is skipped.
        if (this.f_19853_.m_46467_() % 20 == 0) {
            for (BlockPos position : EntityHelper.getPosInAABB(this.f_19853_, this.m_142469_())) {
                BlockState block = this.f_19853_.m_8055_(position);
                // The states are compared by identity against each block's default state, so only
                // an exact default-state match is broken. Every other block is skipped.
                if (block != Blocks.f_50127_.m_49966_() && block != ((Block) ModBlocks.FROZEN_COBWEB.get()).m_49966_()) {
                    continue;
                }
                this.f_19853_.m_46961_(position, false);
            }
        }
    }
    
    //Frost walk effect clone
    private void frostWalkEffect() {
        if (this.m_20096_()) {
            BlockState frostState = Blocks.f_50449_.m_49966_();
            // This always evaluates to 7.
            float radius = Math.min(16, 7);
            BlockPos.MutableBlockPos blockPosMutable = new BlockPos.MutableBlockPos();
            BlockPos pos = this.m_142538_();
            
            // This loops over a flat 15 by 15 square one block below the yeti's position, from -7
            // to +7 on x and z. The distance test below trims the corners. For example, the corner
            // offset (7, -1, 7) is about 9.95 away, so it is never touched.
            for (BlockPos target : BlockPos.m_121940_(pos.m_142022_((double) (-radius), -1.0D, (double) (-radius)), pos.m_142022_((double) radius, -1.0D, (double) radius))) {
                if (target.m_123314_(this.m_142538_(), (double) radius)) {
                    blockPosMutable.m_122178_(target.m_123341_(), target.m_123342_() + 1, target.m_123343_());
                    // The reused mutable position holds the block directly above the candidate. A
                    // candidate is changed only if that block passes m_60795_.
                    BlockState aboveState = f_19853_.m_8055_(blockPosMutable);
                    if (aboveState.m_60795_()) {
                        BlockState liquidState = this.f_19853_.m_8055_(target);
                        // The candidate must be Blocks.f_49990_ with its LiquidBlock level
                        // property equal to 0. Any other level leaves it unchanged.
                        boolean isFull = liquidState.m_60734_() == Blocks.f_49990_ && liquidState.m_61143_(LiquidBlock.f_54688_) == 0;
                        
                        // Placement also requires the material check, the new state's m_60710_
                        // check, an unobstructed m_45752_ check, and a Forge block-place event
                        // that was not cancelled. Forge's onBlockPlace returns true when the event
                        // is cancelled, hence the negation.
                        if (liquidState.m_60767_() == Material.f_76305_ && isFull && frostState.m_60710_(this.f_19853_, target) && this.f_19853_.m_45752_(frostState, target, CollisionContext.m_82749_()) && !ForgeEventFactory.onBlockPlace(this, BlockSnapshot.create(this.f_19853_.m_46472_(), this.f_19853_, target), Direction.UP)) {
                            this.f_19853_.m_46597_(target, frostState);
                            // Each placed block gets a scheduled tick delayed by a random count
                            // drawn from the range 60 to 120.
                            this.f_19853_.m_186460_(target, Blocks.f_50449_, Mth.m_14072_(this.m_21187_(), 60, 120));
                        }
                    }
                }
            }
        }
    }
}

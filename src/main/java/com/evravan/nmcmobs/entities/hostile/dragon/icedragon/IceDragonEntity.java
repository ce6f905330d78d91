/*
 * Defines a large ice dragon boss whose bite, breath and tail-swipe states live in four synced
 * boolean flags. Its setBite, setTail and setBreath methods write the flags, and on the client the
 * GeckoLib attack controller reads them to choose an animation. A separate movement controller
 * picks flight or ground loops from the entity's state. After the inherited server update, a wild
 * dragon whose cake is null freezes nearby players inside a box around it. Attributes, goal
 * priorities and several AbstractDragonEntity tuning hooks are overridden with fixed values.
 */
package com.evravan.nmcmobs.entities.hostile.dragon.icedragon;

import com.evravan.nmcmobs.ducks.LivingEntityDuck;
import com.evravan.nmcmobs.entities.goals.dragon.DragonGoTowardTargetGoal;
import com.evravan.nmcmobs.entities.goals.dragon.icedragon.IceDragonBiteGoal;
import com.evravan.nmcmobs.entities.goals.dragon.icedragon.IceDragonBreathGoal;
import com.evravan.nmcmobs.entities.goals.dragon.icedragon.IceDragonCalamityGoal;
import com.evravan.nmcmobs.entities.goals.dragon.icedragon.IceDragonShootGoal;
import com.evravan.nmcmobs.entities.goals.dragon.icedragon.IceDragonTailGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.AbstractDragonEntity;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;

import java.awt.Color;
import java.util.List;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class IceDragonEntity extends AbstractDragonEntity {
    /**
     * The flags are synced so the client-side predicateAttack sees what the server set. The tail
     * swipe uses two flags so that the chosen side also reaches the client.
     */
    private static final EntityDataAccessor<Boolean> BITE = SynchedEntityData.m_135353_(IceDragonEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> TAIL_LEFT = SynchedEntityData.m_135353_(IceDragonEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> TAIL_RIGHT = SynchedEntityData.m_135353_(IceDragonEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> BREATH = SynchedEntityData.m_135353_(IceDragonEntity.class, EntityDataSerializers.f_135035_);

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    protected int MIN_FLYING_TIME = 1200;
    protected int MAX_FLYING_TIME = 1200;

    private final Color deathBeamColor = Color.cyan;

    public IceDragonEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
        super(type, worldIn);
        // Tamed health is twice the 28000 value given as the first attribute in
        // setCustomAttributes: 2 × 28000 = 56000.
        setTamedHealth(56000);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // Starts from the Mob.m_21552_() builder and layers this dragon's values on top.
        // MOVEMENT_SPEED and FLYING_SPEED are inherited constants; the other numbers are fixed
        // here.
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 28000.0D)
            .m_22268_(Attributes.f_22279_, MOVEMENT_SPEED)
            .m_22268_(Attributes.f_22277_, 120.0D)
            .m_22268_(Attributes.f_22281_, 10.0D)
            .m_22268_(Attributes.f_22278_, 1.0D)
            .m_22268_(Attributes.f_22280_, FLYING_SPEED);
    }

    @Override 
    protected int m_6552_(Player player) {
        // A fixed 3000, whatever player is passed in.
        return 3000;
    }

    /**
     * Checks run in priority order and the first match wins. Flying states come first: the
     * calamity hover beats dive, which beats the ridden loop when m_20160_ is true. On land, run
     * is tested before walk using the limb swing, then standing on m_20096_, then liquid, with
     * fall as the fallback. Every branch sets a looping animation and returns CONTINUE, so this
     * controller never stops.
     */
    private <E extends IAnimatable> PlayState predicateMovement(AnimationEvent<E> event) {
        if (isEntityFlying()) {
            if(isCalamity()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("hover", ILoopType.EDefaultLoopTypes.LOOP));
            }
            else if (isDiving()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("dive", ILoopType.EDefaultLoopTypes.LOOP));
            }
            else if(m_20160_()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("flyrider", ILoopType.EDefaultLoopTypes.LOOP));
            }
            else
                event.getController().setAnimation(new AnimationBuilder().addAnimation("fly", ILoopType.EDefaultLoopTypes.LOOP));
        }
        else if (isRunning(event.getLimbSwingAmount()))
            event.getController().setAnimation(new AnimationBuilder().addAnimation("run", ILoopType.EDefaultLoopTypes.LOOP));
        else if (EntityHelper.isMoving(event.getLimbSwingAmount()))
            event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
        else if (m_20096_()) {
            // Eating only shows while standing still on the ground; an eating dragon that moves
            // plays walk or run instead, because those branches come first.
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

    /**
     * Only one attack animation plays at a time: bite outranks breath, which outranks a tail
     * swipe, even when several flags are set together.
     */
    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        if(isBitting()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("bite", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
        else if(isBreathing()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("icebreathground", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
        else if(isTailling()) {
            // Left wins whenever TAIL_LEFT is set; any other tailing state plays the right swipe.
            if(f_19804_.m_135370_(TAIL_LEFT))
                event.getController().setAnimation(new AnimationBuilder().addAnimation("tail_swipe_left", ILoopType.EDefaultLoopTypes.LOOP));
            else
                event.getController().setAnimation(new AnimationBuilder().addAnimation("tail_swipe_right", ILoopType.EDefaultLoopTypes.LOOP));

            return PlayState.CONTINUE;
        } 
        else {
            // With no attack flag set, the controller stops, so the movement animation plays
            // alone. Clearing the cache lets the next attack animation start from the beginning.
            event.getController().clearAnimationCache();
            return PlayState.STOP;
        }
    }
    
    @Override
    public void registerControllers(AnimationData animationData) {
        // Both controllers run side by side with a 0-tick transition. The movement layer always
        // plays, and the attack layer is laid over it only while an attack flag is set.
        animationData.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicateMovement));
        animationData.addAnimationController(new AnimationController<>(this, "attackController", 0, this::predicateAttack));
    }
    
    @Override
    protected void m_8099_() {
        // Approach, bite, tail and calamity share priority 0; shoot and breath share 10. These goals
        // are added before the inherited ones.
        this.f_21345_.m_25352_(0, new DragonGoTowardTargetGoal(this, 1.6000000238418579D));
        this.f_21345_.m_25352_(0, new IceDragonBiteGoal(this));
        this.f_21345_.m_25352_(0, new IceDragonTailGoal(this));
        this.f_21345_.m_25352_(0, new IceDragonCalamityGoal(this));
        this.f_21345_.m_25352_(10, new IceDragonShootGoal(this));
        this.f_21345_.m_25352_(10, new IceDragonBreathGoal(this));
        
        super.m_8099_();
    }

    @Override
    protected void m_8097_() {
        // Each accessor needs a default before it can be set or read. All four start false, so a
        // fresh dragon shows no attack.
        this.f_19804_.m_135372_(BITE, false);
        this.f_19804_.m_135372_(TAIL_LEFT, false);
        this.f_19804_.m_135372_(TAIL_RIGHT, false);
        this.f_19804_.m_135372_(BREATH, false);
        super.m_8097_();
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public Color getDeathBeamColor() {
        return deathBeamColor;
    }

    @Override
    protected int getCalamityMinTime() {
        return 0;
    }

    @Override
    protected void updateServer() {
        // The inherited server logic runs first; the freeze aura below runs after it on every
        // update.
        super.updateServer();

        // Freeze nearby players while wild
        if(cake == null && !isTamed()) {
            // The box grows with the dragon's size: 5 blocks plus m_20205_ on each side
            // horizontally, and from 5 below the block position to 5 plus m_20206_ above it. With
            // a width of 4, it reaches 9 blocks out on each side.
            AABB box = new AABB(
                m_142538_().m_142022_(-5.0F - m_20205_(), -5.0D, -5.0F - m_20205_()),
                m_142538_().m_142022_(5.0F + m_20205_(), 5.0F + m_20206_(), 5.0F + m_20205_())
            );

            List<Player> nearbyEntities = f_19853_.m_45976_(Player.class, box);
            for(Player player : nearbyEntities) {
                // Players for which m_7500_ is true are not frozen. Every other player in the box
                // has its frozen time set to 4 * 20 = 80 again on each update they stay inside.
                if(!player.m_7500_())
                    ((LivingEntityDuck)player).setFrozen(4 * 20);
                m_7292_(new MobEffectInstance(MobEffects.f_19606_, 4 * 50, 0, false, false));
            }
        }
    }

    public void setBite(boolean val) {
        // The synced value drives the bite branch of predicateAttack and counts toward
        // isDoingStuff.
        this.f_19804_.m_135381_(BITE, val);
    }

    public void setTail(boolean val) {
        // Turning the swipe off clears both sides. Turning it on picks one side at random with
        // nextBoolean, a 50/50 choice, and leaves the other flag as it was.
        if(!val) {
            this.f_19804_.m_135381_(TAIL_LEFT, false);
            this.f_19804_.m_135381_(TAIL_RIGHT, false);
        }
        else {
            if(f_19796_.nextBoolean())
                this.f_19804_.m_135381_(TAIL_LEFT, true);
            else
                this.f_19804_.m_135381_(TAIL_RIGHT, true);
        }
    }

    public void setBreath(boolean val) {
        this.f_19804_.m_135381_(BREATH, val);
    }

    public boolean isBitting() {
        return this.f_19804_.m_135370_(BITE);
    }

    public boolean isTailling() {
        // True when either side is set, so callers need not know which swipe was chosen.
        return this.f_19804_.m_135370_(TAIL_LEFT) || this.f_19804_.m_135370_(TAIL_RIGHT);
    }

    public boolean isBreathing() {
        return this.f_19804_.m_135370_(BREATH);
    }

    @Override
    public boolean isDoingStuff() {
        // True while any attack flag is on or the inherited calamity state is active.
        return isBitting() || isTailling() || isBreathing() || isCalamity();
    }

    @Override
    protected int getChanceToFly() {
        return 1000;
    }

    @Override
    protected boolean flyOnHit() {
        return false;
    }

    @Override
    public Vec3 getBeamOffset() {
        // Builds a new vector on every call, with no horizontal shift and 2.40 upward.
        return new Vec3(0.0D, 2.40D, 0.0D);
    }
}

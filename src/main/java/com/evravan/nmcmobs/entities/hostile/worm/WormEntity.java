/*
 * The worm's head, a large hostile mob that owns a chain of twelve WormBodyEntity segments and
 * rebuilds the whole chain whenever the first segment is missing or fails m_6084_. On the branch
 * where f_46443_ is false, each tick runs WormHeadMovementController and then rewrites every
 * segment's part index. That controller roams around spawnPos, or chases a destination while the
 * jumping or rushing flag is set. Two synced booleans drive the GeckoLib jaw animations, and
 * spawnPos is saved as a long. spawnParticles either emits block particles or throws surface
 * blocks up near the head.
 */
package com.evravan.nmcmobs.entities.hostile.worm;

import com.evravan.nmcmobs.entities.IDontBurn;
import com.evravan.nmcmobs.entities.controller.FlightMoveController;
import com.evravan.nmcmobs.entities.goals.global.BetterTargetGoal;
import com.evravan.nmcmobs.entities.goals.worm.JumpOnTargetWormGoal;
import com.evravan.nmcmobs.entities.goals.worm.RushOnTargetWormGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class WormEntity extends Monster implements IAnimatable, IWorm, FlyingAnimal, IDontBurn
{
    /**
     * Segment count; it must not exceed the 12 entries of WormBodyEntity's offsets, which each
     * segment indexes by its part number.
     */
    public static final int BODY_PART = 12;
    public static final float SPEED = 1.0F;

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    private final WormBodyEntity[] bodyParts = new WormBodyEntity[BODY_PART];

    /**
     * In predicateAttack, opening wins over CLOSING_JAW when both are true, and while it is set
     * predicateIdle stops the idle loop.
     */
    private static final EntityDataAccessor<Boolean> OPENING_JAW = SynchedEntityData.m_135353_(WormEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CLOSING_JAW = SynchedEntityData.m_135353_(WormEntity.class, EntityDataSerializers.f_135035_);

    /**
     * jumping and rushing together make up doingThings, which switches the head controller from
     * roaming to chasing its destination.
     */
    private boolean jumping = false;
    private boolean rushing = false;
    private boolean shouldOpen = false;

    private final WormHeadMovementController motionController;
    /**
     * Roaming anchor; it stays null until loaded from NBT or filled in by the head controller from
     * the current position.
     */
    private BlockPos spawnPos;

    public WormEntity(EntityType<? extends Monster> type, Level worldIn)
    {
        super(type, worldIn);
        this.f_21344_ = new FlyingPathNavigation(this, this.f_19853_);
        this.motionController = new WormHeadMovementController(this, 0, 30, 30);
        this.f_21342_ = new FlightMoveController(this);
        this.f_19794_ = true;
    }

    @Override
    protected void m_8097_()
    {
        this.f_19804_.m_135372_(OPENING_JAW, false);
        this.f_19804_.m_135372_(CLOSING_JAW, false);

        super.m_8097_();
    }

    @Override
    protected void m_8099_()
    {
        // Lower numbers run first, so rushing outranks jumping.
        this.f_21346_.m_25352_(1, new BetterTargetGoal<>(this, Player.class));

        this.f_21345_.m_25352_(1, new RushOnTargetWormGoal(this));
        this.f_21345_.m_25352_(10, new JumpOnTargetWormGoal(this));
    }

    protected int m_6552_(Player player) {
        return 80000;
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_().
                m_22268_(Attributes.f_22276_, 1.3E6D).
                m_22268_(Attributes.f_22279_, 1.0D).
                m_22268_(Attributes.f_22280_, 10D).
                m_22268_(Attributes.f_22277_, 200D).
                m_22268_(Attributes.f_22281_, 10D);
    }

    @Override
    public void m_8107_()
    {
        this.f_19789_ = 0F;

        if (!this.f_19853_.f_46443_)
        {
            // Only slot 0 is checked. summonBody then spawns twelve new segments and replaces
            // every reference, while the old tail removes itself once its parents fail m_6084_.
            if (this.bodyParts[0] == null || !this.bodyParts[0].getBody().m_6084_())
            {
                this.summonBody();
            }

            this.motionController.update();

            // Relies on every slot being filled by the check above. Each segment's part ends up
            // equal to its slot, which gives it offsets[i] and a speed term of i+1.
            for(int i = 0; i < BODY_PART; i++) {
                this.bodyParts[i].setPart(i);
            }
        }

        // Runs on both branches because spawnParticles branches on f_46443_ itself.
        this.spawnParticles();

        super.m_8107_();
    }

    private <E extends IAnimatable> PlayState predicateIdle(AnimationEvent<E> event)
    {
        // Idle loops only while the jaw is not opening; otherwise the cache is cleared and the
        // controller stops, leaving the jaw animation alone on screen.
        if(!this.f_19804_.m_135370_(OPENING_JAW))
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }

        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event)
    {
        // Checked in order: opening plays once and then holds the open loop, closing plays once,
        // and with neither set the controller stops.
        if(this.f_19804_.m_135370_(OPENING_JAW))
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("jaws_opening", ILoopType.EDefaultLoopTypes.PLAY_ONCE).addAnimation("jaws_open", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
        else if(this.f_19804_.m_135370_(CLOSING_JAW))
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("jaws_closing", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            return PlayState.CONTINUE;
        }

        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimationData data)
    {
        // Two controllers with a transition of 0 run side by side; predicateIdle steps aside while
        // OPENING_JAW is set.
        data.addAnimationController(new AnimationController<>(this, "predicateIdle", 0, this::predicateIdle));
        data.addAnimationController(new AnimationController<>(this, "predicateAttack", 0, this::predicateAttack));
    }

    @Override
    public AnimationFactory getFactory()
    {
        return factory;
    }

    @Override
    public float getOffset()
    {
        // Head spacing radius: together with segment 0's 1.2, the follower waits until the squared
        // distance passes (2.3 + 1.2)^2 = 12.25.
        return 2.3F;
    }

    private void summonBody()
    {
        // Every segment starts at the head's position, attached to the one before it, and segment
        // 0 is attached to the head. The chain spreads out because each follower moves only once
        // its parent is farther away than their summed offsets.
        WormBodyEntity first = new WormBodyEntity(ModEntityTypes.WORM_BODY.get(), this.f_19853_);
        first.setAttachedTo(this);
        first.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        this.bodyParts[0] = first;
        this.f_19853_.m_7967_(first);
        first.setPart(0);

        for (int i = 1; i < BODY_PART; i++)
        {
            WormBodyEntity body = new WormBodyEntity(ModEntityTypes.WORM_BODY.get(), this.f_19853_);
            body.setAttachedTo(this.bodyParts[i - 1]);
            body.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
            this.bodyParts[i] = body;
            this.f_19853_.m_7967_(body);
            first.setPart(i);
        }
    }

    @Override
    public IWorm getParent() {
        // The head is the root of the chain.
        return null;
    }

    @Override
    public LivingEntity getBody() {
        return this;
    }

    @Override
    public void m_7378_(CompoundTag compound)
    {
        // 4 is the long tag type
        if (compound.m_128425_("spawnPos", 4))
        {
            // Restores the packed long written by m_7380_; without that key spawnPos stays null,
            // and the head controller sets it from the current position.
            this.spawnPos = BlockPos.m_122022_(compound.m_128454_("spawnPos"));
        }

        super.m_7378_(compound);
    }

    @Override
    public void m_7380_(CompoundTag compound)
    {
        if (this.spawnPos != null)
        {
            // Skipped while null, so an unset anchor is not saved and is chosen again after
            // loading.
            compound.m_128356_("spawnPos", spawnPos.m_121878_());
        }

        super.m_7380_(compound);
    }

    @Override
    protected void m_7324_(Entity entityIn)
    {
        // Worm parts are exempt so the head does not hurt its own segments; everything else takes
        // 2 from a source built from the head.
        if (!(entityIn instanceof IWorm)) {
            entityIn.m_6469_(DamageSource.m_19370_(this), 2F);
        }
    }

    @Override
    public boolean m_142592_() { return false; }

    public boolean doingThings()
    {
        return this.jumping || this.rushing;
    }

    public void m_6862_(boolean jumping) { this.jumping = jumping; }

    public void setRushing(boolean rushing) { this.rushing = rushing; }

    public void setShouldOpen(boolean shouldOpen) { this.shouldOpen = shouldOpen; }

    public boolean getShouldOpen() { return this.shouldOpen; }

    public boolean getRushing() { return this.rushing; }

    public BlockPos getSpawnPos()
    {
        return this.spawnPos;
    }

    public void setSpawnPos(BlockPos spawnPos)
    {
        this.spawnPos = spawnPos;
    }

    public WormHeadMovementController getController() {
        return motionController;
    }

    public WormBodyEntity[] getBodyParts()
    {
        return this.bodyParts;
    }

    public boolean isInGround()
    {
        // Compares by reference: any block state one step up other than Blocks.f_50016_'s default
        // state counts as in ground.
        return this.f_19853_.m_8055_(this.m_142538_().m_7494_()) != Blocks.f_50016_.m_49966_();
    }

    public void setOpeningJaw(boolean open) { this.f_19804_.m_135381_(OPENING_JAW, open); }

    public void setCloseJaw(boolean close) { this.f_19804_.m_135381_(CLOSING_JAW, close); }

    public boolean isMouthOpen() { return this.f_19804_.m_135370_(OPENING_JAW); }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer)
    {
        return false;
    }

    public void spawnParticles()
    {
        int prof = 15;

        // Unlike the segment version, x and z shift the surface lookup itself, so each column
        // around the head is sampled.
        for(int x = (int) -this.m_20205_(); x <= this.m_20205_(); x++) {
            for(int z = (int) -this.m_20205_(); z <= this.m_20205_(); z++) {
                BlockPos p = EntityHelper.getSurfaceLevel(this.f_19853_, this.m_142538_().m_6630_(prof).m_142082_(x, 0, z));

                if(!this.f_19853_.m_8055_(p.m_7494_()).m_60767_().m_76334_()) {

                    if(this.f_19853_.f_46443_) {

                        // Same curve as the segments: the test passes with probability 1 -
                        // chance/2, so a surface 15 above gives nearly every column a particle and
                        // a surface level with the head gives one in two.
                        float chance = (float) ((prof - (p.m_123342_() - this.m_20186_())) / prof);

                        if (this.f_19796_.nextFloat() * 2 > chance) {

                            BlockParticleOption data = new BlockParticleOption(ParticleTypes.f_123794_, this.f_19853_.m_8055_(p));

                            double pX = p.m_123341_() + this.f_19796_.nextDouble();
                            double pZ = p.m_123343_() + this.f_19796_.nextDouble();

                            this.f_19853_.m_7106_(data, pX, p.m_123342_() + 1, pZ, 0, 0, 0);
                        }
                    } else {
                        // While chasing a target, surface blocks right around the head are thrown up as falling blocks
                        if((p.m_123342_() - this.m_20186_()) <= 0 && (p.m_123342_() - this.m_20186_()) > -2
                                && this.m_5448_() != null) {
                            // The height test admits surfaces from just under two blocks below up
                            // to the head's own height: with the head at y 64.3, surfaces at 63
                            // and 64 qualify and one at 62 does not.
                            FallingBlockEntity e = FallingBlockEntity.m_201971_(this.f_19853_, p, this.f_19853_.m_8055_(p));
                            e.f_31942_ = -1000;
                            e.m_31959_(e.m_142538_());
                            e.m_6001_(0, 0.5, 0);
                        }
                    }
                }

            }
        }
    }

}

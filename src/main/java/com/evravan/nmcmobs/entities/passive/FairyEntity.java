/*
 * Implements a flying creature with a synced texture variant: 0 marks a sprite and 1 to 4 are
 * random fairy looks, picked by which factory method built it. The variant lives in the synced
 * entry TEXTURE_TYPE. That entry is defined with default 0 in m_8097_, saved to and restored from
 * NBT under a fixed key, and drives both the fly animation and the prefix of every sound name.
 * Each m_8107_ call either spawns particles through ServerLevel while isMoving is set, or calls
 * EntityHelper.avoidBlocks unless that was switched off. A custom flying navigator treats blocks
 * of one tag as open space during path finding.
 */
package com.evravan.nmcmobs.entities.passive;

import com.evravan.nmcmobs.entities.NCCreatureEntity;
import com.evravan.nmcmobs.entities.goals.flying.FairyFlyGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.setup.init.ModParticleTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.FlyNodeEvaluator;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;

/**
 * Fairy entity class responsible for fairy behaviors and interactions with a player
 */
public class FairyEntity extends NCCreatureEntity {
    /**
     * Synced integer holding the variant. The constructor writes it after super returns, relying
     * on m_8097_ having defined it with default 0.
     */
    private static final EntityDataAccessor<Integer> TEXTURE_TYPE = SynchedEntityData.m_135353_(FairyEntity.class, EntityDataSerializers.f_135028_);
    /**
     * NBT key under which m_7380_ stores the variant and m_7378_ reads it back.
     */
    private static final String FAIRY_TEXTURE_TYPE = "fairytexturetype";

    /**
     * Read only in the m_5776_ branch of m_8107_; setAvoidBlocks(false) stops the per-tick
     * EntityHelper.avoidBlocks call.
     */
    private boolean avoidBlocks = true;
    /**
     * Plain field, not part of the synced data; m_8107_ reads it to decide whether to spawn
     * particles.
     */
    private boolean isMoving;

    /**
     * Factory that always yields a sprite, texture type 0.
     */
    public static FairyEntity createSprite(EntityType<? extends FairyEntity> type, Level worldIn) {
        return new FairyEntity(type, worldIn, false);
    }

    /**
     * Factory that yields a fairy with a random texture type from 1 to 4.
     */
    public static FairyEntity createRandom(EntityType<? extends FairyEntity> type, Level worldIn) {
        return new FairyEntity(type, worldIn, true);
    }

    /**
     * Picks the variant, clears isMoving and calls m_20242_(true) on every new instance. A variant
     * later restored by m_7378_ from saved data overwrites the choice made here.
     */
    protected FairyEntity(EntityType<? extends FairyEntity> type, Level worldIn, boolean randomType) {
        super(type, worldIn);

        if(randomType)
            this.setToRandomType();
        else
            this.setToSpriteType();

        this.setIsMoving(false);

        this.m_20242_(true);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // FairyFlyGoal goes in at priority 1, ahead of the look goals at 6 and 7. The super call
        // keeps whatever goals the parent registers.
        this.f_21345_.m_25352_(1, new FairyFlyGoal(this, 3.5D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    /**
     * Both excluded sources short-circuit to false before super is consulted, so the parent never
     * sees those hits. Every other source goes through super unchanged.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // immune to these two damage sources
        return source != DamageSource.f_19315_ && source != DamageSource.f_19316_ && super.m_6469_(source, amount);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if(!this.f_19853_.m_5776_()) {
            // When m_5776_ is false the level is cast to ServerLevel. While moving, a particle
            // spawns on roughly one call in three (nextInt(3) == 0).
            if(this.isMoving() && this.f_19796_.nextInt(3) == 0) {
                // Each axis offset is nextDouble()/3 - 0.15, which ranges from -0.15 up to just
                // under about 0.183, so the spread leans slightly positive. The particle call
                // itself uses a count of 1 and zero spread and speed.
                Vec3 pos = this.m_142469_().m_82399_().m_82520_((this.f_19796_.nextDouble() / 3.0D) - 0.15D, (this.f_19796_.nextDouble() / 3.0D) - 0.15D, (this.f_19796_.nextDouble() / 3.0D) - 0.15D);
                ((ServerLevel)this.f_19853_).m_8767_((SimpleParticleType) ModParticleTypes.FAIRY.get(), pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.0D, 0.0D, 0.0D, (double)0.0F);
            }
        } else if(this.avoidBlocks)
            EntityHelper.avoidBlocks(this);
    }

    public boolean isMoving() { return this.isMoving; }

    public void setIsMoving(boolean flag) { this.isMoving = flag; }

    /**
     * Sets the texture type to different types (1-4)
     * Purpose of texture types are for fairy random spawns
     */
    protected void setToRandomType() {
        // nextInt(4) gives 0 to 3, so adding 1 yields 1 to 4 and never collides with the sprite
        // value 0.
        int textureType = this.f_19796_.nextInt(4) + 1;
        this.f_19804_.m_135381_(TEXTURE_TYPE, textureType);
    }

    /**
     * Sets the texture type as the sprite type (0)
     */
    protected void setToSpriteType() { this.f_19804_.m_135381_(TEXTURE_TYPE, 0); }

    /**
     * Returns the texture type (0-4)
     */
    public int getTextureType() { return this.f_19804_.m_135370_(TEXTURE_TYPE); }

    /**
     * Returns whether the fairy is a sprite or not (derived from texture type of 0)
     */
    public boolean isSprite() { return this.getTextureType() == 0; }

    /**
     * Defining the entry with default 0 means an instance whose variant is never set reads as a
     * sprite.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE_TYPE, 0);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_(FAIRY_TEXTURE_TYPE, this.getTextureType());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // The variant is overwritten only when the key is present; data without it keeps the type
        // chosen in the constructor. The stored number is copied as is.
        if(compound.m_128441_(FAIRY_TEXTURE_TYPE)) {
            int textureType = compound.m_128451_(FAIRY_TEXTURE_TYPE);
            this.f_19804_.m_135381_(TEXTURE_TYPE, textureType);
        }
    }

    /**
     * Sets two attribute values on top of the builder from Mob.m_21552_.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 5.0D)
                .m_22268_(Attributes.f_22279_, 1.0D);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicate));
    }

    @Override
    protected <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // Sprites and fairies differ only in which looping fly animation is chosen. The predicate
        // always returns CONTINUE, so this controller never stops.
        if(this.isSprite())
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.sprite.fly", ILoopType.EDefaultLoopTypes.LOOP));
        else
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.fairy.fly", ILoopType.EDefaultLoopTypes.LOOP));

        return PlayState.CONTINUE;
    }

    // only 1/3600 chance of success when a fairy is attempted to spawn with the vanilla spawner
    public static boolean canRarelySpawn(EntityType<? extends FairyEntity> typeIn, LevelAccessor worldIn, MobSpawnType reason, BlockPos pos, Random randomIn) {
        // A LevelAccessor that is not a Level fails without consuming a random number. Otherwise
        // m_21400_ is checked only when the roll comes up 0.
        return worldIn instanceof Level && randomIn.nextInt(3600) == 0 ? Mob.m_21400_(typeIn, worldIn, reason, pos, randomIn) : false;
    }

    /**
     * Returns a FlyingPathNavigation subclass with two overrides. m_6342_ accepts a position only
     * when m_60795_ is false for the block at pos.m_7495_(), and the path finder is built around a
     * FlyNodeEvaluator that reclassifies tagged blocks.
     */
    protected PathNavigation m_6037_(Level worldIn) {
        FlyingPathNavigation flyingpathnavigator = new FlyingPathNavigation(this, worldIn) {
            public boolean m_6342_(BlockPos pos) {
                return !this.f_26495_.m_8055_(pos.m_7495_()).m_60795_();
            }

            protected PathFinder m_5532_(int maxVisitedNodes) {
                // The evaluator is both stored in f_26508_ and handed to the new PathFinder, so
                // the two share one instance.
                this.f_26508_ = new FlyNodeEvaluator() {
                    @Override
                    protected Node m_5676_(int x, int y, int z) {
                        BlockPos blockpos = new BlockPos(x, y, z);
                        BlockState blockstate = this.f_77313_.f_19853_.m_8055_(blockpos);
                        // blocks of this tag are treated as open space
                        if(blockstate.m_204336_(BlockTags.f_13035_)) {
                            // Takes the m_21439_ value for OPEN. A negative value skips the
                            // override, and the block is evaluated normally by super.
                            float f = this.f_77313_.m_21439_(BlockPathTypes.OPEN);
                            if(f >= 0) {
                                // Reuses any cached node for these coordinates via computeIfAbsent
                                // keyed by Node.m_77295_, marks it OPEN and keeps the larger of
                                // its f_77281_ and f. For example, an existing 2.0 with f of 0.0
                                // stays 2.0.
                                Node pathpoint = this.f_77314_.computeIfAbsent(Node.m_77295_(x, y, z), key -> new Node(x, y, z));
                                pathpoint.f_77282_ = BlockPathTypes.OPEN;
                                pathpoint.f_77281_ = Math.max(pathpoint.f_77281_, f);
                                return pathpoint;
                            }
                        }
                        return super.m_5676_(x, y, z);
                    }
                };
                return new PathFinder(this.f_26508_, maxVisitedNodes);
            }
        };
        flyingpathnavigator.m_26440_(false);
        flyingpathnavigator.m_7008_(false);
        flyingpathnavigator.m_26443_(true);
        return flyingpathnavigator;
    }

    /**
     * Returns the SoundEvent from a passed in name depending on fairy/sprite type
     * @param id sound id - excluding type
     */
    public SoundEvent getSound(String id) {
        // Example: getSound("hurt") looks up sprite_hurt for texture type 0 and fairy_hurt for
        // types 1 to 4.
        return SoundInit.soundMap.get((this.isSprite() ? "sprite" : "fairy") + "_" + id);
    }

    /**
     * Sets to avoid blocks while floating if true
     * @param avoidBlocks boolean
     */
    public void setAvoidBlocks(boolean avoidBlocks) { this.avoidBlocks = avoidBlocks; }

    @Override
    protected SoundEvent m_7515_() {
        return this.getSound("ambient");
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return this.getSound("hurt");
    }

    @Override
    public SoundEvent m_5592_() {
        return this.getSound("death");
    }

    @Override
    public void m_8032_() {
        // Plays the ambient sound on about one call in five at volume 0.6, rolling a fresh Random
        // on every call.
        if (new Random().nextInt(5) == 0) this.m_5496_(this.m_7515_(), 0.6f, this.m_6100_());
    }

    /**
     * Pure pass-through, so removal behaves exactly as in the parent.
     */
    @Override
    public void m_142687_(Entity.RemovalReason pReason) {
        super.m_142687_(pReason);
    }
}

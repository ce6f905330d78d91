/*
 * A hostile schooling fish that only ever chooses players meeting m_6779_ as targets and excludes
 * players from m_7337_, m_7324_ and m_7334_. m_8099_ wires m_6779_ into its player target goal,
 * and movement comes from PiranhaAttackGoal, LessBounceRandomSwimGoal and FollowFlockLeaderGoal.
 * m_6229_ counts air down whenever m_20072_ is false and deals damage on a fixed cycle. m_5610_
 * searches around the fish on each call to score positions near a given block lower. The GeckoLib
 * controller switches to the swim animation only while the limb swing is large.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.goals.pirhana.LessBounceRandomSwimGoal;
import com.evravan.nmcmobs.entities.goals.pirhana.PiranhaAttackGoal;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterSchoolingFish;

import java.util.Optional;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FollowFlockLeaderGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.AbstractSchoolingFish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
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

public class PiranhaEntity extends NCMonsterSchoolingFish {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public PiranhaEntity(EntityType<? extends AbstractSchoolingFish> type, Level worldIn) {
        super(type, worldIn);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController(this, "movementController", 0f, this::predicate));
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Returns STOP whenever Minecraft.m_91087_().m_91104_() is true, before any animation is
        // chosen.
        if (Minecraft.m_91087_().m_91104_()) {
            return PlayState.STOP;
        }

        // Because of the negated tests, a swing at or beyond ±0.15, or NaN, selects the looping
        // swim. For example, 0.1 sets nothing and the controller keeps its current animation,
        // while -0.2 or 0.2 sets swim. CONTINUE is returned either way.
        if (!(event.getLimbSwingAmount() > -0.15F) || !(event.getLimbSwingAmount() < 0.15F)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.piranha.swim", ILoopType.EDefaultLoopTypes.LOOP));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 5.0)
                .m_22268_(Attributes.f_22279_, 2.5)
                .m_22268_(Attributes.f_22281_, 4.15)
                .m_22268_(Attributes.f_22277_, 24.0)
                .m_22268_(Attributes.f_22282_, 0.2);
    }

    @Override
    protected int m_6552_(Player player) {
        return 1;
    }

    @Override
    protected void m_8099_() {
        // No super call is made here, unlike in MinotaurEntity. Player targets pass through
        // m_6779_, so only players meeting its checks are picked. HurtByTargetGoal sits at
        // priority 1.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 1, true, false, this::m_6779_));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));

        this.f_21345_.m_25352_(3, new PiranhaAttackGoal(this, 3.5));
        this.f_21345_.m_25352_(4, new LessBounceRandomSwimGoal(this, 1.25, 40));
        this.f_21345_.m_25352_(5, new FollowFlockLeaderGoal(this));
    }

    @Override
    public int m_6031_() {
        return 10;
    }

    @Override
    public ItemStack m_142563_() {
        return new ItemStack(Items.f_42447_);
    }

    @Override
    protected SoundEvent m_5699_() {
        return SoundEvents.f_11760_;
    }

    @Override
    public boolean m_6779_(@Nullable LivingEntity entity) {
        // Null and non-player entities fail the instanceof test and return false. A player
        // qualifies only when m_5833_ and m_7500_ are false and m_20069_ is true.
        if (entity instanceof Player) {
            return !entity.m_5833_() && !((Player)entity).m_7500_() && entity.m_20069_();
        }

        return false;
    }

    @Override
    protected void m_6229_(int air) {
        // While m_6084_ is true and m_20072_ is false, air drops by one per call. When it reaches
        // -20, it is reset to 0 and 2.0 damage is dealt from DamageSource.f_19312_. If each call
        // passes the previously stored value, a count starting at 20 reaches -20 after 40 calls,
        // and damage then repeats every 20 calls. In any other state, air refills to m_6062_,
        // which is 20.
        if (this.m_6084_() && !this.m_20072_()) {
            this.m_20301_(air - 1);

            if (this.m_20146_() == -20) {
                this.m_20301_(0);
                this.m_6469_(DamageSource.f_19312_, 2.0F);
            }
        } else {
            this.m_20301_(this.m_6062_());
        }
    }

    @Override
    public int m_6062_() {
        return 20;
    }

    @Override
    public void m_27545_() {
        // Delegates to the superclass only while m_5448_ returns null.
        if (this.m_5448_() == null) {
            super.m_27545_();
        }
    }

    @Override
    public boolean m_7337_(Entity entity) {
        // Players always get false here, and m_7324_ and m_7334_ below skip them as well. All
        // other entities reach the superclass.
        if (entity instanceof Player) {
            return false;
        }

        return super.m_7337_(entity);
    }

    @Override
    protected void m_7324_(Entity entityIn) {
        if (entityIn instanceof Player) {
            return;
        }

        super.m_7324_(entityIn);
    }

    @Override
    public void m_7334_(Entity entityIn) {
        if (entityIn instanceof Player) {
            return;
        }

        super.m_7334_(entityIn);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Only DamageSource.f_19311_ is ignored, compared by reference. The f_19312_ damage from
        // m_6229_ still goes through.
        if (source == DamageSource.f_19311_) {
            return false;
        }

        return super.m_6469_(source, amount);
    }

    public static boolean canFishSpawn(EntityType<? extends AbstractSchoolingFish> entity, LevelAccessor world, MobSpawnType reason, BlockPos pos, Random rand) {
        // The random roll runs first on every call. Spawning needs the 1 in 20 roll or a false
        // m_46861_(pos), then any difficulty other than PEACEFUL, then either SPAWNER as the
        // reason or a fluid at pos tagged FluidTags.f_13131_.
        return (rand.nextInt(20) == 0 || !world.m_46861_(pos)) && world.m_46791_() != Difficulty.PEACEFUL && (reason == MobSpawnType.SPAWNER || world.m_6425_(pos).m_205070_(FluidTags.f_13131_));
    }

    public void m_20321_(boolean pDownwards) {
        // pDownwards is ignored, and m_183634_ is called every time.
        this.m_183634_();
    }

    private Optional<BlockPos> findNearestMagmaBlock(ServerLevel pLevel, PathfinderMob fish) {
        // Searches with BlockPos.m_121930_ around the fish's own position with both ranges set to
        // 6. It matches block states by reference against the default state of Blocks.f_50450_.
        return BlockPos.m_121930_(fish.m_142538_(), 6, 6, (blockPos) ->
                pLevel.m_8055_(blockPos) == Blocks.f_50450_.m_49966_());
    }

    // Positions within 6 blocks of a nearby magma block are scored lower
    public float m_5610_(BlockPos pPos, LevelReader pLevel) {
        // The search runs only when m_183503_ is a ServerLevel. Elsewhere, or when no block is
        // found, every position scores 0.0. The search is centred on the fish, not on pPos, and it
        // repeats on every call.
        if (this.m_183503_() instanceof ServerLevel) {
            Optional<BlockPos> pos = this.findNearestMagmaBlock((ServerLevel)this.m_183503_(), this);

            if (pos.isPresent()) {
                // When a block is found, a pPos within 6.0 of it scores -1.0, and any other
                // position scores 0.0.
                return pos.get().m_123314_(pPos, 6.0D) ? -1.0F : 0.0F;
            }
        }

        return 0.0F;
    }
}

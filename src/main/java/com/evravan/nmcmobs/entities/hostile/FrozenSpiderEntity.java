/*
 * Defines a spider that spits, lays webs, retaliates when hurt and flees players. Its animation
 * plays a one-shot web spit clip while a synced START_SHOOTING flag is set. The flag starts false
 * in m_8097_, is written by setShooting and is read by doesShoot in the animation predicate ahead
 * of the idle or walk choice. Attributes, footstep sound and the peaceful-difficulty spawn check
 * follow the desert spider's pattern, with different values.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.goals.spiders.GoCloseGoal;
import com.evravan.nmcmobs.entities.goals.spiders.SpiderCobWebGoal;
import com.evravan.nmcmobs.entities.goals.spiders.SpiderSpitGoal;
import com.evravan.nmcmobs.entities.goals.spiders.SpiderSpitMiniGunGoal;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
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

public class FrozenSpiderEntity extends SpiderBaseEntity implements IAnimatable {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Synced so the client predicate sees the server's value; it gets its default in m_8097_
     * before use.
     */
    private static final EntityDataAccessor<Boolean> START_SHOOTING =
            SynchedEntityData.m_135353_(FrozenSpiderEntity.class, EntityDataSerializers.f_135035_);

    public FrozenSpiderEntity(EntityType<? extends FrozenSpiderEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Goes on the target selector, separate from the movement and attack goals below, so
        // whatever hurts this spider becomes its target.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));

        // Priorities after the parent's goals, lower winning: single spit at 1, close in at 4,
        // rapid spit at 5, webs at 7, flee players within 25 blocks at 8. The values 10 and 200
        // are given to the spit goals, which define their meaning.
        this.f_21345_.m_25352_(7, new SpiderCobWebGoal(this));
        this.f_21345_.m_25352_(1, new SpiderSpitGoal(this, 10));
        this.f_21345_.m_25352_(5, new SpiderSpitMiniGunGoal(this, 200));
        this.f_21345_.m_25352_(8, new AvoidEntityGoal<>(this, Player.class, 25F, 2.0D, 2.2D));
        this.f_21345_.m_25352_(4, new GoCloseGoal(this, 1.8D));
    }

    public boolean doesShoot() {
        return this.f_19804_.m_135370_(START_SHOOTING);
    }

    public void setShooting(boolean flag) {
        this.f_19804_.m_135381_(START_SHOOTING, flag);
    }

    @Override
    protected void m_8097_() {
        // Super first so the parent's entries exist; START_SHOOTING then defaults to false, so a
        // fresh spider shows idle or walk.
        super.m_8097_();

        this.f_19804_.m_135372_(START_SHOOTING, false);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // Overrides five entries on the base set; m_21552_ is called unqualified, reached through
        // inheritance.
        return m_21552_()
                .m_22268_(Attributes.f_22276_, 8000)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22281_, 0.5)
                .m_22268_(Attributes.f_22277_, 40)
                .m_22268_(Attributes.f_22283_, 2.5);
    }

    @Override
    protected int m_6552_(Player player) {
        // Fixed value, whatever the player argument.
        return 2000;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Shooting wins over movement, and the spit clip is PLAY_ONCE rather than looping.
        // Otherwise limb swing strictly inside (-0.15, 0.15) gives idle, and anything else,
        // including exactly 0.15, gives walk.
        if (doesShoot())
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spider.webspit", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
        else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spider.idle", ILoopType.EDefaultLoopTypes.LOOP));
        else
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spider.walk", ILoopType.EDefaultLoopTypes.LOOP));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // A transition length of 0 means clips switch with no blending.
        animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Plays the ice footstep at a fixed volume of 0.15, whatever the block, with pitch from
        // NMCUtility.
        this.m_5496_(SoundInit.soundMap.get("spider_footstep_ice"), 0.15F, NMCUtility.getRandomPitch());
    }

    public static boolean monsterCanSpawnInLight(EntityType<? extends Monster> type, ServerLevelAccessor worldIn, MobSpawnType reason, BlockPos pos, Random randomIn) {
        // Short-circuits on peaceful difficulty, so m_21400_ is not consulted there.
        return worldIn.m_46791_() != Difficulty.PEACEFUL && m_21400_(type, worldIn, reason, pos, randomIn);
    }
}

/*
 * Defines a hostile mob built on ShootingEntity and animated through GeckoLib. Two synced values
 * hold its variant index and a shooting flag. The variant is rolled at spawn together with a
 * weapon item and a name, and is saved to and loaded from NBT under "agenttype". The shooting
 * flag, set through setPistolShooting, selects the "shoot" animation over walk or idle. Its AI
 * pairs two targeting goals with a pistol goal and two distance goals, and monsterCanSpawnInLight
 * adds a peaceful-difficulty refusal on top of the m_21400_ check.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.IDontBurn;
import com.evravan.nmcmobs.entities.goals.agent.AgentPistolShootGoal;
import com.evravan.nmcmobs.entities.goals.agent.GoCloseToTargetGoal;
import com.evravan.nmcmobs.entities.goals.agent.GoFarToTargetGoal;
import com.evravan.nmcmobs.entities.goals.global.BetterTargetGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class AgentEntity extends ShootingEntity implements IDontBurn {

    /**
     * Variant index 0 to 2, kept in the entity's synced data; the name switch in m_6518_ reads it.
     */
    private static final EntityDataAccessor<Integer> AGENT_TYPE = SynchedEntityData.m_135353_(AgentEntity.class,
            EntityDataSerializers.f_135028_);

    /**
     * Set through setPistolShooting; predicate reads it on each animation update to pick "shoot",
     * and isDoingThing exposes it.
     */
    private static final EntityDataAccessor<Boolean> SHOOT_PISTOL = SynchedEntityData.m_135353_(AgentEntity.class,
            EntityDataSerializers.f_135035_);

    /**
     * nextInt(3) picks one of three items with equal odds. 0 and any other value fall to the
     * default branch, so the result is never null.
     */
    private static Item randomWeapon(Random rng) {
        Item weapon;
        switch (rng.nextInt(3)) {
        case 1:
            weapon = Items.f_42383_;
            break;
        case 2:
            weapon = Items.f_42386_;
            break;
        case 0:
        default:
            weapon = Items.f_42411_;
            break;
        }

        return weapon;
    }

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public AgentEntity(EntityType<? extends AgentEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 900000.0D).m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22281_, 0.5D).m_22268_(Attributes.f_22277_, 40);
    }

    @Override
    protected void m_8097_() {

        // Registers the defaults (variant 0, not shooting) before super adds its own keys, because
        // both keys must exist before any get or set.
        this.f_19804_.m_135372_(AGENT_TYPE, 0);
        this.f_19804_.m_135372_(SHOOT_PISTOL, false);
        super.m_8097_();
    }

    @Override
    protected int m_6552_(Player player) {
        return 225000;
    }

    @Override
    protected void m_8099_() {
        // Lower numbers run first: both targeting goals share 1, the pistol goal at 2 outranks the
        // two distance goals at 3, and FloatGoal shares 1 in the other selector.
        this.f_21346_.m_25352_(1, new BetterTargetGoal<>(this, Player.class));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(2, new AgentPistolShootGoal(this, 36, 12, 2));
        this.f_21345_.m_25352_(3, new GoCloseToTargetGoal(this, 1.4));
        this.f_21345_.m_25352_(3, new GoFarToTargetGoal(this, 1.5));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        super.m_8099_();
    }

    public void setAgentType(int i) {
        this.f_19804_.m_135381_(AGENT_TYPE, i);
    }

    public int getAgentType() {
        return this.f_19804_.m_135370_(AGENT_TYPE);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // Restores the variant from the same key m_7380_ writes, before the superclass reads the
        // rest of the tag.
        this.setAgentType(compound.m_128451_("agenttype"));
        super.m_7378_(compound);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        compound.m_128405_("agenttype", this.getAgentType());
        super.m_7380_(compound);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason,
            SpawnGroupData spawnDataIn, CompoundTag dataTag) {
        // nextInt(3) yields 0, 1 or 2, one per name case below; 1 selects the second name.
        this.setAgentType(this.f_19796_.nextInt(3));
        // The weapon roll is independent of the variant, so any variant can carry any of the three
        // items.
        this.setWeapon(randomWeapon(this.f_19796_));
        TextComponent name;
        switch (getAgentType()) {
        case 0:
            name = new TextComponent("Eric");
            break;
        case 1:
            name = new TextComponent("Karen");
            break;
        case 2:
        default:
            name = new TextComponent("0011");
            break;
        }
        // m_6593_ receives the chosen component before the superclass finishes spawn setup.
        m_6593_(name);
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Shooting takes precedence over movement; otherwise limb swing decides between walk and
        // idle. Every branch loops and returns CONTINUE, so the controller never stops.
        if (this.f_19804_.m_135370_(SHOOT_PISTOL)) {
            event.getController()
                    .setAnimation(new AnimationBuilder().addAnimation("shoot", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
                event.getController()
                        .setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController()
                        .setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
            }
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller with a transition length of 0, so animations switch without blending.
        data.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
    }

    public void setPistolShooting(boolean flag) {
        f_19804_.m_135381_(SHOOT_PISTOL, flag);
    }

    /**
     * Returns the shooting flag, so it is true only while setPistolShooting(true) is in effect.
     */
    public boolean isDoingThing() {
        return this.f_19804_.m_135370_(SHOOT_PISTOL);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public boolean hasWeaponInHand() {
        // Reports a weapon in hand whatever is actually equipped.
        return true;
    }

    public static boolean monsterCanSpawnInLight(EntityType<? extends Monster> type, ServerLevelAccessor worldIn,
            MobSpawnType reason, BlockPos pos, Random randomIn) {
        // Refuses spawning on peaceful difficulty; otherwise the result is whatever m_21400_
        // decides.
        return worldIn.m_46791_() != Difficulty.PEACEFUL
                && (m_21400_(type, worldIn, reason, pos, randomIn));
    }
}

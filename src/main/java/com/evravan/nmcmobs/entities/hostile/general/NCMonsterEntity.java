/*
 * Base for the mod's land monsters. It holds two synced values: a size factor and an
 * attack-refresh countdown. The size factor is picked in m_6518_ and saved under PERCENT_KEY. It
 * is reapplied through updateSize whenever it changes, and m_6972_ scales the box by it. m_8119_
 * lowers the countdown by one each tick. Mobs implementing IPersistentRequired get false from
 * m_8028_ and skip the parent m_6043_. Daylight burning depends on IDayHostile and EntityHelper.
 */
package com.evravan.nmcmobs.entities.hostile.general;

import com.evravan.nmcmobs.api.IDayHostile;
import com.evravan.nmcmobs.api.IPersistentRequired;
import com.evravan.nmcmobs.entities.INCEntity;
import com.evravan.nmcmobs.entities.controller.BetterGroundPathNavigator;
import com.evravan.nmcmobs.entities.goals.global.BetterRandomLookAroundGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.InteractGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import software.bernie.geckolib3.core.IAnimatable;

public abstract class NCMonsterEntity extends Monster implements IAnimatable, INCEntity {
    /**
     * Scale factor where 1.0 is unscaled; m_7350_ resizes the entity when it changes.
     */
    protected static final EntityDataAccessor<Float> SIZE_PERCENT = SynchedEntityData
            .m_135353_(NCMonsterEntity.class, EntityDataSerializers.f_135029_);

    protected static final String PERCENT_KEY = "percentSize";

    /**
     * Saved by m_7380_, but its goal change is applied only when m_7378_ reads it back.
     */
    private boolean hasOnlyLookAtPlayerAI = false;
    private boolean randomScale = true;

    protected static final EntityDataAccessor<Integer> REFRESH_ATTACK_DELAY = SynchedEntityData
            .m_135353_(NCMonsterEntity.class, EntityDataSerializers.f_135028_);

    protected NCMonsterEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
        super((EntityType<? extends Monster>) type, worldIn);
    }

    @Override
    protected void m_8097_() {
        // Defaults are registered here, before any get or set on f_19804_.
        this.f_19804_.m_135372_(SIZE_PERCENT, 1.0F);
        this.f_19804_.m_135372_(REFRESH_ATTACK_DELAY, 0);

        super.m_8097_();
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Added after the parent's goals, at priorities 6 and 7.
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, getLookDistance()));
        this.f_21345_.m_25352_(7, new BetterRandomLookAroundGoal(this));
    }

    protected float getLookDistance() {
        return 6f;
    }

    protected void updateSize() {
        m_6210_();
    }

    @Override
    protected boolean m_8028_() {
        return !(this instanceof IPersistentRequired);
    }

    @Override
    public void m_6043_() {
        if (!(this instanceof IPersistentRequired)) {
            super.m_6043_();
        }
    }

    @Override
    public void m_8107_() {
        if (m_6084_()) {
            boolean protectedFromNMCDaylightBurn = EntityHelper.hasNMCDaylightBurnProtection(this);
            // Burning needs all three: not IDayHostile, no EntityHelper protection, and m_21527_()
            // true.
            boolean shouldBurn = !(this instanceof IDayHostile)
                    && !protectedFromNMCDaylightBurn
                    && this.m_21527_();

            if (shouldBurn) {
                // A head item shields the mob. A damageable one gains 0 or 1 damage per call and
                // is cleared once its damage reaches m_41776_(). A non-damageable one protects
                // with no wear.
                ItemStack itemstack = this.m_6844_(EquipmentSlot.HEAD);
                if (!itemstack.m_41619_()) {
                    if (itemstack.m_41763_()) {
                        itemstack.m_41721_(itemstack.m_41773_() + this.f_19796_.nextInt(2));
                        if (itemstack.m_41773_() >= itemstack.m_41776_()) {
                            this.m_21166_(EquipmentSlot.HEAD);
                            this.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
                        }
                    }
                } else {
                    // Example: with no head item, an m_21233_() of 20 gives 2 damage, plus
                    // m_20254_(8).
                    this.m_6469_(DamageSource.f_19307_, this.m_21233_() * 0.1f);
                    this.m_20254_(8);
                }
            }
        }

        super.m_8107_();
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
            MobSpawnType reason,
            SpawnGroupData spawnDataIn, CompoundTag dataTag) {
        float size = 1f;

        if (this.randomScale) {
            // nextInt(30) - 15 gives -15 to 14, so the size lands between 0.85 and 1.14.
            // setRandomScale(false) must be called before this method for the size to stay 1.0.
            float percent = (float) (this.f_19796_.nextInt(30) - 15) / 100f;
            size += percent;
        }

        setPercentSize(size);
        updateSize();

        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // Only the SIZE_PERCENT key triggers a resize; every key still reaches the parent.
        if (SIZE_PERCENT.equals(key)) {
            this.updateSize();
        }
        super.m_7350_(key);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // Without the key, the current factor is kept.
        if (compound.m_128441_(PERCENT_KEY)) {
            setPercentSize(compound.m_128457_(PERCENT_KEY));
            this.updateSize();
        }

        this.hasOnlyLookAtPlayerAI = compound.m_128471_("hasOnlyLookAtPlayerAI");
        // The AI is cleared and an InteractGoal is added at priority 9 before the parent reads the
        // rest of the compound.
        if (this.hasOnlyLookAtPlayerAI) {
            NMCUtility.clearMobAI(this);
            this.f_21345_.m_25352_(9, new InteractGoal(this, Player.class, 8.0f, 1.0f));
        }
        super.m_7378_(compound);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        compound.m_128379_("hasOnlyLookAtPlayerAI", this.hasOnlyLookAtPlayerAI);
        compound.m_128350_(PERCENT_KEY, this.getPercentSize());
        super.m_7380_(compound);
    }

    public void setPercentSize(float size) {
        this.f_19804_.m_135381_(SIZE_PERCENT, size);
    }

    public float getPercentSize() {
        return this.f_19804_.m_135370_(SIZE_PERCENT);
    }

    @Override
    public EntityDimensions m_6972_(Pose poseIn) {
        // The parent box already includes m_6134_(). Example: a factor of 1.0 and a percent of
        // 0.9 give 0.9 of the base.
        return super.m_6972_(poseIn).m_20388_(getPercentSize());
    }

    @Override
    protected PathNavigation m_6037_(Level worldIn) {
        return new BetterGroundPathNavigator(this, worldIn);
    }

    public void setHasOnlyLookAtPlayerAI(boolean hasOnlyLookAtPlayerAI) {
        this.hasOnlyLookAtPlayerAI = hasOnlyLookAtPlayerAI;
    }

    public void setRandomScale(boolean randomScale) {
        this.randomScale = randomScale;
    }

    @Override
    public void m_142687_(Entity.RemovalReason pReason) {
        super.m_142687_(pReason);
    }

    public void setRefreshAttackDelay(int refreshAttackDelay) {
        // Negative input is stored as 0. This includes the -1 that m_8119_ passes once the count
        // reaches 0.
        if (refreshAttackDelay >= 0)
            this.f_19804_.m_135381_(REFRESH_ATTACK_DELAY, refreshAttackDelay);
        else
            this.f_19804_.m_135381_(REFRESH_ATTACK_DELAY, 0);
    }

    public int getRefreshDelay() {
        return this.f_19804_.m_135370_(REFRESH_ATTACK_DELAY);
    }

    public boolean isRefreshDelayActive() {
        // Example: set to 3, it reads 2, 1, then 0 over the next three ticks, and stops being
        // active on the third.
        return getRefreshDelay() > 0;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        setRefreshAttackDelay(getRefreshDelay() - 1);
    }

}

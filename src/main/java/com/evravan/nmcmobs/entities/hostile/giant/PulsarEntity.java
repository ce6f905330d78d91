/*
 * An explosive mob that blows itself up and then discards itself. This happens when f_19862_ or
 * f_19863_ is set during m_8107_, or when m_7324_ is called with any entity other than another
 * PulsarEntity or a GiantEntity. Both triggers are checked only while f_19853_.f_46443_ is false.
 * A synced MEGA flag, turned on by setMega, scales the pulsar to 1.25, switches its animation from
 * "bomb" to "megabomb" and raises its explosion power from 3.5 to 20.
 */
package com.evravan.nmcmobs.entities.hostile.giant;

import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Explosion;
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

public class PulsarEntity extends NCMonsterEntity implements IAnimatable {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Starts false in m_8097_. Nothing in this class sets it back to false once setMega has run.
     */
    protected static final EntityDataAccessor<Boolean> MEGA = SynchedEntityData.m_135353_(PulsarEntity.class,
            EntityDataSerializers.f_135035_);

    public PulsarEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.20D)
                .m_22268_(Attributes.f_22281_, 0.5D)
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22283_, 2.5D);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(MEGA, false);
        super.m_8097_();
    }

    /**
     * The percent size must be set before updateSize so that the resize uses 1.25.
     */
    public void setMega() {
        this.f_19804_.m_135381_(MEGA, true);
        this.setPercentSize(1.25F);
        this.updateSize();
    }

    public boolean isMega() {
        return this.f_19804_.m_135370_(MEGA);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {
        // Size is forced back to 1.0 after the parent finishes. If setMega were called before this
        // method, MEGA would stay true but the pulsar would shrink back to normal size.
        SpawnGroupData data = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
        this.setPercentSize(1.0F);
        this.updateSize();
        return data;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (this.isMega()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("megabomb", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("bomb", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController<>(this, "movementController", -1, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public void m_8107_() {
        if (!this.f_19853_.f_46443_ && (this.f_19862_ || this.f_19863_)) this.explode();

        super.m_8107_();
    }

    @Override
    protected void m_7324_(Entity entityIn) {
        // Skipping other pulsars and Giants stops a cluster of pulsars from setting each other
        // off, and stops them from detonating against the Giant.
        if (!this.f_19853_.f_46443_ && !(entityIn instanceof PulsarEntity) && !(entityIn instanceof GiantEntity))
            this.explode();

        super.m_7324_(entityIn);
    }

    private void explode() {
        // A mega pulsar explodes at 20.0 power against 3.5 for a normal one.
        float power = this.isMega() ? 20.0F : 3.5F;
        this.f_19853_.m_46511_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), power, Explosion.BlockInteraction.DESTROY);
        // The pulsar is removed straight after the blast, so a trigger on a later tick cannot
        // cause a second explosion.
        this.m_142687_(Entity.RemovalReason.DISCARDED);
    }
}

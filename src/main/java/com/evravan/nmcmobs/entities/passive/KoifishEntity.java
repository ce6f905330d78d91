/*
 * Defines a GeckoLib-animated fish whose texture variant, 0 to 4 on a random spawn, lives in
 * synced entity data. The variant is chosen on spawn and stored in NBT under "texture" on save and
 * load. It is also copied into the bucket stack, so a fish released from a bucket keeps its look.
 * The animation predicate loops a swim or idle clip depending on limb movement.
 */
package com.evravan.nmcmobs.entities.passive;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.setup.init.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.item.ItemStack;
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

public class KoifishEntity extends AbstractFish implements IAnimatable
{
    /**
     * Animation state that GeckoLib keeps for this instance and gets back through getFactory.
     */
    AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Read by getTexture. It is defined with a default of 0 in m_8097_.
     */
    private static final EntityDataAccessor<Integer> TEXTURE_TYPE = SynchedEntityData.m_135353_(KoifishEntity.class, EntityDataSerializers.f_135028_);

    public KoifishEntity(EntityType<? extends AbstractFish> type, Level worldIn)
    {
        super(type, worldIn);
    }

    public static AttributeSupplier.Builder setCustomAttributes()
    {
        // Sets health to 4 and movement speed to 0.6.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 4.0D).m_22268_(Attributes.f_22279_, 0.6D);
    }

    @Override
    protected void m_8097_()
    {
        // Defaults the variant to 0, so it exists before spawn or load data overwrites it.
        f_19804_.m_135372_(TEXTURE_TYPE, 0);
        super.m_8097_();
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag)
    {
        // nextInt(5) gives 0 to 4. It is set before the superclass spawn logic runs.
        // A fish released from a bucket keeps the texture stored in the bucket.
        if (reason == MobSpawnType.BUCKET && dataTag != null && dataTag.m_128441_("texture"))
        {
            f_19804_.m_135381_(TEXTURE_TYPE, dataTag.m_128451_("texture"));
        }
        else
        {
            f_19804_.m_135381_(TEXTURE_TYPE, f_19796_.nextInt(5));
        }
        // The superclass spawn logic then runs with the same arguments.
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public void m_7380_(CompoundTag compound)
    {
        // Uses the same "texture" key as the bucket tag, so saved entities and bucket stacks share
        // one name.
        compound.m_128405_("texture", f_19804_.m_135370_(TEXTURE_TYPE));
        super.m_7380_(compound);
    }

    @Override
    public void m_7378_(CompoundTag compound)
    {
        // A missing key reads as 0, which gives the default variant.
        f_19804_.m_135381_(TEXTURE_TYPE, compound.m_128451_("texture"));
        super.m_7378_(compound);
    }

    @Override
    public ItemStack m_142563_()
    {
        // A fresh KOI_BUCKET stack is built on every call. The texture is stored under "texture".
        ItemStack bucket = new ItemStack(ModItems.KOI_BUCKET.get());
        bucket.m_41784_().m_128405_("texture", f_19804_.m_135370_(TEXTURE_TYPE));

        return bucket;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
        // EntityHelper.isMoving decides from the limb swing amount. Both clips loop, and this
        // predicate never returns STOP.
        if (EntityHelper.isMoving(event.getLimbSwingAmount()))
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("swim", ILoopType.EDefaultLoopTypes.LOOP));
        }
        else
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
        }

        return PlayState.CONTINUE;
    }

    @Override
    protected SoundEvent m_5699_() { return null; }

    @Override
    public void registerControllers(AnimationData data)
    {
        // With zero transition ticks, the controller switches between swim and idle without
        // blending.
        data.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicate));
    }

    /**
     * Returns the variant id, which is 0 to 4 for a randomly spawned fish.
     */
    public int getTexture() { return f_19804_.m_135370_(TEXTURE_TYPE); }

    @Override
    public AnimationFactory getFactory()
    {
        return factory;
    }
}

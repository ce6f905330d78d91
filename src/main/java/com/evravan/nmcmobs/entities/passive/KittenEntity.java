/*
 * Defines a GeckoLib-animated cat variant that keeps a kitten type and a collar colour in synced
 * entity data. It picks a random type on spawn and saves both values to NBT. The type indexes
 * TEXTURE_BY_ID, and getKittenTypeName falls back to entry 0 for ids that have no texture. A
 * private TemptGoal subclass drives the following behaviour. The tick method checks whether that
 * goal is running to play a periodic sound for an untamed kitten. The animation predicate
 * registered in registerControllers picks a walk or purr clip from limb movement.
 */
package com.evravan.nmcmobs.entities.passive;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.data.worldgen.StructureFeatures;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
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

public class KittenEntity extends Cat implements IAnimatable
{
    /**
     * Animation state that GeckoLib keeps for this instance and gets back through getFactory.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    private static final Ingredient FOODS = Ingredient.m_43929_(Items.f_42526_, Items.f_42527_);
    /**
     * Both accessors are registered on KittenEntity and get their defaults in m_8097_. The type
     * value is the key looked up in TEXTURE_BY_ID.
     */
    private static final EntityDataAccessor<Integer> KITTEN_TYPE = SynchedEntityData.m_135353_(KittenEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> COLLAR_COLOR = SynchedEntityData.m_135353_(KittenEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Texture for each kitten type, ids 0 to 9. Random spawns only draw 0 to 8, so id 9 comes from
     * the swamp-hut branch or from saved data.
     */
    public static final Map<Integer, ResourceLocation> TEXTURE_BY_ID = Util.m_137469_(Maps.newHashMap(), map ->
    {
        map.put(0, new ResourceLocation("nmcmobs", "textures/entity/kitten/all_black.png"));
        map.put(1, new ResourceLocation("nmcmobs", "textures/entity/kitten/black.png"));
        map.put(2, new ResourceLocation("nmcmobs", "textures/entity/kitten/british.png"));
        map.put(3, new ResourceLocation("nmcmobs", "textures/entity/kitten/calico.png"));
        map.put(4, new ResourceLocation("nmcmobs", "textures/entity/kitten/jellie.png"));
        map.put(5, new ResourceLocation("nmcmobs", "textures/entity/kitten/persian.png"));
        map.put(6, new ResourceLocation("nmcmobs", "textures/entity/kitten/ragdoll.png"));
        map.put(7, new ResourceLocation("nmcmobs", "textures/entity/kitten/red.png"));
        map.put(8, new ResourceLocation("nmcmobs", "textures/entity/kitten/siamese.png"));
        map.put(9, new ResourceLocation("nmcmobs", "textures/entity/kitten/tabby.png"));
    });

    /**
     * Kept so m_8119_ can ask whether the tempt goal is running. It stays null until m_8099_ has
     * run, which is why m_8119_ checks for null.
     */
    private TemptGoal temptGoal;

    public KittenEntity(EntityType<? extends Cat> type, Level worldIn)
    {
        super(type, worldIn);
        this.m_7105_(true);
        // This set works because m_8097_ already ran from the superclass constructor and defined
        // COLLAR_COLOR. Without that definition the synced-data write would have no entry to
        // update.
        m_28131_(DyeColor.RED);
        this.f_19811_ = true;
        this.f_19793_ = 1.0f;
    }

    @Override
    protected void m_8099_()
    {
        // The same instance is added to the goal list and stored in the field, so the tick check
        // sees the goal that actually runs.
        temptGoal = new KittenTempGoal(this, 0.8D, FOODS, true);

        // Priorities 1 to 5, where a lower number is preferred when goals compete. Floating
        // outranks strolling, and strolling outranks following food.
        f_21345_.m_25352_(1, new FloatGoal(this));
        f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        f_21345_.m_25352_(3, temptGoal);
        f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0f));
        f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder setCustomAttributes()
    {
        // Sets health to 20 and movement speed to 0.18, on top of the base mob attributes.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.18F);
    }

    @Override
    protected void m_8097_()
    {
        super.m_8097_();

        // The defaults are type 1 and a RED collar id. They hold until spawn or load logic
        // overwrites them.
        f_19804_.m_135372_(KITTEN_TYPE, 1);
        f_19804_.m_135372_(COLLAR_COLOR, DyeColor.RED.m_41060_());
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
    {
        // Scales the base value by 1 plus a Gaussian sample times 0.05. For example, a sample of
        // 1.2 adds 6%. requireNonNull throws if the entity lacks the attribute.
        Objects.requireNonNull(m_21051_(Attributes.f_22277_)).m_22125_(new AttributeModifier("Random Spawn bonus", f_19796_.nextGaussian() * 0.05D, AttributeModifier.Operation.MULTIPLY_BASE));
        // nextInt(9) yields 0 to 8, so it never gives the tabby id 9.
        this.setKittenType(f_19796_.nextInt(9));
        ServerLevel world = worldIn.m_6018_();

        // Kittens spawned inside a swamp hut get the tabby texture and never despawn
        if (world.m_8595_().m_207785_(m_142538_(), StructureFeatures.f_127248_.m_203334_()).m_73603_())
        {
            this.setKittenType(9);
            this.m_21530_();
        }

        // Returns the incoming group data unchanged, without calling the superclass spawn logic.
        return spawnDataIn;
    }

    @Override
    public boolean m_7848_(Animal otherAnimal)
    {
        return false;
    }

    public DyeColor m_28166_()
    {
        // Converts the stored int id back into a DyeColor.
        return DyeColor.m_41053_(this.f_19804_.m_135370_(COLLAR_COLOR));
    }

    public void m_28131_(DyeColor color)
    {
        this.f_19804_.m_135381_(COLLAR_COLOR, color.m_41060_());
    }

    public ResourceLocation getKittenTypeName()
    {
        // An id with no entry in the map resolves to the texture of id 0.
        return TEXTURE_BY_ID.getOrDefault(getKittenType(), TEXTURE_BY_ID.get(0));
    }

    public int getKittenType() { return this.f_19804_.m_135370_(KITTEN_TYPE); }

    @Override
    public void m_8119_()
    {
        super.m_8119_();

        // The sound plays only while the tempt goal runs on an untamed kitten, and only when
        // f_19797_ is a multiple of 100, for example at 100, 200 and 300.
        if(temptGoal != null && temptGoal.m_25955_() && !m_21824_() && f_19797_ % 100 == 0)
            this.m_5496_(SoundEvents.f_11790_, 1.0F, this.m_6100_());
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_()
    {
        if (this.m_21824_())
        {
            // A tamed kitten picks the first sound with a 1 in 4 chance and the second sound
            // otherwise.
            return this.f_19796_.nextInt(4) == 0 ? SoundEvents.f_11793_ : SoundEvents.f_11785_;
        }
        else
        {
            return SoundEvents.f_11786_;
        }
    }

    public void setKittenType(int type)
    {
        // An out-of-range id is not rejected but replaced by a random value from 0 to 8. For
        // example, -1 becomes one of those nine types.
        if (type < 0 || type >= 11)
        {
            type = this.f_19796_.nextInt(9);
        }
        this.f_19804_.m_135381_(KITTEN_TYPE, type);
    }

    @Override
    public void m_7380_(CompoundTag compound)
    {
        super.m_7380_(compound);
        compound.m_128405_("KittenType", this.getKittenType());
        // The collar id is written as a byte, and m_7378_ reads it back through the same id
        // lookup.
        compound.m_128344_("CollarColor", (byte)this.m_28166_().m_41060_());
    }

    @Override
    public void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);
        // Loading goes through setKittenType, so a stored negative id is swapped for a random
        // type.
        this.setKittenType(compound.m_128451_("KittenType"));
        this.m_28131_(DyeColor.m_41053_(compound.m_128451_("CollarColor")));
    }

    @Override
    public void registerControllers(AnimationData animationData)
    {
        // With zero transition ticks, clips switch without blending. The controller calls
        // predicate on each animation update.
        animationData.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicate));
    }

    private <E extends IAnimatable>  PlayState predicate(AnimationEvent<E> event)
    {
        // Stops the controller whenever this client-side check holds, before any clip is chosen.
        if (Minecraft.m_91087_().m_91104_())
            return PlayState.STOP;

        // When f_20924_ is above 0.05 the walk clip loops. When it is below 0.05 the purr clip
        // plays once.
        if (f_20924_ > 0.05F)
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.kitten.walk", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }

        if (f_20924_ < 0.05F)
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.kitten.purr", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            return PlayState.CONTINUE;
        }

        if (m_6063_())
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.kitten.eat", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            return PlayState.CONTINUE;
        }

        return PlayState.STOP;
    }

    @Override
    public AnimationFactory getFactory()
    {
        return factory;
    }

    // Tempt goal that keeps following the player and only applies to untamed kittens
    private static class KittenTempGoal extends TemptGoal {
        /**
         * Player latched by the random roll in m_8037_. While it equals the goal's current player,
         * m_7497_ returns false.
         */
        @Nullable
        Player temptingPlayer;
        KittenEntity kittenEntity;
        double speedIn;

        /**
         * Keeps its own references to the kitten and the speed so m_8037_ can steer navigation
         * directly.
         */
        public KittenTempGoal(KittenEntity kitty, double speed, Ingredient food, boolean isScaredInPlayerMovement) {
            super(kitty, speed, food, isScaredInPlayerMovement);
            this.kittenEntity = kitty;
            this.speedIn = speed;
        }

        @Override
        public void m_8037_()
        {
            // Each tick with no latched player has a 1 in 600 chance to latch f_25925_. Otherwise,
            // including ticks where that roll fails, a 1 in 500 roll clears the field.
            if (this.temptingPlayer == null && this.f_25924_.m_21187_().nextInt(600) == 0)
            {
                this.temptingPlayer = this.f_25925_;
            }
            else if (this.f_25924_.m_21187_().nextInt(500) == 0)
            {
                this.temptingPlayer = null;
            }

            // Turns the head toward the player, using 20 more than m_8085_ as one of its turn
            // limits.
            this.kittenEntity.m_21563_().m_24960_(this.f_25925_, this.kittenEntity.m_8085_() + 20, this.kittenEntity.m_8132_());

            // m_20280_ is a squared distance, so 6.25 means within 2.5 blocks. Inside that range
            // the kitten stops moving instead of pushing into the player.
            if (this.kittenEntity.m_20280_(this.f_25925_) < 6.25D)
            {
                this.kittenEntity.m_21573_().m_26573_();
            }
            else
            {
                this.kittenEntity.m_21573_().m_5624_(this.f_25925_, this.speedIn);
            }
        }

        @Override
        protected boolean m_7497_()
        {
            // Returns false while the latched player is the one doing the tempting; otherwise the
            // base check decides.
            return (temptingPlayer == null || !temptingPlayer.equals(f_25925_)) && super.m_7497_();
        }

        @Override
        public boolean m_8036_()
        {
            // Adds the untamed requirement on top of the base start check.
            return super.m_8036_() && !kittenEntity.m_21824_();
        }
    }

}

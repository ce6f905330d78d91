/*
 * Defines a rideable giraffe with GeckoLib animations and two extra hitbox entities. A synced
 * integer type, 0 or 1, picks the plain or saddled texture; it is saved under "GIRAFFE_TYPE" and
 * chosen at random when m_6518_ runs. The hitbox manager is built in the constructor and refreshed
 * after every superclass m_8107_ step; updateHitboxPos sets the offsets of its two slots, and the
 * boxes are removed in m_6667_. Breeding needs both giraffes tamed and both passing m_27593_. The
 * animation predicate picks eat, jump, idle, run or walk from the entity's state.
 */
package com.evravan.nmcmobs.entities.passive.mountables;

import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModItems;
import com.evravan.nmcmobs.util.IComplexHitboxEntity;
import com.evravan.nmcmobs.util.SubHitboxManager;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class GiraffeEntity extends AbstractMountableEntity implements IAnimatable, IComplexHitboxEntity
{
    /**
     * Built in the constructor and bound to this entity, refreshed after each m_8107_ call and
     * removed in m_6667_.
     */
    private final SubHitboxManager hitbox;

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Synced integer that selects the texture; m_8097_ gives it a default of 1, and setGiraffeType
     * keeps it in the range 0 to 1.
     */
    private static final EntityDataAccessor<Integer> GIRAFFE_TYPE = SynchedEntityData.m_135353_(GiraffeEntity.class,
            EntityDataSerializers.f_135028_);

    /**
     * Keys 0 and 1 match the range that setGiraffeType allows; the getters fall back to key 0 for
     * any other value.
     */
    public static final Map<Integer, ResourceLocation> TEXTURE_BY_ID = Util.m_137469_(Maps.newHashMap(), (map) -> {
        map.put(0, new ResourceLocation("nmcmobs", "textures/entity/giraffe/giraffe1.png"));
        map.put(1, new ResourceLocation("nmcmobs", "textures/entity/giraffe/giraffe2.png"));
    });

    /**
     * Same keys as TEXTURE_BY_ID, so a giraffe keeps its pattern whether or not it is saddled.
     */
    public static final Map<Integer, ResourceLocation> SADDLED_TEXTURE_BY_ID = Util.m_137469_(Maps.newHashMap(),
            (map) -> {
        map.put(0, new ResourceLocation("nmcmobs", "textures/entity/giraffe/giraffe1_saddled.png"));
        map.put(1, new ResourceLocation("nmcmobs", "textures/entity/giraffe/giraffe2_saddled.png"));
    });

    public

    GiraffeEntity(EntityType<? extends AbstractMountableEntity> type, Level worldIn)
    {
        super(type, worldIn);
        this.f_19793_ = 1.0f;

        // Set in the constructor so it is never null when the first m_8107_ call reaches
        // hitbox.update().
        hitbox = new SubHitboxManager(this);
    }

    @Override
    public void m_8107_()
    {
        super.m_8107_();

        // Runs after the superclass step, so the sub-boxes are placed from the state that step
        // leaves behind.
        hitbox.update();
    }

    @Override
    public void updateHitboxPos()
    {
        // Only the x and z of the direction are used. For example, a direction of (0, y, 1) puts
        // slot 0 at (0, 3, 1). Scaling by -0.6 then puts slot 1 at (0, 0, -0.6), on the opposite
        // side at ground height.
        Vec3 dir = hitbox.calcDirection();
        hitbox.setPos(0, dir.f_82479_, 3, dir.f_82481_);
        
        dir = dir.m_82490_(-0.6);
        hitbox.setPos(1, dir.f_82479_, 0, dir.f_82481_);
    }

    @Override
    public void m_6667_(DamageSource cause)
    {
        super.m_6667_(cause);
        // Runs after the superclass handling so the separate hitbox entities do not stay in the
        // world after this one.
        hitbox.removeFromWorld();
    }

    @Override
    protected void m_8099_()
    {
        // A lower number means a higher priority in the goal selector, so panic at 1.25 speed wins
        // over breeding, strolling and looking. The superclass goals are added last.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.25D));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        super.m_8099_();
    }

    @Override
    public double m_6048_()
    {
        // Scales the m_20206_ value; for example, 4.0 gives 3.5.
        return (double) this.m_20206_() * 0.875D;
    }

    @Override
    public double getMountedZOffset()
    {
        // A fixed value of -0.425.
        return 0.85 * (-0.5);
    }

    @Override
    public void m_7332_(Entity passenger)
    {
        super.m_7332_(passenger);
    }

    @Override
    protected Item getSaddleItem()
    {
        return ModItems.GIRAFFE_SADDLE.get();
    }

    @Override
    public void setTamed(boolean tamed)
    {
        super.setTamed(tamed);
        if (tamed)
        {
            // When tamed, the f_22276_ attribute base is set to 40 and m_21153_ is set to 40. When
            // untamed, only the base is reset, to 20.
            this.m_21051_(Attributes.f_22276_).m_22100_(40.0D);
            this.m_21153_(40.0f);
        } else
        {
            this.m_21051_(Attributes.f_22276_).m_22100_(20.0D);
        }
    }

    public static AttributeSupplier.Builder setCustomAttributes()
    {
        // Starts from the Mob.m_21552_ defaults and overrides three attributes with the giraffe's
        // own values.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 4000.0D)
                .m_22268_(Attributes.f_22279_, 0.18F)
                .m_22268_(Attributes.f_22288_, 0.4F);
    }

    @Override
    protected void m_8097_()
    {
        super.m_8097_();
        // Registers the synced type with the default 1 before any saved data or spawn logic sets
        // it.
        this.f_19804_.m_135372_(GIRAFFE_TYPE, 1);
    }

    protected double getModifiedJumpStrength()
    {
        // Each of the three draws adds a value in [0, 0.2), so the result lies in [0.4, 1.0). For
        // example, three draws of 0.5 give 0.4 + 0.3 = 0.7.
        return 0.4000000059604645D + this.f_19796_.nextDouble() * 0.2D +
                this.f_19796_.nextDouble() * 0.2D + this.f_19796_.nextDouble() * 0.2D;
    }

    @Override
    public void m_7380_(CompoundTag compound)
    {
        super.m_7380_(compound);
        compound.m_128405_("GIRAFFE_TYPE", this.getGiraffeType());
    }

    @Override
    public void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);
        // Goes through setGiraffeType, so a stored value outside 0 to 1 is replaced with a random
        // valid type.
        this.setGiraffeType(compound.m_128451_("GIRAFFE_TYPE"));
    }

    public int getGiraffeType()
    {
        return this.f_19804_.m_135370_(GIRAFFE_TYPE);
    }

    public void setGiraffeType(int giraffeType)
    {
        // For example, 5 or -1 becomes a random 0 or 1, so the texture maps always have a key for
        // the stored type.
        if (giraffeType < 0 || giraffeType >= 2)
        {
            giraffeType = this.f_19796_.nextInt(2);
        }

        this.f_19804_.m_135381_(GIRAFFE_TYPE, giraffeType);
    }

    public ResourceLocation getGiraffeTypeName()
    {
        return TEXTURE_BY_ID.getOrDefault(this.getGiraffeType(), TEXTURE_BY_ID.get(0));
    }

    public ResourceLocation getSaddledGiraffeTypeName()
    {
        return SADDLED_TEXTURE_BY_ID.getOrDefault(this.getGiraffeType(), SADDLED_TEXTURE_BY_ID.get(0));
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
                                        MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
    {
        // Picks a random type before the superclass spawn setup runs.
        this.setGiraffeType(this.f_19796_.nextInt(2));
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public void m_8127_()
    {
        Entity entity = this.m_20202_();
        if (entity instanceof Player)
        {
            // Only a Player rider is moved. It goes to this entity's x and z, with y set to
            // m_6048_() * 0.01; for example, 3.5 gives 0.035. The superclass then runs.
            entity.m_6034_(this.m_20185_(), m_6048_() * 0.01, this.m_20189_());
        }

        super.m_8127_();
    }

    @Override
    public boolean m_7848_(Animal otherAnimal)
    {
        // Each check rejects in turn: itself, an untamed self, a non-giraffe, and an untamed
        // partner. Only then are both giraffes checked with m_27593_.
        if (otherAnimal == this)
        {
            return false;
        }
        else if (!this.isTamed())
        {
            return false;
        }
        else if (!(otherAnimal instanceof GiraffeEntity))
        {
            return false;
        }
        else
        {
            GiraffeEntity giraffeEntity = (GiraffeEntity)otherAnimal;
            if (!giraffeEntity.isTamed())
            {
                return false;
            }
            else
            {
                return this.m_27593_() && giraffeEntity.m_27593_();
            }
        }
    }

    @Override
    public boolean causeFallDamage(float distance, float damageMultiplier)
    {
        // A computed amount of 0 or less means no damage and returns false. Otherwise the giraffe
        // and every passenger take the same amount, and then m_21229_ runs.
        int i = this.m_5639_(distance, damageMultiplier);
        if (i <= 0)
        {
            return false;
        } else
        {
            this.m_6469_(DamageSource.f_19315_, (float) i);
            if (this.m_20160_())
            {
                for (Entity entity : this.m_146897_())
                {
                    entity.m_6469_(DamageSource.f_19315_, (float) i);
                }
            }

            this.m_21229_();
            return true;
        }
    }

    @Override
    public boolean m_6094_()
    {
        // True only while m_20160_ is false.
        return !this.m_20160_();
    }

    @Override
    public void registerControllers(AnimationData animationData)
    {
        // One controller with a transition length of 0, so animation changes take effect at once.
        animationData.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicate));
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
        // Stops the animation whenever the client's m_91104_ reports true.
        if (Minecraft.m_91087_().m_91104_())
        {
            return PlayState.STOP;
        }

        // Eating takes precedence over every movement animation.
        if (this.getEatingCounter() > 0)
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.graffee.eat",
                    ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            return PlayState.CONTINUE;
        }

        // An f_20924_ value within ±0.05 counts as standing still. Only in that state can the jump
        // animation play; otherwise idle plays.
        if (this.f_20924_ > -0.05F && this.f_20924_ < 0.05F)
        {
            if (isHorseJumping())
            {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.graffee.jump",
                        ILoopType.EDefaultLoopTypes.PLAY_ONCE));
                return PlayState.CONTINUE;
            }

            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.graffee.idle",
                    ILoopType.EDefaultLoopTypes.LOOP));

            return PlayState.CONTINUE;
        }

        // The run animation plays only when m_20160_ is true and the giraffe is saddled; any other
        // movement plays walk.
        if (this.m_20160_() && isHorseSaddled())
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.graffee.run2",
                    ILoopType.EDefaultLoopTypes.LOOP));
        }
        else
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.graffee.walk",
                    ILoopType.EDefaultLoopTypes.LOOP));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory()
    {
        return factory;
    }

    @Override
    public Packet<?> m_5654_()
    {
        // Forge's NetworkHooks builds the spawn packet for this entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public List<SubHitboxEntity> createHitboxes()
    {
        // Adds the neck part, then the body part, both in the same level f_19853_.
        List<SubHitboxEntity> boxes = new ArrayList<>();
        boxes.add(new SubHitboxEntity(ModEntityTypes.GIRAFFE_NECK_PART.get(), f_19853_));
        boxes.add(new SubHitboxEntity(ModEntityTypes.GIRAFFE_BODY_PART.get(), f_19853_));
        return boxes;
    }
}

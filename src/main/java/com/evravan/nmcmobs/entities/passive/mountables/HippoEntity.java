/*
 * Defines a rideable hippo with GeckoLib animations and custom steering. customizedTravel returns
 * true, m_7023_ sends movement through the steering helper, and m_7760_ reaches the superclass
 * m_7023_ directly. The hippo can be controlled only by a Player rider holding the Items.f_42684_
 * item while the hippo is tamed and saddled. Interaction mounts the player when the held item is
 * neither food nor the hippo saddle; otherwise it defers to the superclass and then tries to apply
 * a saddle. It takes no fall damage and m_142606_ returns no offspring.
 */
package com.evravan.nmcmobs.entities.passive.mountables;

import com.evravan.nmcmobs.setup.init.ModItems;
import com.evravan.nmcmobs.util.NMCUtility;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class HippoEntity extends AbstractMountableEntity
{
    /**
     * These three items count as food in m_6898_ and also drive one of the tempt goals.
     */
    private static final Ingredient TEMPTATION_ITEMS = Ingredient.m_43929_(Items.f_42619_, Items.f_42620_, Items.f_42732_);

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    protected int tamingPoints;
    protected int eatingCounter;

    public HippoEntity(EntityType<? extends AbstractMountableEntity> type, Level worldIn)
    {
        super(type, worldIn);
        this.f_19793_ = 1.0f;
    }

    @Override
    protected boolean customizedTravel()
    {
        return true;
    }

    @Override
    public void m_7760_(Vec3 travelVec)
    {
        // Calls the superclass version of m_7023_, not the override below, so this call does not
        // loop back into steering.
        super.m_7023_(travelVec);
    }

    @Override
    public void m_7023_(Vec3 travelVector)
    {
        // Hands this entity, the steering state and the vector to m_20854_.
        this.m_20854_(this, this.steering, travelVector);
    }

    @Override
    protected void m_8099_()
    {
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        // Both tempt goals share priority 4. One follows the Items.f_42684_ item alone, and the
        // other follows the food items.
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.2D, Ingredient.m_43929_(Items.f_42684_), false));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.2D, TEMPTATION_ITEMS, false));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        super.m_8099_();
    }

    @Override
    public Entity m_6688_()
    {
        return this.m_146895_();
    }

    @Override
    public boolean m_5807_()
    {
        // A null or non-player result fails the instanceof check and returns false.
        Entity entity = this.m_6688_();

        if (!(entity instanceof Player))
        {
            return false;
        }
        else
        {
            Player playerentity = (Player) entity;

            // All three conditions must hold: the item is held, the hippo is tamed and it is
            // saddled.
            return NMCUtility.isHoldingItem(playerentity, Items.f_42684_) && this.isTamed() && this.isSaddled();
        }
    }

    @Override
    public boolean m_7132_()
    {
        return false;
    }

    @Override
    public boolean causeFallDamage(float distance, float damageMultiplier)
    {
        // Always returns false without applying damage to the hippo or its riders.
        return false;
    }

    @Override
    protected Item getSaddleItem()
    {
        return ModItems.HIPPO_SADDLE.get();
    }

    public static AttributeSupplier.Builder setCustomAttributes()
    {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 6500.0D)
                .m_22268_(Attributes.f_22279_, 0.15F);
    }

    @Override
    public boolean m_6898_(ItemStack stack)
    {
        // The same test feeds the isFood flag in m_6071_, so food items never trigger the plain
        // mounting path.
        return TEMPTATION_ITEMS.test(stack);
    }

    @OnlyIn(Dist.CLIENT)
    public Vec3 m_7939_()
    {
        // Offsets y by 0.6 × m_20192_ and z by 0.4 × m_20205_; for example, a value of 2.0 gives z
        // = 0.8.
        return new Vec3(0.0D, 0.6F * this.m_20192_(), this.m_20205_() * 0.4F);
    }

    @Override
    public double m_6048_()
    {
        // For example, 2.0 gives 1.76.
        return (double) this.m_20206_() * 0.88D;
    }

    @Override
    public float m_6748_()
    {
        // Scales the f_22279_ attribute; the default 0.15 gives 0.06375.
        return (float) this.m_21133_(Attributes.f_22279_) * 0.425F;
    }

    public boolean isSaddleable()
    {
        // Requires m_6084_ to be true and m_6162_ to be false.
        return this.m_6084_() && !this.m_6162_();
    }

    public boolean isSaddled()
    {
        // The saddle state comes from the steering helper, not from a separate field.
        return this.steering.m_20851_();
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand)
    {
        // A hand without tempting food or a hippo saddle, no passenger and no sneaking mounts the
        // player. Mounting happens only when f_46443_ is false, and the result is built from f_46443_.
        boolean isFood = this.m_6898_(player.m_21120_(hand));
        if (!isFood && !player.m_21120_(hand).m_150930_(ModItems.HIPPO_SADDLE.get()) && !this.m_20160_() && !player.m_36341_())
        {
            if (!this.f_19853_.f_46443_)
            {
                player.m_20329_(this);
            }
            return InteractionResult.m_19078_(this.f_19853_.f_46443_);
        }
        else
        {
            // On the food or saddle path the superclass runs first. If its result fails m_19077_,
            // a hippo saddle held by a player on a tamed hippo is applied through m_41647_;
            // anything else returns PASS.
            InteractionResult interactionresult = super.m_6071_(player, hand);
            if (!interactionresult.m_19077_())
            {
                ItemStack itemstack = player.m_21120_(hand);
                return itemstack.m_150930_(ModItems.HIPPO_SADDLE.get()) && this.isTamed() ?
                        itemstack.m_41647_(player, this, hand) : InteractionResult.PASS;
            }
            else
            {
                return interactionresult;
            }
        }
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
                                        MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
    {
        // Adds nothing to the superclass spawn setup.
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    @Nullable
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob otherParent)
    {
        // Returns null for every pair of parents.
        return null;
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
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.hippo.eat",
                    ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            return PlayState.CONTINUE;
        }

        // An f_20924_ value within ±0.05 counts as standing still and plays idle; unlike the
        // giraffe, there is no jump animation.
        if (this.f_20924_ > -0.05F && this.f_20924_ < 0.05F)
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.hippo.idle",
                    ILoopType.EDefaultLoopTypes.LOOP));

            return PlayState.CONTINUE;
        }

        // The run animation plays only when m_20160_ is true and the hippo is saddled; any other
        // movement plays walk.
        if (this.m_20160_() && isHorseSaddled())
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.hippo.run",
                    ILoopType.EDefaultLoopTypes.LOOP));
        }
        else
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.hippo.walk",
                    ILoopType.EDefaultLoopTypes.LOOP));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory()
    {
        return factory;
    }
}

/*
 * A LivingEntity wired into GeckoLib whose overrides mostly return fixed or empty values, so it
 * holds no equipment and shows no animation. The AnimationFactory field is created along with the
 * entity and handed to GeckoLib through getFactory, and setCustomAttributes supplies the attribute
 * builder for its type.
 */
package com.evravan.nmcmobs.entities.other;

import com.google.common.collect.Lists;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class NMCLogoEntity extends LivingEntity implements IAnimatable {
    public NMCLogoEntity(EntityType<? extends NMCLogoEntity> type, Level worldIn) {
        super(type, worldIn);
    }
    
    /**
     * Replaces the inherited m_8119_ without calling super, so none of the parent's work in that
     * method runs for this entity.
     */
    @Override
    public void m_8119_() {
        Vec3 camPos = null;

        if (camPos != null) {
            this.m_7618_(EntityAnchorArgument.Anchor.EYES, camPos);
        }
        
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public AABB m_6921_() {
        return this.m_142469_();
    }

    protected final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    @Override
    public void registerControllers(AnimationData animationData) {
        // Transition length 0 and a predicate that returns STOP on every call, so this controller
        // never starts an animation.
        animationData.addAnimationController(new AnimationController<NMCLogoEntity>(this, "no_controller", 0, event -> {
            return PlayState.STOP;
        }));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22276_, 20D).m_22268_(Attributes.f_22279_, 0D);
    }

    /**
     * A new empty list on each call, so nothing is ever reported as worn or held.
     */
    @Override
    public Iterable<ItemStack> m_6168_() {
        return Lists.newArrayList();
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slotIn) {
        return ItemStack.f_41583_;
    }

    /**
     * Writes are dropped, which keeps m_6844_ returning the same ItemStack constant for every
     * slot.
     */
    @Override
    public void m_8061_(EquipmentSlot slotIn, ItemStack stack) {
    }

    @Override
    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }
}

/*
 * Thrown, GeckoLib-animated net that captures a PhoenixEntity on contact. Hitting a phoenix plays
 * a sound and drops a PHOENIX_IN_CRATE item at the bird's position. It then zeroes the bird's
 * health, removes the bird and sets caught, after which the net discards itself in m_8119_. A hit
 * on a block that passes m_60815_ drops the net item and discards the net. No item drops when the
 * owner is a Player for whom m_7500_ holds. setThrowItem supplies the stack to drop back in place
 * of a fresh BIG_NET stack.
 */
package com.evravan.nmcmobs.entities.projectile;

import com.evravan.nmcmobs.entities.passive.PhoenixEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModItems;

import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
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

public class BigNetEntity extends ThrowableProjectile implements IAnimatable
{
    /**
     * Once true, further entity hits go to the superclass handling, and m_8119_ discards the net
     * after its normal update.
     */
    private boolean caught = false;
    /**
     * Stays null until setThrowItem runs, in which case a block hit drops a new single BIG_NET
     * stack instead.
     */
    private ItemStack throwItemStack = null;

    public BigNetEntity(EntityType<? extends BigNetEntity> type, Level worldIn)
    {
        super(type, worldIn);
    }

    public BigNetEntity(double x, double y, double z, Level worldIn)
    {
        super(ModEntityTypes.BIG_NET.get(), x, y, z, worldIn);
    }

    public BigNetEntity(LivingEntity livingEntityIn, Level worldIn)
    {
        super(ModEntityTypes.BIG_NET.get(), livingEntityIn, worldIn);
    }

    @Override
    public void m_8119_()
    {
        // The removal check waits until the superclass update has finished.
        super.m_8119_();

        if (caught)
        {
            m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    @Override
    protected void m_6532_(HitResult result)
    {
        super.m_6532_(result);

        // Reacts only when the block that was hit passes m_60815_. Other block hits leave the net
        // in flight.
        if (result.m_6662_() == HitResult.Type.BLOCK && this.f_19853_.m_8055_(((BlockHitResult) result).m_82425_()).m_60815_())
        {
            // Only owners that are Players with m_7500_ true get nothing back; any other owner, or
            // no owner, causes a drop.
            if (this.m_37282_() instanceof Player && ((Player) this.m_37282_()).m_7500_()) { }
            else
            {
                Block.m_49840_(this.f_19853_, this.m_142538_(), throwItemStack == null ? new ItemStack(ModItems.BIG_NET.get()) : throwItemStack);
            }

            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result)
    {
        // After a catch, a second phoenix hit goes to the superclass rather than producing another
        // crate.
        if (!caught && result.m_82443_() instanceof PhoenixEntity phoenix)
        {
            Level world = phoenix.f_19853_;
            // Pitch is 0.4 divided by a value in [0.8, 1.2), so it falls between about 0.33 and
            // 0.5.
            world.m_6263_(null, phoenix.m_20185_(), phoenix.m_20186_(), phoenix.m_20189_(), SoundEvents.f_11871_, SoundSource.NEUTRAL, 0.5f, 0.4f / ((float) Math.random() * 0.4f + 0.8f));
            Block.m_49840_(phoenix.f_19853_, phoenix.m_142538_(), new ItemStack(ModItems.PHOENIX_IN_CRATE.get()));
            // Health is set to 0 before the bird is removed with reason KILLED.
            phoenix.m_21153_(0);
            phoenix.m_142687_(Entity.RemovalReason.KILLED);
            caught = true;
        }
        else
        {
            super.m_5790_(result);
        }
    }

    /**
     * Left empty, so the net registers no synced data of its own.
     */
    @Override
    protected void m_8097_() { }

    public void setThrowItem(ItemStack originalStack)
    {
        // The stored stack is the value returned by m_41777_ on originalStack, and m_41764_(1) is
        // then applied to that stored value.
        throwItemStack = originalStack.m_41777_();
        throwItemStack.m_41764_(1);
    }

    @Override
    public Packet<?> m_5654_() {
        // Forge's spawning packet is used so clients can create this modded entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    @Override
    public void registerControllers(AnimationData data) {
        // A single controller named "controller" with a transition length of 15, driven by
        // predicate.
        data.addAnimationController(new AnimationController(this, "controller", 15, this::predicate));
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
        // Every call requests the same chain: close_to_open plays once, then flying loops.
        event.getController().setAnimation(new AnimationBuilder()
                .addAnimation("animation.big_net.close_to_open", ILoopType.EDefaultLoopTypes.PLAY_ONCE)
                .addAnimation("animation.big_net.flying", ILoopType.EDefaultLoopTypes.LOOP));

        // CONTINUE keeps the animation running for as long as the net exists.
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}

/*
 * Implements a thrown net that catches a LeprechaunEntity. The catch needs the net to be thrown by
 * a Player whose off hand holds an EMPTY_CRATE item. On a catch, one crate is taken and a
 * LEPRECHAUN_IN_CRATE item drops where the leprechaun stood. The leprechaun is removed as KILLED
 * and the caught flag is set, which the next m_8119_ call reads to discard the net. A block hit
 * whose state passes m_60815_ drops a net item, unless the owner is a Player for whom m_7500_ is
 * true, and then discards the net.
 */
package com.evravan.nmcmobs.entities.projectile;

import com.evravan.nmcmobs.entities.passive.LeprechaunEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModItems;

import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.ItemStack;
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

public class ThrowNetEntity extends ThrowableProjectile implements IAnimatable {

    /**
     * Set only by a successful catch; the !caught test in m_5790_ keeps one net from catching a
     * second leprechaun before m_8119_ discards it.
     */
    private boolean caught = false;
    /**
     * Stays null unless setThrowItem is called, in which case the block-hit drop falls back to a
     * new THROW_NET stack.
     */
    private ItemStack throwItemStack = null;
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public ThrowNetEntity(EntityType<? extends ThrowNetEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    public ThrowNetEntity(double x, double y, double z, Level worldIn) {
        super(ModEntityTypes.THROW_NET.get(), x, y, z, worldIn);
    }

    public ThrowNetEntity(LivingEntity livingEntityIn, Level worldIn) {
        super(ModEntityTypes.THROW_NET.get(), livingEntityIn, worldIn);
    }

    @Override
    public void m_8119_() {
        // Removal happens here, after the superclass m_8119_ returns, so a catch only has to set
        // the flag.
        super.m_8119_();

        if (caught) {
            m_142687_(RemovalReason.DISCARDED);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        // The superclass handling runs for every hit. Only a BLOCK hit whose state passes m_60815_
        // ends the net here; other block hits leave it flying.
        super.m_6532_(result);

        if (result.m_6662_() == HitResult.Type.BLOCK) {
            if (f_19853_.m_8055_(((BlockHitResult) result).m_82425_()).m_60815_()) {
                // Drop the net back as an item unless thrown by a creative player
                if (!(m_37282_() instanceof Player) || !((Player) m_37282_()).m_7500_()) {
                    Block.m_49840_(f_19853_, m_142538_(), throwItemStack == null ? new ItemStack(ModItems.THROW_NET.get()) : throwItemStack);
                }
                m_142687_(RemovalReason.DISCARDED);
            }
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        if (m_37282_() instanceof Player thrower) {
            if (!caught && result.m_82443_() instanceof LeprechaunEntity) {
                // Catching needs an empty crate in the thrower's off hand
                if (thrower.m_21206_().m_41720_() == ModItems.EMPTY_CRATE.get()) {
                    thrower.m_21206_().m_41774_(1);
                    LeprechaunEntity leprechaun = (LeprechaunEntity) result.m_82443_();
                    Level world = leprechaun.f_19853_;
                    // Pitch is 0.4 / (r * 0.4 + 0.8), with r from Math.random() in [0, 1), so it
                    // falls between about 0.33 and 0.5; for example r = 0.5 gives 0.4 / 1.0 = 0.4.
                    world.m_6263_(null, leprechaun.m_20185_(), leprechaun.m_20186_(), leprechaun.m_20189_(), SoundEvents.f_11871_, SoundSource.NEUTRAL, 0.5f, 0.4f / ((float) Math.random() * 0.4f + 0.8f));
                    Block.m_49840_(leprechaun.f_19853_, leprechaun.m_142538_(), new ItemStack(ModItems.LEPRECHAUN_IN_CRATE.get()));
                    leprechaun.m_21153_(0);
                    leprechaun.m_142687_(RemovalReason.KILLED);
                    caught = true;
                } else {
                    // Without a crate, the leprechaun is treated like any other hit entity.
                    super.m_5790_(result);
                }
            } else {
                super.m_5790_(result);
            }
        } else {
            super.m_5790_(result);
        }
    }

    private PlayState predicate(AnimationEvent<ThrowNetEntity> event) {
        // The same two-step chain is set on every call and CONTINUE is always returned, so the
        // controller never stops.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.throw_net.close_to_open", ILoopType.EDefaultLoopTypes.PLAY_ONCE).addAnimation("animation.throw_net.flying", ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    public void setThrowItem(ItemStack originalStack) {
        // Keeps the m_41777_ result, with m_41764_(1) applied, for the block-hit drop in m_6532_.
        throwItemStack = originalStack.m_41777_();
        throwItemStack.m_41764_(1);
    }

    @Override
    public void registerControllers(AnimationData data) {
        AnimationController<ThrowNetEntity> controller = new AnimationController<>(this, "controller", 10, this::predicate);
        data.addAnimationController(controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    protected void m_8097_() {

    }

    @Override
    public Packet<?> m_5654_() {
        // Forge's spawn packet lets the client create this modded entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}

/*
 * Provides a block item that GeckoLib can animate, with its inventory rendering delegated to a
 * renderer chosen from RendererSupplier.Blocks. The two-argument constructor picks NONE. The
 * factory backs the single controller registered in registerControllers, whose predicate stops on
 * every call. initializeClient gives the client a render-properties object that calls the stored
 * supplier whenever the item renderer is requested.
 */
package com.evravan.nmcmobs.items;

import com.evravan.nmcmobs.client.renderer.RendererSupplier;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.IItemRenderProperties;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class GeoBlockItem extends BlockItem implements IAnimatable
{
    private final RendererSupplier.Blocks renderer;

    public GeoBlockItem(Block blockIn, Item.Properties builder)
    {
        // Leaving out the renderer argument falls back to RendererSupplier.Blocks.NONE.
        this(blockIn, builder, RendererSupplier.Blocks.NONE);
    }

    public GeoBlockItem(Block blockIn, Item.Properties builder, RendererSupplier.Blocks renderer)
    {
        super(blockIn, builder);
        this.renderer = renderer;
    }

    /**
     * Field initializers run after the superclass constructor, so the factory is created for the
     * fully constructed item.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        return super.m_7203_(pLevel, pPlayer, pHand);
    }

    @Override
    public void registerControllers(AnimationData data)
    {
        data.addAnimationController(new AnimationController<>(this, "null", 0, this::predicate));
    }

    /**
     * Protected so a subclass can override it and return a playing state, while this default stop
     * keeps the item still.
     */
    protected <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event)
    {
        return PlayState.STOP;
    }

    @Override
    public AnimationFactory getFactory()
    {
        return this.factory;
    }

    @Override
    public void initializeClient(Consumer<IItemRenderProperties> consumer)
    {
        consumer.accept(new IItemRenderProperties()
        {
            @Override
            public BlockEntityWithoutLevelRenderer getItemStackRenderer()
            {
                // The supplier's result is cast, so it must produce a
                // BlockEntityWithoutLevelRenderer or this call throws ClassCastException.
                return (BlockEntityWithoutLevelRenderer) GeoBlockItem.this.renderer.rendererSupplier.get();
            }
        });
    }
}

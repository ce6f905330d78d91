/*
 * Provides a base item animated by GeckoLib, whose inventory rendering comes from the
 * RendererSupplier.Items entry given at construction. It registers one controller whose predicate
 * always stops. On the client it exposes render properties that fetch the renderer from the stored
 * supplier on each request, and ButterflyNet builds on this class.
 */
package com.evravan.nmcmobs.items;

import com.evravan.nmcmobs.client.renderer.RendererSupplier;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.IItemRenderProperties;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class GeoItem extends Item implements IAnimatable
{
    private final RendererSupplier.Items renderer;

    public GeoItem(Properties properties, RendererSupplier.Items renderer)
    {
        super(properties);
        this.renderer = renderer;
    }

    /**
     * Protected so subclasses can reach it, though ButterflyNet declares its own factory field and
     * returns that one instead.
     */
    protected final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    @Override
    public void registerControllers(AnimationData data)
    {
        data.addAnimationController(new AnimationController<>(this, "null", 0, this::predicate));
    }

    /**
     * Private, so a subclass cannot change this stopping behaviour by overriding it and has to
     * register its own controller, as ButterflyNet does.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event)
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
                // The cast needs the supplier to yield a BlockEntityWithoutLevelRenderer, or a
                // ClassCastException is thrown when the item is rendered.
                return (BlockEntityWithoutLevelRenderer) GeoItem.this.renderer.rendererSupplier.get();
            }
        });
    }
}

package com.evravan.nmcmobs.blockentities;

import com.evravan.nmcmobs.setup.init.ModTileEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Block entity of the gryphon stick. It only gives the post its GeckoLib look (the shared
 * GeoBlockTileEntityRenderer with animation.dummy.json), so no animation plays and it does not
 * tick; gryphons find the stick by its block.
 */
public class GryphonStickTileEntity extends BlockEntity implements IAnimatable
{
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public GryphonStickTileEntity(BlockPos pos, BlockState state)
    {
        super(ModTileEntityTypes.GRYPHON_STICK.get(), pos, state);
    }

    @Override
    public void registerControllers(AnimationData data)
    {
        data.addAnimationController(new AnimationController<>(this, "null", 0, this::predicate));
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event)
    {
        return PlayState.STOP;
    }

    @Override
    public AnimationFactory getFactory()
    {
        return this.factory;
    }
}

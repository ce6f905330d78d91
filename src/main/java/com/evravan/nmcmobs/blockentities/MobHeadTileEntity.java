package com.evravan.nmcmobs.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Shared base of the mob head block entities placed by MobHeadsBlock (on the BOTTOM part only).
 * Each head is drawn by its own GeckoLib block model and loops the "idle" animation of its
 * animation file, animation.&lt;head&gt;.idle.
 */
public abstract class MobHeadTileEntity extends BlockEntity implements IAnimatable
{
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    private final String idleAnimation;

    protected MobHeadTileEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, String animationName)
    {
        super(type, pos, state);
        this.idleAnimation = "animation." + animationName + ".idle";
    }

    @Override
    public void registerControllers(AnimationData data)
    {
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event)
    {
        event.getController().setAnimation(new AnimationBuilder().addAnimation(this.idleAnimation, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory()
    {
        return this.factory;
    }

    /**
     * Ticker handed out by MobHeadsBlock for every head type. A head is decoration: all it does
     * is animate on the client, which GeckoLib drives from the renderer, so a tick changes no
     * state.
     */
    public static <T extends BlockEntity> void tick(Level level, BlockPos pos, BlockState state, T blockEntity)
    {
    }
}

package com.evravan.nmcmobs.blockentities;

import com.evravan.nmcmobs.entities.hostile.dragon.AbstractDragonEntity;
import com.evravan.nmcmobs.setup.init.ModTileEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Block entity of the dragon cake: the lure. Once a second, on the server, it offers itself to
 * every untamed dragon nearby that is ready for a cake (canCake) and has none yet, by setting the
 * dragon's cake position. DragonCakeGoal and DragonTamedManager then bring the dragon to it and
 * let it eat; they drop the position again when the cake block is gone.
 */
public class DragonCakeTileEntity extends BlockEntity
{
    /**
     * Horizontal reach, the radius DragonCakeGoal is built with.
     */
    public static final int LURE_RADIUS = 20;
    /**
     * Vertical reach: dragons fly well above the ground.
     */
    public static final int LURE_HEIGHT = 64;
    private static final int LURE_INTERVAL = 20;

    public DragonCakeTileEntity(BlockPos pos, BlockState state)
    {
        super(ModTileEntityTypes.DRAGON_CAKE.get(), pos, state);
    }

    public static <T extends BlockEntity> void tick(Level level, BlockPos pos, BlockState state, T blockEntity)
    {
        if (level.f_46443_ || level.m_46467_() % LURE_INTERVAL != 0)
            return;

        AABB area = new AABB(pos).m_82377_(LURE_RADIUS, LURE_HEIGHT, LURE_RADIUS);
        for (AbstractDragonEntity dragon : level.m_45976_(AbstractDragonEntity.class, area))
        {
            if (dragon.m_6084_() && !dragon.isTamed() && dragon.canCake() && dragon.cake == null)
            {
                dragon.cake = pos.m_7949_();
            }
        }
    }
}

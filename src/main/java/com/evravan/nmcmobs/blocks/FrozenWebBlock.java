/*
 * A web block variant that hurts living entities caught in it but lets SpiderBaseEntity, vanilla
 * Spider and IcicleEntity instances through untouched. Its collision shape depends on whether the
 * collision context carries an entity. For pathfinding it always reports itself as a damaging
 * node, so mobs route around it. The constructor builds its properties from Material.f_76276_.
 */
package com.evravan.nmcmobs.blocks;

import com.evravan.nmcmobs.entities.hostile.SpiderBaseEntity;
import com.evravan.nmcmobs.entities.projectile.IcicleEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.WebBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

@SuppressWarnings("deprecation")
public class FrozenWebBlock extends WebBlock {
    public FrozenWebBlock() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76276_).m_60910_().m_60978_(1f));
    }

    @Override
    public VoxelShape m_5939_(BlockState blockState, BlockGetter world, BlockPos blockPos,
        CollisionContext collisionContext) {
        // The cast requires every context passed here to be an EntityCollisionContext. When
        // m_193113_ yields null, the shape from Shapes.m_83144_ is returned. Otherwise the
        // inherited web shape applies.
        return ((EntityCollisionContext) collisionContext).m_193113_() == null ? Shapes.m_83144_() : super.m_5939_(blockState, world, blockPos, collisionContext);
    }

    @Override
    public void m_7892_(BlockState blockState, Level worldIn, BlockPos pos, Entity entityIn) {
        // These three types skip both the inherited web handling and the damage below.
        if (!(entityIn instanceof SpiderBaseEntity) && !(entityIn instanceof IcicleEntity) &&
            !(entityIn instanceof Spider)) {
            super.m_7892_(blockState, worldIn, pos, entityIn);

            // Only living entities take the 0.5 damage, from a new DamageSource with id Webfreeze
            // on every call. Other entities get only the inherited handling.
            if (entityIn instanceof LivingEntity) {
                ((LivingEntity)entityIn).m_6469_(new DamageSource("Webfreeze"), 0.5f);
            }
        }
    }

    @Override
    public BlockPathTypes getAiPathNodeType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        // The same answer for every state and mob, spiders included.
        return BlockPathTypes.DAMAGE_OTHER;
    }
}

/*
 * Moves a creeper toward blocks in a given tag and calls m_32312_ on it once such a block is at or
 * next to it. The base MoveToBlockGoal does the searching and moving, over a range of 24 and yMax.
 * This class adds a Forge destroy check, a countdown between searches and its own tagged-block
 * tests. Each tick after the base tick, a small scan around the creeper decides whether to call
 * m_32312_.
 */
package com.evravan.nmcmobs.entities.goals.other;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraftforge.common.ForgeHooks;

public class ExplodeBlocksGoal extends MoveToBlockGoal {
	private final TagKey<Block> blocks;
	private final Creeper entity;

	public ExplodeBlocksGoal(TagKey<Block> blocks, PathfinderMob creature, double speed, int yMax) {
		// A creature that is not a Creeper throws ClassCastException when cast.
		super(creature, speed, 24, yMax);
		this.blocks = blocks;
		this.entity = (Creeper)(Object) creature;
	}

	@Override
	public boolean m_8036_() {
		// The Forge destroy check runs first, against the stored f_25602_ position.
		if (!ForgeHooks.canEntityDestroy(entity.f_19853_, f_25602_, entity))
			return false;

		// f_25600_ counts calls down between searches, and each failing call lowers it by one.
		if (f_25600_ > 0) {
			--f_25600_;
			return false;
		} else if (tryFindBlock()) {
			// After a hit the next search waits 20 calls, and after a miss it waits whatever
			// m_6099_ returns.
			f_25600_ = 20;
			return true;
		}
		else {
			f_25600_ = m_6099_(f_25598_);
			return false;
		}
	}
	
	private boolean tryFindBlock() {
		// A stored position that still holds a tagged block is kept, so m_25626_ runs only when
		// there is none or it no longer matches.
		return (f_25602_ != null && m_6465_(f_25598_.f_19853_, f_25602_) || m_25626_());
	}

	@Override
	public void m_8041_() {
		super.m_8041_();
		// f_19789_ is set to 1.0F only after the base stop logic has run.
		entity.f_19789_ = 1.0F;
	}

	@Override
	public void m_8056_() {
		super.m_8056_();
	}

	@Override
	public double m_8052_() {
		return 2.0D;
	}

	@Override
	public void m_8037_() {
        super.m_8037_();

        Level world = entity.f_19853_;
        BlockPos entityPosition = entity.m_142538_();

        BlockPos target = findTarget(entityPosition, world);
        // m_32312_ is called on any tick where a tagged block is at or around the creeper.
        if (target != null)
            entity.m_32312_();
    }

    // Looks for a tagged block at or directly around the given position
    @Nullable
    private BlockPos findTarget(BlockPos entityPos, BlockGetter worldIn) {
        // The creeper's own position is tested before the neighbourhood scan.
        if (worldIn.m_8055_(entityPos).m_204336_(blocks))
            return entityPos;

        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

        // The scan covers 3 x 4 x 3 = 36 positions, y from -1 to +2, in x, y, z order, and returns
        // the first match.
        for (int x = -1; x <= 1; ++x) {
            for (int y = -1; y <= 2; ++y) {
                for (int z = -1; z <= 1; ++z) {
                	mutable.m_122178_(entityPos.m_123341_() + x, entityPos.m_123342_() + y, entityPos.m_123343_() + z);

                    if (worldIn.m_8055_(mutable).m_204336_(blocks))
                        return mutable.m_7949_();
                }
            }
        }

        return null;
    }

	@Override
	protected boolean m_6465_(LevelReader worldIn, BlockPos pos) {
        // Shifting right by 4 turns block coordinates into chunk coordinates: x = 37 gives chunk
        // 2, and x = -1 gives chunk -1.
        ChunkAccess ichunk = worldIn.m_6522_(pos.m_123341_() >> 4, pos.m_123343_() >> 4, ChunkStatus.f_62326_, false);
        // A null chunk counts as no tagged block.
        if (ichunk == null)
        	return false;

        return ichunk.m_8055_(pos).m_204336_(blocks);
	}
}

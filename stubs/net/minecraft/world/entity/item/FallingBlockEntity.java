// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FallingBlockEntity extends Entity {
    private BlockState blockState = Blocks.f_50016_.m_49966_();
    public int f_31942_;
    private BlockPos startPos = new BlockPos(0, 0, 0);

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    private FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
        this(EntityType.f_20450_, level);
        this.blockState = state;
        this.m_6034_(x, y, z);
        this.m_20256_(Vec3.f_82478_);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
    }

    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, state);
        // Unlike Minecraft, which leaves the block's fluid behind, this stub always puts air at
        // the start position.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        level.m_7967_(entity);
        return entity;
    }

    public void m_31959_(BlockPos pos) {
        this.startPos = pos;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        ++this.f_31942_;
        if (!this.m_20068_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.04D, 0.0D));
        }
        this.m_6478_(MoverType.SELF, this.m_20184_());
        this.m_20256_(this.m_20184_().m_82490_(0.98D));
        if (!this.f_19853_.f_46443_) {
            // Unlike Minecraft, which drops the block as an item when it times out or cannot land,
            // this stub just removes the entity and places only into air.
            if (this.blockState.m_60795_() || this.f_31942_ > 600) {
                this.m_146870_();
            } else if (this.m_20096_() && this.f_19797_ > 1) {
                BlockPos pos = this.m_142538_();
                if (this.f_19853_.m_8055_(pos).m_60795_()) {
                    this.f_19853_.m_7731_(pos, this.blockState, 3);
                }
                this.m_146870_();
            }
        }
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class BaseRailBlock extends Block {
    protected BaseRailBlock(boolean isStraight, BlockBehaviour.Properties properties) {
        super(properties);
    }
}

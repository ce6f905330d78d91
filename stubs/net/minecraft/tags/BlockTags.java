// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13032_ = create("walls");
    public static final TagKey<Block> f_13035_ = create("leaves");
    public static final TagKey<Block> f_13036_ = create("trapdoors");
    public static final TagKey<Block> f_13039_ = create("fences");
    public static final TagKey<Block> f_13076_ = create("fire");
    public static final TagKey<Block> f_13106_ = create("logs");

    private BlockTags() {
    }

    private static TagKey<Block> create(String name) {
        return TagKey.m_203882_(Registry.f_122901_, new ResourceLocation(name));
    }
}

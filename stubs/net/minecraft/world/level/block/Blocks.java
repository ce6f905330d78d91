// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;

/**
 * Only 21 blocks are registered here, while Minecraft registers every vanilla block, so BY_NAME
 * holds just these names.
 */
public class Blocks {
    public static final Map<String, Block> BY_NAME = new LinkedHashMap<>();
    private static final Material AIR = new Material(false, false, false, false, true, false);
    private static final Material LAVA = new Material(true, false, false, false, true, false);
    private static final Material PLANT = new Material(false, false, false, false, false, false);
    private static final Material REPLACEABLE_PLANT = new Material(false, false, false, true, true, false);
    private static final Material FIRE = new Material(false, false, false, false, true, false);
    private static final Material TOP_SNOW = new Material(false, false, false, false, true, false);
    private static final Material SOLID = new Material(false, true, true, false, false, true);
    private static final Material ICE = new Material(false, true, true, false, false, false);

    public static final Block f_50016_ = register("air", new AirBlock(BlockBehaviour.Properties.m_60939_(AIR).m_60910_().m_60993_().m_60996_()));
    /**
     * Minecraft's stone also requires the correct tool for drops; this stub leaves that flag off.
     */
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    /**
     * Minecraft's grass block ticks randomly; no random ticks are set on it here.
     */
    public static final Block f_50440_ = register("grass_block", new GrassBlock(BlockBehaviour.Properties.m_60939_(SOLID).m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    public static final Block f_50493_ = register("dirt", new Block(BlockBehaviour.Properties.m_60939_(SOLID).m_60978_(0.5F)));
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, BlockBehaviour.Properties.m_60939_(Material.f_76305_).m_60910_().m_60978_(100.0F).m_60993_()));
    public static final Block f_49991_ = register("lava", new LiquidBlock(Fluids.f_76195_, BlockBehaviour.Properties.m_60939_(LAVA).m_60910_().m_60978_(100.0F).m_60993_()));
    public static final Block f_50033_ = register("cobweb", new WebBlock(BlockBehaviour.Properties.m_60939_(Material.f_76276_).m_60910_().m_60999_().m_60978_(4.0F)));
    public static final Block f_50036_ = register("dead_bush", new BushBlock(BlockBehaviour.Properties.m_60939_(REPLACEABLE_PLANT).m_60910_().m_60966_()));
    /**
     * Fire, snow, ice, cactus, cocoa, magma, honey and lily pad are plain Block or BushBlock
     * instances here, without the behaviour of the dedicated classes Minecraft uses for them.
     */
    public static final Block f_50083_ = register("fire", new Block(BlockBehaviour.Properties.m_60939_(FIRE).m_60910_().m_60966_()));
    public static final Block f_50125_ = register("snow", new Block(BlockBehaviour.Properties.m_60939_(TOP_SNOW).m_60978_(0.1F)));
    public static final Block f_50126_ = register("ice", new Block(BlockBehaviour.Properties.m_60939_(ICE).m_60911_(0.98F).m_60977_().m_60978_(0.5F).m_60955_()));
    public static final Block f_50127_ = register("snow_block", new Block(BlockBehaviour.Properties.m_60939_(SOLID).m_60978_(0.2F)));
    public static final Block f_50128_ = register("cactus", new Block(BlockBehaviour.Properties.m_60939_(PLANT).m_60977_().m_60978_(0.4F)));
    public static final Block f_50196_ = register("lily_pad", new BushBlock(BlockBehaviour.Properties.m_60939_(PLANT).m_60966_().m_60955_()));
    public static final Block f_50262_ = register("cocoa", new Block(BlockBehaviour.Properties.m_60939_(PLANT).m_60977_().m_60913_(0.2F, 3.0F).m_60955_()));
    public static final Block f_50335_ = register("hay_block", new Block(BlockBehaviour.Properties.m_60939_(SOLID).m_60978_(0.5F)));
    public static final Block f_50354_ = register("packed_ice", new Block(BlockBehaviour.Properties.m_60939_(SOLID).m_60911_(0.98F).m_60978_(0.5F)));
    public static final Block f_50449_ = register("frosted_ice", new Block(BlockBehaviour.Properties.m_60939_(ICE).m_60911_(0.98F).m_60977_().m_60978_(0.5F).m_60955_()));
    public static final Block f_50450_ = register("magma_block", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(0.5F)));
    public static final Block f_50685_ = register("sweet_berry_bush", new BushBlock(BlockBehaviour.Properties.m_60939_(PLANT).m_60977_().m_60910_()));
    public static final Block f_50719_ = register("honey_block", new Block(BlockBehaviour.Properties.m_60939_(SOLID).m_60955_()));

    /**
     * Besides registering the block, this also records it in BY_NAME, a map that Minecraft's
     * Blocks class lacks.
     */
    private static Block register(String name, Block block) {
        BY_NAME.put(name, block);
        block.setRegistryName(name);
        return net.minecraft.core.Registry.f_122824_.register(new net.minecraft.resources.ResourceLocation(name), block);
    }
}

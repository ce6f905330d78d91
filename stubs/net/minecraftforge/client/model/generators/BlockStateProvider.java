// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.client.model.generators;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    protected final Map<Block, VariantBlockStateBuilder> registeredBlocks = new LinkedHashMap<>();
    private final DataGenerator generator;
    private final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;

    public BlockStateProvider(DataGenerator gen, String modid, ExistingFileHelper exFileHelper) {
        this.generator = gen;
        this.modid = modid;
        this.blockModels = new BlockModelProvider(gen, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
        this.itemModels = new ItemModelProvider(gen, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    @Override
    public void m_6865_(HashCache cache) throws IOException {
        this.models().clear();
        this.itemModels().clear();
        this.registeredBlocks.clear();
        this.registerStatesAndModels();
        this.models().generateAll(cache);
        this.itemModels().generateAll(cache);
        for (Map.Entry<Block, VariantBlockStateBuilder> entry : this.registeredBlocks.entrySet()) {
            ResourceLocation name = entry.getKey().getRegistryName();
            DataProvider.m_123920_(GSON, cache, entry.getValue().toJson(),
                    this.generator.m_123916_().resolve("assets/" + name.m_135827_() + "/blockstates/" + name.m_135815_() + ".json"));
        }
    }

    @Override
    public String m_6055_() {
        return "Block States: " + this.modid;
    }

    public BlockModelProvider models() {
        return this.blockModels;
    }

    public ItemModelProvider itemModels() {
        return this.itemModels;
    }

    public ResourceLocation modLoc(String name) {
        return new ResourceLocation(this.modid, name);
    }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation name = block.getRegistryName();
        return new ResourceLocation(name.m_135827_(), ModelProvider.BLOCK_FOLDER + "/" + name.m_135815_());
    }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        // A second call for the same block throws in this stub, whereas Forge's provider returns
        // the builder already registered for that block.
        Preconditions.checkArgument(!this.registeredBlocks.containsKey(block), "Block %s already has a blockstate", block.getRegistryName());
        VariantBlockStateBuilder builder = new VariantBlockStateBuilder(block);
        this.registeredBlocks.put(block, builder);
        return builder;
    }

    public void simpleBlock(Block block, ModelFile model) {
        this.getVariantBuilder(block).setAllModels(new ConfiguredModel(model));
    }
}

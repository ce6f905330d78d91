// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.client.model.generators;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    public static final String BLOCK_FOLDER = "block";
    public static final String ITEM_FOLDER = "item";
    protected static final ExistingFileHelper.ResourceType TEXTURE = new ExistingFileHelper.ResourceType(PackType.CLIENT_RESOURCES, ".png", "textures");
    protected static final ExistingFileHelper.ResourceType MODEL = new ExistingFileHelper.ResourceType(PackType.CLIENT_RESOURCES, ".json", "models");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    protected final DataGenerator generator;
    protected final String modid;
    protected final String folder;
    protected final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
    protected final Map<ResourceLocation, T> generatedModels = new HashMap<>();
    protected final ExistingFileHelper existingFileHelper;

    public ModelProvider(DataGenerator generator, String modid, String folder, BiFunction<ResourceLocation, ExistingFileHelper, T> builderFromModId, ExistingFileHelper existingFileHelper) {
        // Only the generator is checked for null in this stub; Forge's constructor also rejects a
        // null modid, folder, factory or file helper, which here would fail only later, when a
        // builder is made or a path is built.
        Preconditions.checkNotNull(generator);
        this.generator = generator;
        this.modid = modid;
        this.folder = folder;
        this.factory = builderFromModId;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    public T getBuilder(String path) {
        Preconditions.checkNotNull(path, "Path must not be null");
        ResourceLocation outputLoc = this.extendWithFolder(path.contains(":") ? new ResourceLocation(path) : new ResourceLocation(this.modid, path));
        this.existingFileHelper.trackGenerated(outputLoc, MODEL);
        return this.generatedModels.computeIfAbsent(outputLoc, loc -> this.factory.apply(loc, this.existingFileHelper));
    }

    private ResourceLocation extendWithFolder(ResourceLocation rl) {
        if (rl.m_135815_().contains("/")) {
            return rl;
        }
        return new ResourceLocation(rl.m_135827_(), this.folder + "/" + rl.m_135815_());
    }

    public ResourceLocation modLoc(String name) {
        return new ResourceLocation(this.modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return new ResourceLocation(name);
    }

    public T withExistingParent(String name, ResourceLocation parent) {
        return this.getBuilder(name).parent(this.getExistingFile(parent));
    }

    public T cross(String name, ResourceLocation cross) {
        return this.withExistingParent(name, this.mcLoc(BLOCK_FOLDER + "/cross")).texture("cross", cross);
    }

    public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) {
        ModelFile.ExistingModelFile ret = new ModelFile.ExistingModelFile(path, this.existingFileHelper);
        ret.assertExistence();
        return ret;
    }

    protected void clear() {
        this.generatedModels.clear();
    }

    @Override
    public void m_6865_(HashCache cache) throws IOException {
        this.clear();
        this.registerModels();
        this.generateAll(cache);
    }

    protected void generateAll(HashCache cache) throws IOException {
        for (T model : this.generatedModels.values()) {
            ResourceLocation loc = model.getLocation();
            Path target = this.generator.m_123916_().resolve("assets/" + loc.m_135827_() + "/models/" + loc.m_135815_() + ".json");
            DataProvider.m_123920_(GSON, cache, model.toJson(), target);
        }
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.data.recipes;

import com.google.common.collect.Sets;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class RecipeProvider implements DataProvider {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final DataGenerator generator;

    public RecipeProvider(DataGenerator generator) {
        this.generator = generator;
    }

    @Override
    public void m_6865_(HashCache cache) throws IOException {
        Path path = this.generator.m_123916_();
        Set<ResourceLocation> ids = Sets.newHashSet();
        try {
            this.m_176531_(recipe -> {
                ResourceLocation id = recipe.m_6445_();
                if (!ids.add(id)) {
                    throw new IllegalStateException("Duplicate recipe " + id);
                }
                save(cache, recipe.m_125966_(), path.resolve("data/" + id.m_135827_() + "/recipes/" + id.m_135815_() + ".json"));
                JsonObject advancement = recipe.m_5860_();
                if (advancement != null) {
                    ResourceLocation advancementId = recipe.m_6448_();
                    save(cache, advancement, path.resolve("data/" + advancementId.m_135827_() + "/advancements/" + advancementId.m_135815_() + ".json"));
                }
            });
        } catch (UncheckedIOException e) {
            // A failed write ends the run with its IOException; vanilla logs a failed recipe or
            // advancement save and goes on.
            throw e.getCause();
        }
    }

    private static void save(HashCache cache, JsonObject json, Path path) {
        try {
            DataProvider.m_123920_(GSON, cache, json, path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Empty body, so no recipes; vanilla's version builds every vanilla crafting recipe.
     */
    protected void m_176531_(Consumer<FinishedRecipe> consumer) {
    }

    protected static InventoryChangeTrigger.TriggerInstance m_125977_(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.m_43199_(item);
    }

    @Override
    public String m_6055_() {
        return "Recipes";
    }
}

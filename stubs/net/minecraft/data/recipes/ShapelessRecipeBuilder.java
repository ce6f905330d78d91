// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.data.recipes;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/**
 * Accepts only item ingredients, where the game's shapeless builder also takes item tags and
 * Ingredient values.
 */
public class ShapelessRecipeBuilder implements RecipeBuilder {
    private final Item result;
    private final int count;
    private final List<JsonObject> ingredients = Lists.newArrayList();
    private final RecipeAdvancement advancement = new RecipeAdvancement();

    public ShapelessRecipeBuilder(ItemLike result, int count) {
        this.result = result.m_5456_();
        this.count = count;
    }

    public static ShapelessRecipeBuilder m_126189_(ItemLike result) {
        return new ShapelessRecipeBuilder(result, 1);
    }

    public static ShapelessRecipeBuilder m_126191_(ItemLike result, int count) {
        return new ShapelessRecipeBuilder(result, count);
    }

    public ShapelessRecipeBuilder m_126209_(ItemLike item) {
        return this.m_126211_(item, 1);
    }

    public ShapelessRecipeBuilder m_126211_(ItemLike item, int quantity) {
        for (int i = 0; i < quantity; i++) {
            this.ingredients.add(RecipeAdvancement.ingredient("item", item.m_5456_().getRegistryName()));
        }
        return this;
    }

    @Override
    public ShapelessRecipeBuilder m_142284_(String name, CriterionTriggerInstance criterion) {
        this.advancement.addCriterion(name, criterion);
        return this;
    }

    @Override
    public Item m_142372_() {
        return this.result;
    }

    @Override
    public void m_142700_(Consumer<FinishedRecipe> consumer, ResourceLocation id) {
        this.advancement.ensureObtainable(id);
        ResourceLocation output = this.result.getRegistryName();
        consumer.accept(this.advancement.finish(id, "crafting_shapeless", json -> {
            JsonArray list = new JsonArray();
            ingredients.forEach(list::add);
            json.add("ingredients", list);
            json.add("result", RecipeAdvancement.result(output, count));
        }));
    }
}

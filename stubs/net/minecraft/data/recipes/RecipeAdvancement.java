// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;

// The stand-in's Advancement.Builder for recipe unlocks: parent recipes/root, the builder's
// criteria plus has_the_recipe, any one of them granting the recipe.
class RecipeAdvancement {
    final Map<String, JsonObject> criteria = new LinkedHashMap<>();

    void addCriterion(String name, CriterionTriggerInstance criterion) {
        JsonObject json = new JsonObject();
        json.addProperty("trigger", criterion.m_7294_().toString());
        json.add("conditions", criterion.m_7683_());
        this.criteria.put(name, json);
    }

    void ensureObtainable(ResourceLocation id) {
        if (this.criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + id);
        }
    }

    JsonObject toJson(ResourceLocation recipeId) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", RecipeBuilder.f_176493_.toString());
        JsonObject rewards = new JsonObject();
        JsonArray recipes = new JsonArray();
        recipes.add(recipeId.toString());
        rewards.add("recipes", recipes);
        json.add("rewards", rewards);
        JsonObject criteria = new JsonObject();
        this.criteria.forEach(criteria::add);
        JsonObject unlocked = new JsonObject();
        unlocked.addProperty("trigger", "minecraft:recipe_unlocked");
        JsonObject conditions = new JsonObject();
        conditions.addProperty("recipe", recipeId.toString());
        unlocked.add("conditions", conditions);
        criteria.add("has_the_recipe", unlocked);
        json.add("criteria", criteria);
        JsonArray any = new JsonArray();
        criteria.keySet().forEach(any::add);
        JsonArray requirements = new JsonArray();
        requirements.add(any);
        json.add("requirements", requirements);
        return json;
    }

    /** The finished recipe with this advancement, saved under recipes/ beside the recipe's own id. */
    FinishedRecipe finish(ResourceLocation id, String serializer, Consumer<JsonObject> body) {
        // The advancement id is recipes/<path> with no creative-tab folder, where vanilla builders
        // put it under recipes/<tab folder>/<path>.
        return new Finished(id, new ResourceLocation(serializer), body, this.toJson(id), new ResourceLocation(id.m_135827_(), "recipes/" + id.m_135815_()));
    }

    private record Finished(ResourceLocation m_6445_, ResourceLocation serializerId, Consumer<JsonObject> body, JsonObject m_5860_, ResourceLocation m_6448_) implements FinishedRecipe {
        @Override
        public void m_7917_(JsonObject json) {
            this.body.accept(json);
        }
    }

    static JsonObject ingredient(String key, ResourceLocation id) {
        JsonObject json = new JsonObject();
        json.addProperty(key, id.toString());
        return json;
    }

    static JsonObject result(ResourceLocation item, int count) {
        JsonObject json = new JsonObject();
        json.addProperty("item", item.toString());
        if (count > 1) {
            json.addProperty("count", count);
        }
        return json;
    }
}

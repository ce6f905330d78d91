// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.common.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.conditions.ICondition;

public class ConditionalRecipe {
    public static Builder builder() {
        return new Builder();
    }

    private static JsonArray conditionsJson(List<ICondition> conditions) {
        JsonArray array = new JsonArray();
        conditions.forEach(condition -> array.add(ICondition.serialize(condition)));
        return array;
    }

    public static class Builder {
        private final List<List<ICondition>> conditions = new ArrayList<>();
        private final List<FinishedRecipe> recipes = new ArrayList<>();
        private List<ICondition> currentConditions = new ArrayList<>();
        private boolean advancement;
        private ResourceLocation advId;

        public Builder addCondition(ICondition condition) {
            this.currentConditions.add(condition);
            return this;
        }

        public Builder addRecipe(Consumer<Consumer<FinishedRecipe>> callable) {
            callable.accept(this::addRecipe);
            return this;
        }

        public Builder addRecipe(FinishedRecipe recipe) {
            if (this.currentConditions.isEmpty()) {
                throw new IllegalStateException("Can not add a recipe with no conditions.");
            }
            this.conditions.add(this.currentConditions);
            this.recipes.add(recipe);
            this.currentConditions = new ArrayList<>();
            return this;
        }

        public Builder generateAdvancement() {
            return this.generateAdvancement(null);
        }

        public Builder generateAdvancement(ResourceLocation id) {
            this.advancement = true;
            this.advId = id;
            return this;
        }

        public void build(Consumer<FinishedRecipe> consumer, ResourceLocation id) {
            if (!this.currentConditions.isEmpty()) {
                throw new IllegalStateException("Invalid ConditionalRecipe builder, Orphaned conditions");
            }
            if (this.recipes.isEmpty()) {
                throw new IllegalStateException("Invalid ConditionalRecipe builder, No recipes");
            }
            JsonObject adv = null;
            ResourceLocation advancementId = this.advId;
            // This stub gathers the recipes' advancements when build runs, so recipes added after
            // generateAdvancement are included; Forge's generateAdvancement collects them at the
            // moment it is called, so later recipes are left out.
            if (this.advancement) {
                JsonArray list = new JsonArray();
                for (int i = 0; i < this.recipes.size(); i++) {
                    JsonObject recipeAdvancement = this.recipes.get(i).m_5860_();
                    if (recipeAdvancement != null) {
                        JsonObject holder = new JsonObject();
                        holder.add("conditions", conditionsJson(this.conditions.get(i)));
                        holder.add("advancement", recipeAdvancement);
                        list.add(holder);
                    }
                }
                adv = new JsonObject();
                adv.add("advancements", list);
                if (advancementId == null) {
                    advancementId = new ResourceLocation(id.m_135827_(), "recipes/" + id.m_135815_());
                }
            }
            consumer.accept(new Finished(id, this.conditions, this.recipes, advancementId, adv));
        }
    }

    private static class Finished implements FinishedRecipe {
        private final ResourceLocation id;
        private final List<List<ICondition>> conditions;
        private final List<FinishedRecipe> recipes;
        private final ResourceLocation advId;
        private final JsonObject advancement;

        Finished(ResourceLocation id, List<List<ICondition>> conditions, List<FinishedRecipe> recipes, ResourceLocation advId, JsonObject advancement) {
            this.id = id;
            this.conditions = conditions;
            this.recipes = recipes;
            this.advId = advId;
            this.advancement = advancement;
        }

        @Override
        public void m_7917_(JsonObject json) {
            JsonArray array = new JsonArray();
            for (int i = 0; i < this.recipes.size(); i++) {
                JsonObject holder = new JsonObject();
                holder.add("conditions", conditionsJson(this.conditions.get(i)));
                holder.add("recipe", this.recipes.get(i).m_125966_());
                array.add(holder);
            }
            json.add("recipes", array);
        }

        @Override
        public ResourceLocation serializerId() {
            return new ResourceLocation("forge", "conditional");
        }

        @Override
        public ResourceLocation m_6445_() {
            return this.id;
        }

        @Override
        public JsonObject m_5860_() {
            return this.advancement;
        }

        @Override
        public ResourceLocation m_6448_() {
            return this.advId;
        }
    }
}

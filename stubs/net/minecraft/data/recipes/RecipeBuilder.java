// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.data.recipes;

import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public interface RecipeBuilder {
    ResourceLocation f_176493_ = new ResourceLocation("recipes/root");

    RecipeBuilder m_142284_(String name, CriterionTriggerInstance criterion);

    Item m_142372_();

    void m_142700_(Consumer<FinishedRecipe> consumer, ResourceLocation id);

    default void m_176498_(Consumer<FinishedRecipe> consumer) {
        this.m_142700_(consumer, m_176493_(this.m_142372_()));
    }

    static ResourceLocation m_176493_(ItemLike item) {
        return item.m_5456_().getRegistryName();
    }
}

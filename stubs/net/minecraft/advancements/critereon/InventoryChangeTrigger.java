// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger {
    static final ResourceLocation ID = new ResourceLocation("inventory_changed");

    public static class TriggerInstance implements CriterionTriggerInstance {
        private final ItemLike[] items;

        public TriggerInstance(ItemLike[] items) {
            this.items = items;
        }

        public static TriggerInstance m_43199_(ItemLike... items) {
            return new TriggerInstance(items);
        }

        @Override
        public ResourceLocation m_7294_() {
            return ID;
        }

        @Override
        public JsonObject m_7683_() {
            // Every item goes into one predicate, which any one of them meets; the game writes one
            // predicate per item, each of which must be held.
            JsonArray ids = new JsonArray();
            for (ItemLike item : this.items) {
                ids.add(item.m_5456_().getRegistryName().toString());
            }
            JsonObject predicate = new JsonObject();
            predicate.add("items", ids);
            JsonArray predicates = new JsonArray();
            predicates.add(predicate);
            JsonObject json = new JsonObject();
            json.add("items", predicates);
            return json;
        }
    }
}

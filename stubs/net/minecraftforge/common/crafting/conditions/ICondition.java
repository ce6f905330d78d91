// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.common.crafting.conditions;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public interface ICondition {
    ResourceLocation getID();

    // The condition's own fields; CraftingHelper adds "type" after them.
    JsonObject toJson();

    static JsonObject serialize(ICondition condition) {
        JsonObject json = condition.toJson();
        json.addProperty("type", condition.getID().toString());
        return json;
    }
}

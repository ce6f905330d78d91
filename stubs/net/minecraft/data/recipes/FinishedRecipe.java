// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
    void m_7917_(JsonObject json);

    // The recipe serializer's id, written as "type" (vanilla keeps the serializer itself).
    ResourceLocation serializerId();

    default JsonObject m_125966_() {
        JsonObject json = new JsonObject();
        json.addProperty("type", this.serializerId().toString());
        this.m_7917_(json);
        return json;
    }

    ResourceLocation m_6445_();

    JsonObject m_5860_();

    ResourceLocation m_6448_();
}

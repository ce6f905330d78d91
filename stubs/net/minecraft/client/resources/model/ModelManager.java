// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ModelManager {
    private final Map<ResourceLocation, BakedModel> bakedRegistry = new HashMap<>();
    private final BakedModel missingModel = new BakedModel() {
        @Override
        public String toString() {
            return "missing_model";
        }
    };

    public BakedModel getModel(ResourceLocation modelLocation) {
        return bakedRegistry.getOrDefault(modelLocation, missingModel);
    }
}

// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.client.model.generators;

import com.google.common.base.Preconditions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
    private final Block owner;
    private final Map<String, ConfiguredModel[]> models = new LinkedHashMap<>();

    VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    public Block getOwner() {
        return this.owner;
    }

    // The variant key: every property of the state as name=value, sorted by property name.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String variantKey(BlockState state) {
        Map<String, String> sorted = new TreeMap<>();
        for (Map.Entry<Property<?>, Comparable<?>> entry : state.m_61148_().entrySet()) {
            Property property = entry.getKey();
            sorted.put(property.m_61708_(), property.m_6940_(entry.getValue()));
        }
        return sorted.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(","));
    }

    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        for (BlockState state : this.owner.m_49965_().m_61056_()) {
            ConfiguredModel[] models = mapper.apply(state);
            Preconditions.checkArgument(models != null && models.length > 0, "Blockstate %s has no models", state);
            this.models.put(variantKey(state), models);
        }
        return this;
    }

    VariantBlockStateBuilder setAllModels(ConfiguredModel... models) {
        this.models.put("", models);
        return this;
    }

    public JsonObject toJson() {
        JsonObject variants = new JsonObject();
        this.models.entrySet().stream().sorted(Map.Entry.comparingByKey(Comparator.naturalOrder())).forEach(entry -> {
            ConfiguredModel[] list = entry.getValue();
            if (list.length == 1) {
                variants.add(entry.getKey(), list[0].toJSON(false));
            } else {
                JsonArray array = new JsonArray();
                for (ConfiguredModel model : list) {
                    array.add(model.toJSON(true));
                }
                variants.add(entry.getKey(), array);
            }
        });
        JsonObject main = new JsonObject();
        main.add("variants", variants);
        return main;
    }
}

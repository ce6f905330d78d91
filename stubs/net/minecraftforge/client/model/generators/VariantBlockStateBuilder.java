// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.client.model.generators;

import com.google.common.base.Preconditions;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
    private final Block owner;
    private final Map<BlockState, ConfiguredModel[]> models = new LinkedHashMap<>();
    private ConfiguredModel[] allStates;

    VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    private static SortedMap<Property<?>, Comparable<?>> byName(BlockState state) {
        SortedMap<Property<?>, Comparable<?>> sorted = new TreeMap<>(Comparator.comparing(Property::m_61708_));
        sorted.putAll(state.m_61148_());
        return sorted;
    }

    // The variant key: every property of the state as name=value, sorted by property name.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String variantKey(BlockState state) {
        return byName(state).entrySet().stream()
                .map(e -> e.getKey().m_61708_() + "=" + ((Property) e.getKey()).m_6940_((Comparable) e.getValue()))
                .collect(Collectors.joining(","));
    }

    // Variants are listed by their property values, property by property in name order.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareStates(BlockState a, BlockState b) {
        Iterator<Comparable<?>> left = byName(a).values().iterator();
        Iterator<Comparable<?>> right = byName(b).values().iterator();
        while (left.hasNext() && right.hasNext()) {
            int cmp = ((Comparable) left.next()).compareTo(right.next());
            if (cmp != 0) {
                return cmp;
            }
        }
        return 0;
    }

    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        for (BlockState state : this.owner.m_49965_().m_61056_()) {
            ConfiguredModel[] models = mapper.apply(state);
            Preconditions.checkArgument(models != null && models.length > 0, "Blockstate %s has no models", state);
            // A second call for the same state quietly replaces its models in this stub, while
            // Forge throws IllegalArgumentException when models are already set for a state.
            this.models.put(state, models);
        }
        return this;
    }

    VariantBlockStateBuilder setAllModels(ConfiguredModel... models) {
        this.allStates = models;
        return this;
    }

    private static JsonElement toJson(ConfiguredModel[] list) {
        if (list.length == 1) {
            return list[0].toJSON(false);
        }
        JsonArray array = new JsonArray();
        for (ConfiguredModel model : list) {
            array.add(model.toJSON(true));
        }
        return array;
    }

    /**
     * This stub writes whatever variants it holds and never checks that every block state has a
     * model; Forge's toJson throws IllegalStateException listing the states left uncovered.
     */
    public JsonObject toJson() {
        JsonObject variants = new JsonObject();
        if (this.allStates != null) {
            variants.add("", toJson(this.allStates));
        }
        this.models.entrySet().stream().sorted((x, y) -> compareStates(x.getKey(), y.getKey()))
                .forEach(entry -> variants.add(variantKey(entry.getKey()), toJson(entry.getValue())));
        JsonObject main = new JsonObject();
        main.add("variants", variants);
        return main;
    }
}

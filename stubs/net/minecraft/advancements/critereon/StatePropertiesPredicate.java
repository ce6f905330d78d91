// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class StatePropertiesPredicate {
    public static final StatePropertiesPredicate f_67658_ = new StatePropertiesPredicate(new LinkedHashMap<>());
    private final Map<String, JsonElement> matchers;

    private StatePropertiesPredicate(Map<String, JsonElement> matchers) {
        this.matchers = matchers;
    }

    public boolean m_67667_(BlockState state) {
        if (matchers.isEmpty()) return true;
        for (Map.Entry<String, JsonElement> e : matchers.entrySet()) {
            Property<?> property = null;
            for (Property<?> p : state.m_61147_()) {
                if (p.m_61708_().equals(e.getKey())) {
                    property = p;
                    break;
                }
            }
            if (property == null || !matches(state, property, e.getValue())) return false;
        }
        return true;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static boolean matches(BlockState state, Property property, JsonElement expected) {
        Comparable value = state.m_61143_(property);
        String actual = property.m_6940_(value);
        if (expected.isJsonPrimitive()) {
            // An exact value is compared as text with the name of the state's current value, so
            // "05" never matches an integer property at 5; the game parses the expected text with
            // the property first, so there it matches.
            return expected.getAsString().equals(actual);
        }
        JsonObject range = expected.getAsJsonObject();
        if (range.has("min")) {
            Object min = property.m_6215_(range.get("min").getAsString()).orElse(null);
            if (min == null || value.compareTo(min) < 0) return false;
        }
        if (range.has("max")) {
            Object max = property.m_6215_(range.get("max").getAsString()).orElse(null);
            if (max == null || value.compareTo(max) > 0) return false;
        }
        return true;
    }

    public static StatePropertiesPredicate m_67679_(JsonElement json) {
        if (json == null || json.isJsonNull()) return f_67658_;
        Map<String, JsonElement> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
            map.put(e.getKey(), e.getValue().deepCopy());
        }
        return new StatePropertiesPredicate(map);
    }

    public JsonElement m_67666_() {
        if (this == f_67658_ || matchers.isEmpty()) return JsonNull.INSTANCE;
        JsonObject json = new JsonObject();
        matchers.forEach((k, v) -> json.add(k, v.deepCopy()));
        return json;
    }

    public static class Builder {
        private final Map<String, JsonElement> matchers = new LinkedHashMap<>();

        public static Builder m_67693_() {
            return new Builder();
        }

        public <T extends Comparable<T>> Builder m_67697_(Property<T> property, T value) {
            this.matchers.put(property.m_61708_(), new JsonPrimitive(property.m_6940_(value)));
            return this;
        }

        public StatePropertiesPredicate m_67706_() {
            return new StatePropertiesPredicate(this.matchers);
        }
    }
}

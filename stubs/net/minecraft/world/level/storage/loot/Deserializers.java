// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import java.lang.reflect.Type;
import java.util.Objects;
import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.entries.LootTableReference;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditions;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.ForgeRegistries;

public class Deserializers {
    static {
        Objects.requireNonNull(LootItemConditions.f_81813_);
        Objects.requireNonNull(LootItemFunctions.f_80736_);
    }

    /**
     * Registers adapters only for number providers, conditions, functions, entries, pools and
     * tables; Minecraft's loot serializer also registers NBT and score providers and int ranges.
     */
    public static GsonBuilder m_78800_() {
        return new GsonBuilder()
                .registerTypeHierarchyAdapter(NumberProvider.class, new NumberAdapter())
                .registerTypeHierarchyAdapter(LootItemCondition.class, new TypedAdapter<>(Registry.f_122877_, "condition", LootItemCondition::m_7940_))
                .registerTypeHierarchyAdapter(LootItemFunction.class, new TypedAdapter<>(Registry.f_122876_, "function", LootItemFunction::m_7162_))
                .registerTypeHierarchyAdapter(LootPoolEntryContainer.class, new EntryAdapter())
                .registerTypeAdapter(LootPool.class, new PoolAdapter())
                .registerTypeAdapter(LootTable.class, new TableAdapter());
    }

    @SuppressWarnings("unchecked")
    static <T> void writeCustom(net.minecraft.world.level.storage.loot.Serializer<?> serializer, JsonObject json, T value, JsonSerializationContext context) {
        ((net.minecraft.world.level.storage.loot.Serializer<T>) serializer).m_6170_(json, value, context);
    }

    static ResourceLocation type(JsonObject json, String key) {
        if (!json.has(key)) {
            throw new JsonSyntaxException("Missing " + key + ", expected to find a string");
        }
        return new ResourceLocation(json.get(key).getAsString());
    }

    static <T> T array(JsonObject json, String key, JsonDeserializationContext context, Class<T> type, T fallback) {
        return json.has(key) ? context.deserialize(json.get(key), type) : fallback;
    }

    static class NumberAdapter implements JsonSerializer<NumberProvider>, JsonDeserializer<NumberProvider> {
        @Override
        public JsonElement serialize(NumberProvider value, Type type, JsonSerializationContext context) {
            if (value instanceof ConstantValue constant) {
                return new JsonPrimitive(constant.value());
            }
            // Every provider that is not a constant is cast to UniformGenerator and written as
            // uniform; Minecraft writes binomial and score providers under their own types.
            UniformGenerator uniform = (UniformGenerator) value;
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:uniform");
            json.add("min", context.serialize(uniform.min()));
            json.add("max", context.serialize(uniform.max()));
            return json;
        }

        @Override
        public NumberProvider deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
            if (element.isJsonPrimitive()) {
                return ConstantValue.m_165692_(element.getAsFloat());
            }
            JsonObject json = element.getAsJsonObject();
            ResourceLocation id = json.has("type") ? type(json, "type") : new ResourceLocation("uniform");
            if (id.toString().equals("minecraft:constant")) {
                return ConstantValue.m_165692_(json.get("value").getAsFloat());
            }
            // Min and max are evaluated with a null context, which turns them into fixed floats,
            // and only constant and uniform are accepted; Minecraft keeps min and max as providers
            // and also reads binomial and score.
            if (id.toString().equals("minecraft:uniform")) {
                NumberProvider min = context.deserialize(json.get("min"), NumberProvider.class);
                NumberProvider max = context.deserialize(json.get("max"), NumberProvider.class);
                return UniformGenerator.m_165780_(min.m_142688_(null), max.m_142688_(null));
            }
            throw new JsonSyntaxException("Unknown type '" + id + "'");
        }
    }

    /** A condition or function: its type's id under key, then the fields its type's serializer writes. */
    static class TypedAdapter<T, K extends SerializerType<T>> implements JsonSerializer<T>, JsonDeserializer<T> {
        private final Registry<K> registry;
        private final String key;
        private final Function<T, K> typeOf;

        TypedAdapter(Registry<K> registry, String key, Function<T, K> typeOf) {
            this.registry = registry;
            this.key = key;
            this.typeOf = typeOf;
        }

        @Override
        public JsonElement serialize(T value, Type type, JsonSerializationContext context) {
            K valueType = this.typeOf.apply(value);
            JsonObject json = new JsonObject();
            json.addProperty(this.key, String.valueOf(this.registry.m_7981_(valueType)));
            writeCustom(valueType.m_79331_(), json, value, context);
            return json;
        }

        @Override
        public T deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
            JsonObject json = element.getAsJsonObject();
            ResourceLocation id = type(json, this.key);
            K valueType = this.registry.m_7745_(id);
            if (valueType == null) {
                throw new JsonSyntaxException("Unknown type '" + id + "'");
            }
            return valueType.m_79331_().m_7561_(json, context);
        }
    }

    static class EntryAdapter implements JsonSerializer<LootPoolEntryContainer>, JsonDeserializer<LootPoolEntryContainer> {
        @Override
        public JsonElement serialize(LootPoolEntryContainer value, Type type, JsonSerializationContext context) {
            JsonObject json = new JsonObject();
            json.addProperty("type", value instanceof LootTableReference ? "minecraft:loot_table" : "minecraft:item");
            // Every entry that is not a table reference is cast to an item entry; Minecraft also
            // has empty, tag, dynamic, alternatives, sequence and group entries.
            LootPoolSingletonContainer single = (LootPoolSingletonContainer) value;
            LootItemCondition[] conditions = single.f_79636_;
            if (conditions.length > 0) {
                json.add("conditions", context.serialize(conditions));
            }
            if (single.f_79675_ != 1) {
                json.addProperty("weight", single.f_79675_);
            }
            if (single.f_79676_ != 0) {
                json.addProperty("quality", single.f_79676_);
            }
            if (single.f_79677_.length > 0) {
                json.add("functions", context.serialize(single.f_79677_));
            }
            if (value instanceof LootTableReference reference) {
                json.addProperty("name", reference.f_79754_.toString());
            } else {
                json.addProperty("name", String.valueOf(((LootItem) value).f_79564_.getRegistryName()));
            }
            return json;
        }

        @Override
        public LootPoolEntryContainer deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
            JsonObject json = element.getAsJsonObject();
            ResourceLocation id = type(json, "type");
            LootItemCondition[] conditions = array(json, "conditions", context, LootItemCondition[].class, new LootItemCondition[0]);
            LootItemFunction[] functions = array(json, "functions", context, LootItemFunction[].class, new LootItemFunction[0]);
            int weight = json.has("weight") ? json.get("weight").getAsInt() : 1;
            int quality = json.has("quality") ? json.get("quality").getAsInt() : 0;
            ResourceLocation name = type(json, "name");
            // Only loot_table and item are read, so Minecraft's other entry types end in the
            // unknown-type error.
            if (id.toString().equals("minecraft:loot_table")) {
                return new LootTableReference(name, weight, quality, conditions, functions);
            }
            if (id.toString().equals("minecraft:item")) {
                Item item = ForgeRegistries.ITEMS.getValue(name);
                if (item == null) {
                    throw new JsonSyntaxException("Unknown item '" + name + "'");
                }
                return new LootItem(item, weight, quality, conditions, functions);
            }
            throw new JsonSyntaxException("Unknown type '" + id + "'");
        }
    }

    static class PoolAdapter implements JsonSerializer<LootPool>, JsonDeserializer<LootPool> {
        @Override
        public JsonElement serialize(LootPool pool, Type type, JsonSerializationContext context) {
            JsonObject json = new JsonObject();
            if (pool.name != null && !pool.name.startsWith("custom#")) {
                json.addProperty("name", pool.name);
            }
            json.add("rolls", context.serialize(pool.f_79028_));
            json.add("bonus_rolls", context.serialize(pool.f_79029_));
            json.add("entries", context.serialize(pool.f_79023_));
            if (pool.f_79024_.length > 0) {
                json.add("conditions", context.serialize(pool.f_79024_));
            }
            if (pool.f_79026_.length > 0) {
                json.add("functions", context.serialize(pool.f_79026_));
            }
            return json;
        }

        @Override
        public LootPool deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
            JsonObject json = element.getAsJsonObject();
            // A missing entries or rolls key leaves null here, because Gson deserializes a null
            // element to null; Minecraft rejects a pool that lacks either key.
            LootPoolEntryContainer[] entries = context.deserialize(json.get("entries"), LootPoolEntryContainer[].class);
            LootItemCondition[] conditions = array(json, "conditions", context, LootItemCondition[].class, new LootItemCondition[0]);
            LootItemFunction[] functions = array(json, "functions", context, LootItemFunction[].class, new LootItemFunction[0]);
            NumberProvider rolls = context.deserialize(json.get("rolls"), NumberProvider.class);
            NumberProvider bonus = array(json, "bonus_rolls", context, NumberProvider.class, ConstantValue.m_165692_(0.0F));
            // An absent name stays null; Forge instead names unnamed pools main, pool1 and so on,
            // or custom# plus a hash in custom tables.
            String name = json.has("name") ? json.get("name").getAsString() : null;
            return new LootPool(entries, conditions, functions, rolls, bonus, name);
        }
    }

    static class TableAdapter implements JsonSerializer<LootTable>, JsonDeserializer<LootTable> {
        @Override
        public JsonElement serialize(LootTable table, Type type, JsonSerializationContext context) {
            JsonObject json = new JsonObject();
            if (table.f_79108_ != LootTable.f_79106_) {
                ResourceLocation id = LootContextParamSets.m_81426_(table.f_79108_);
                if (id != null) {
                    json.addProperty("type", id.toString());
                }
            }
            if (!table.f_79109_.isEmpty()) {
                json.add("pools", context.serialize(table.f_79109_.toArray(new LootPool[0])));
            }
            if (table.f_79110_.length > 0) {
                json.add("functions", context.serialize(table.f_79110_));
            }
            return json;
        }

        @Override
        public LootTable deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
            JsonObject json = element.getAsJsonObject();
            LootPool[] pools = array(json, "pools", context, LootPool[].class, new LootPool[0]);
            LootContextParamSet set = json.has("type") ? LootContextParamSets.m_81431_(type(json, "type")) : null;
            LootItemFunction[] functions = array(json, "functions", context, LootItemFunction[].class, new LootItemFunction[0]);
            return new LootTable(set != null ? set : LootTable.f_79106_, pools, functions);
        }
    }
}

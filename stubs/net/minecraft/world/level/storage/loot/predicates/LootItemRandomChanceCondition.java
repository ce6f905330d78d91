// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import net.minecraft.world.level.storage.loot.LootContext;

public class LootItemRandomChanceCondition implements LootItemCondition {
    final float probability;

    LootItemRandomChanceCondition(float probability) {
        this.probability = probability;
    }

    @Override
    public LootItemConditionType m_7940_() {
        return LootItemConditions.f_81813_;
    }

    @Override
    public boolean test(LootContext context) {
        return context.m_78933_().nextFloat() < this.probability;
    }

    public static LootItemCondition.Builder m_81927_(float probability) {
        return () -> new LootItemRandomChanceCondition(probability);
    }

    public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<LootItemRandomChanceCondition> {
        @Override
        public void m_6170_(JsonObject json, LootItemRandomChanceCondition condition, JsonSerializationContext context) {
            json.addProperty("chance", condition.probability);
        }

        @Override
        public LootItemRandomChanceCondition m_7561_(JsonObject json, JsonDeserializationContext context) {
            // A missing "chance" key throws a NullPointerException in this stub, unlike the game,
            // whose GsonHelper throws a JsonSyntaxException naming the missing member.
            return new LootItemRandomChanceCondition(json.get("chance").getAsFloat());
        }
    }
}

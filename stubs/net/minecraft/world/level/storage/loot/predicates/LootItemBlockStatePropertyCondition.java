// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import java.util.Set;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

/** Passes when the broken block is the given block and its state matches the given properties. */
public class LootItemBlockStatePropertyCondition implements LootItemCondition {
    final Block block;
    final StatePropertiesPredicate properties;

    LootItemBlockStatePropertyCondition(Block block, StatePropertiesPredicate properties) {
        this.block = block;
        this.properties = properties;
    }

    @Override
    public LootItemConditionType m_7940_() {
        return LootItemConditions.f_81811_;
    }

    @Override
    public Set<LootContextParam<?>> m_6231_() {
        return ImmutableSet.of(LootContextParams.f_81461_);
    }

    @Override
    public boolean test(LootContext context) {
        BlockState state = context.m_78953_(LootContextParams.f_81461_);
        return state != null && state.m_60713_(this.block) && this.properties.m_67667_(state);
    }

    public static Builder m_81769_(Block block) {
        return new Builder(block);
    }

    public static class Builder implements LootItemCondition.Builder {
        private final Block block;
        private StatePropertiesPredicate properties = StatePropertiesPredicate.f_67658_;

        Builder(Block block) {
            this.block = block;
        }

        public Builder m_81784_(StatePropertiesPredicate.Builder properties) {
            this.properties = properties.m_67706_();
            return this;
        }

        @Override
        public LootItemCondition m_6409_() {
            return new LootItemBlockStatePropertyCondition(this.block, this.properties);
        }
    }

    public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<LootItemBlockStatePropertyCondition> {
        @Override
        public void m_6170_(JsonObject json, LootItemBlockStatePropertyCondition condition, JsonSerializationContext context) {
            json.addProperty("block", condition.block.getRegistryName().toString());
            json.add("properties", condition.properties.m_67666_());
        }

        /**
         * Minecraft's deserializer throws IllegalArgumentException for an unknown block id and
         * JsonSyntaxException when the properties name a property the block lacks; this stub makes
         * neither check and builds the condition from whatever the registry lookup returns.
         */
        @Override
        public LootItemBlockStatePropertyCondition m_7561_(JsonObject json, JsonDeserializationContext context) {
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(json.get("block").getAsString()));
            return new LootItemBlockStatePropertyCondition(block, StatePropertiesPredicate.m_67679_(json.get("properties")));
        }
    }
}

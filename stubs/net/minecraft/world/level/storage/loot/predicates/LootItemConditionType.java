// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.Serializer;
import net.minecraft.world.level.storage.loot.SerializerType;

public class LootItemConditionType extends SerializerType<LootItemCondition> {
    public LootItemConditionType(Serializer<? extends LootItemCondition> serializer) {
        super(serializer);
    }
}

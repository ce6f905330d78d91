// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.Serializer;

/**
 * Only five of Minecraft's condition types are registered here; types such as inverted,
 * alternative or match_tool have no entry.
 */
public class LootItemConditions {
    public static final LootItemConditionType f_81813_ = m_81831_("random_chance", new LootItemRandomChanceCondition.Serializer());
    public static final LootItemConditionType f_81815_ = m_81831_("entity_properties", new LootItemEntityPropertyCondition.Serializer());
    public static final LootItemConditionType f_81816_ = m_81831_("killed_by_player", new LootItemKilledByPlayerCondition.Serializer());
    public static final LootItemConditionType f_81811_ = m_81831_("block_state_property", new LootItemBlockStatePropertyCondition.Serializer());
    public static final LootItemConditionType f_81821_ = m_81831_("survives_explosion", new ExplosionCondition.Serializer());

    public static LootItemConditionType m_81831_(String name, Serializer<? extends LootItemCondition> serializer) {
        return Registry.m_122965_(Registry.f_122877_, new ResourceLocation(name), new LootItemConditionType(serializer));
    }

    public static <T> Predicate<T> m_81834_(Predicate<T>[] predicates) {
        return value -> {
            for (Predicate<T> predicate : predicates) {
                if (!predicate.test(value)) {
                    return false;
                }
            }
            return true;
        };
    }
}

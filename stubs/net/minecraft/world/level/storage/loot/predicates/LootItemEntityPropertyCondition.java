// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import java.util.Set;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootItemEntityPropertyCondition implements LootItemCondition {
    final EntityPredicate predicate;
    final LootContext.EntityTarget entityTarget;

    LootItemEntityPropertyCondition(EntityPredicate predicate, LootContext.EntityTarget entityTarget) {
        this.predicate = predicate;
        this.entityTarget = entityTarget;
    }

    @Override
    public LootItemConditionType m_7940_() {
        return LootItemConditions.f_81815_;
    }

    /**
     * Minecraft also lists the origin parameter here, since its test reads the origin; this stub
     * lists only the target entity's parameter, so m_81396_ never reports a missing origin.
     */
    @Override
    public Set<LootContextParam<?>> m_6231_() {
        return ImmutableSet.of(this.entityTarget.m_79003_());
    }

    /**
     * Minecraft's test passes the level and the origin position to the entity predicate as well;
     * this stub passes only the entity.
     */
    @Override
    public boolean test(LootContext context) {
        Entity entity = context.m_78953_(this.entityTarget.m_79003_());
        return this.predicate.m_36607_(entity);
    }

    public static LootItemCondition.Builder m_81864_(LootContext.EntityTarget target, EntityPredicate.Builder predicate) {
        EntityPredicate built = predicate.m_36662_();
        return () -> new LootItemEntityPropertyCondition(built, target);
    }

    public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<LootItemEntityPropertyCondition> {
        @Override
        public void m_6170_(JsonObject json, LootItemEntityPropertyCondition condition, JsonSerializationContext context) {
            json.add("predicate", condition.predicate.m_36606_());
            json.add("entity", context.serialize(condition.entityTarget.name().toLowerCase(java.util.Locale.ROOT)));
        }

        @Override
        public LootItemEntityPropertyCondition m_7561_(JsonObject json, JsonDeserializationContext context) {
            EntityPredicate predicate = EntityPredicate.m_36614_(json.get("predicate"));
            return new LootItemEntityPropertyCondition(predicate, LootContext.EntityTarget.m_79006_(json.get("entity").getAsString()));
        }
    }
}

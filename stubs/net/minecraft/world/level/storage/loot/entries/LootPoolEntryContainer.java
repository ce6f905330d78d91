// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.entries;

import com.google.common.collect.Lists;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.ValidationContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditions;

public abstract class LootPoolEntryContainer {
    public final LootItemCondition[] f_79636_;
    private final Predicate<LootContext> compositeCondition;

    protected LootPoolEntryContainer(LootItemCondition[] conditions) {
        this.f_79636_ = conditions;
        this.compositeCondition = LootItemConditions.m_81834_(conditions);
    }

    public void m_6165_(ValidationContext context) {
        for (int i = 0; i < this.f_79636_.length; i++) {
            this.f_79636_[i].m_6169_(context.m_79365_(".condition[" + i + "]"));
        }
    }

    protected final boolean m_79639_(LootContext context) {
        return this.compositeCondition.test(context);
    }

    public abstract boolean m_6562_(LootContext context, Consumer<LootPoolEntry> consumer);

    public abstract static class Builder<T extends Builder<T>> {
        private final List<LootItemCondition> conditions = Lists.newArrayList();

        protected abstract T m_6897_();

        public T m_6509_(LootItemCondition.Builder condition) {
            this.conditions.add(condition.m_6409_());
            return this.m_6897_();
        }

        protected LootItemCondition[] m_79651_() {
            return this.conditions.toArray(new LootItemCondition[0]);
        }

        public abstract LootPoolEntryContainer m_7512_();
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot;

import com.google.common.collect.Lists;
import java.util.List;
import java.util.Random;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntry;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditions;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    final String name;
    final LootPoolEntryContainer[] f_79023_;
    final LootItemCondition[] f_79024_;
    private final Predicate<LootContext> compositeCondition;
    final LootItemFunction[] f_79026_;
    private final BiFunction<ItemStack, LootContext, ItemStack> compositeFunction;
    final NumberProvider f_79028_;
    final NumberProvider f_79029_;

    LootPool(LootPoolEntryContainer[] entries, LootItemCondition[] conditions, LootItemFunction[] functions,
             NumberProvider rolls, NumberProvider bonusRolls, String name) {
        this.name = name;
        this.f_79023_ = entries;
        this.f_79024_ = conditions;
        this.compositeCondition = LootItemConditions.m_81834_(conditions);
        this.f_79026_ = functions;
        this.compositeFunction = LootItemFunctions.m_80770_(functions);
        this.f_79028_ = rolls;
        this.f_79029_ = bonusRolls;
    }

    private void addRandomItem(Consumer<ItemStack> consumer, LootContext context) {
        Random random = context.m_78933_();
        List<LootPoolEntry> entries = Lists.newArrayList();
        int[] total = new int[1];
        for (LootPoolEntryContainer container : this.f_79023_) {
            container.m_6562_(context, entry -> {
                int weight = entry.m_7067_(context.m_78945_());
                if (weight > 0) {
                    entries.add(entry);
                    total[0] += weight;
                }
            });
        }
        if (entries.isEmpty() || total[0] == 0) {
            return;
        }
        if (entries.size() == 1) {
            entries.get(0).m_6941_(consumer, context);
            return;
        }
        int pick = random.nextInt(total[0]);
        for (LootPoolEntry entry : entries) {
            pick -= entry.m_7067_(context.m_78945_());
            if (pick < 0) {
                entry.m_6941_(consumer, context);
                return;
            }
        }
    }

    public void m_79053_(Consumer<ItemStack> consumer, LootContext context) {
        if (this.compositeCondition.test(context)) {
            Consumer<ItemStack> decorated = LootItemFunction.m_80724_(this.compositeFunction, consumer, context);
            int rolls = this.f_79028_.m_142683_(context) + (int) Math.floor(this.f_79029_.m_142688_(context) * context.m_78945_());
            for (int i = 0; i < rolls; i++) {
                this.addRandomItem(decorated, context);
            }
        }
    }

    public void m_79051_(ValidationContext context) {
        for (int i = 0; i < this.f_79024_.length; i++) {
            this.f_79024_[i].m_6169_(context.m_79365_(".condition[" + i + "]"));
        }
        for (int i = 0; i < this.f_79026_.length; i++) {
            this.f_79026_[i].m_6169_(context.m_79365_(".functions[" + i + "]"));
        }
        for (int i = 0; i < this.f_79023_.length; i++) {
            this.f_79023_[i].m_6165_(context.m_79365_(".entries[" + i + "]"));
        }
        this.f_79028_.m_6169_(context.m_79365_(".rolls"));
        this.f_79029_.m_6169_(context.m_79365_(".bonusRolls"));
    }

    public static Builder m_79043_() {
        return new Builder();
    }

    public static class Builder {
        private final List<LootPoolEntryContainer> entries = Lists.newArrayList();
        private final List<LootItemCondition> conditions = Lists.newArrayList();
        private final List<LootItemFunction> functions = Lists.newArrayList();
        private NumberProvider rolls = ConstantValue.m_165692_(1.0F);
        /**
         * Bonus rolls are fixed at 0 and the functions list has no adder, unlike Minecraft's
         * builder, which can set bonus rolls and add functions.
         */
        private final NumberProvider bonusRolls = ConstantValue.m_165692_(0.0F);

        public Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) {
            this.entries.add(entry.m_7512_());
            return this;
        }

        public Builder m_6509_(LootItemCondition.Builder condition) {
            this.conditions.add(condition.m_6409_());
            return this;
        }

        public LootPool m_79082_() {
            // The name passed is always null, whereas Forge's builder passes the name it was
            // given.
            return new LootPool(this.entries.toArray(new LootPoolEntryContainer[0]), this.conditions.toArray(new LootItemCondition[0]),
                    this.functions.toArray(new LootItemFunction[0]), this.rolls, this.bonusRolls, null);
        }
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.entries;

import com.google.common.collect.Lists;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.ValidationContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    public final int f_79675_;
    public final int f_79676_;
    public final LootItemFunction[] f_79677_;
    private final BiFunction<ItemStack, LootContext, ItemStack> compositeFunction;
    private final LootPoolEntry entry = new LootPoolEntry() {
        @Override
        public int m_7067_(float luck) {
            return Math.max((int) Math.floor(f_79675_ + f_79676_ * luck), 0);
        }

        @Override
        public void m_6941_(Consumer<ItemStack> consumer, LootContext context) {
            m_6948_(LootItemFunction.m_80724_(compositeFunction, consumer, context), context);
        }
    };

    protected LootPoolSingletonContainer(int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions) {
        super(conditions);
        this.f_79675_ = weight;
        this.f_79676_ = quality;
        this.f_79677_ = functions;
        this.compositeFunction = LootItemFunctions.m_80770_(functions);
    }

    @Override
    public void m_6165_(ValidationContext context) {
        super.m_6165_(context);
        for (int i = 0; i < this.f_79677_.length; i++) {
            this.f_79677_[i].m_6169_(context.m_79365_(".functions[" + i + "]"));
        }
    }

    protected abstract void m_6948_(Consumer<ItemStack> consumer, LootContext context);

    @Override
    public boolean m_6562_(LootContext context, Consumer<LootPoolEntry> consumer) {
        if (this.m_79639_(context)) {
            consumer.accept(this.entry);
            return true;
        }
        return false;
    }

    public static Builder<?> m_79687_(EntryConstructor constructor) {
        return new DummyBuilder(constructor);
    }

    @FunctionalInterface
    protected interface EntryConstructor {
        LootPoolSingletonContainer m_79726_(int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions);
    }

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        protected int f_79673_ = 1;
        /**
         * Vanilla's Builder has a setter for quality, but this stub has none, so DummyBuilder
         * passes the default 0 and luck does not change the weight.
         */
        protected int f_79674_ = 0;
        private final List<LootItemFunction> functions = Lists.newArrayList();

        public T m_5577_(LootItemFunction.Builder function) {
            this.functions.add(function.m_7453_());
            return this.m_6897_();
        }

        protected LootItemFunction[] m_79684_() {
            return this.functions.toArray(new LootItemFunction[0]);
        }

        public T m_79707_(int weight) {
            this.f_79673_ = weight;
            return this.m_6897_();
        }
    }

    static class DummyBuilder extends Builder<DummyBuilder> {
        private final EntryConstructor constructor;

        DummyBuilder(EntryConstructor constructor) {
            this.constructor = constructor;
        }

        @Override
        protected DummyBuilder m_6897_() {
            return this;
        }

        @Override
        public LootPoolEntryContainer m_7512_() {
            return this.constructor.m_79726_(this.f_79673_, this.f_79674_, this.m_79651_(), this.m_79684_());
        }
    }
}

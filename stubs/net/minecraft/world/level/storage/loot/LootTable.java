// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot;

import com.google.common.collect.Lists;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable(LootContextParamSets.f_81410_, new LootPool[0], new LootItemFunction[0]);
    public static final LootContextParamSet f_79106_ = LootContextParamSets.f_81420_;
    final LootContextParamSet f_79108_;
    final List<LootPool> f_79109_;
    final LootItemFunction[] f_79110_;
    private final BiFunction<ItemStack, LootContext, ItemStack> compositeFunction;
    private ResourceLocation lootTableId;

    LootTable(LootContextParamSet paramSet, LootPool[] pools, LootItemFunction[] functions) {
        this.f_79108_ = paramSet;
        this.f_79109_ = Lists.newArrayList(pools);
        this.f_79110_ = functions;
        this.compositeFunction = LootItemFunctions.m_80770_(functions);
    }

    public void m_79131_(LootContext context, Consumer<ItemStack> consumer) {
        // When the table is already being visited, this stub returns without a word, while vanilla
        // logs a warning about an infinite loop.
        if (context.m_78934_(this)) {
            Consumer<ItemStack> decorated = LootItemFunction.m_80724_(this.compositeFunction, consumer, context);
            for (LootPool pool : this.f_79109_) {
                pool.m_79053_(decorated, context);
            }
            context.m_78946_(this);
        }
    }

    public void m_79148_(LootContext context, Consumer<ItemStack> consumer) {
        // Passes the consumer straight through, unlike vanilla, which first wraps it so that
        // stacks over their maximum size are split.
        this.m_79131_(context, consumer);
    }

    public List<ItemStack> m_79129_(LootContext context) {
        List<ItemStack> list = Lists.newArrayList();
        this.m_79148_(context, list::add);
        // Returns the list as it is, whereas Forge first hands it to the global loot modifiers.
        return list;
    }

    public LootContextParamSet m_79122_() {
        return this.f_79108_;
    }

    public void m_79136_(ValidationContext context) {
        for (int i = 0; i < this.f_79109_.size(); i++) {
            this.f_79109_.get(i).m_79051_(context.m_79365_(".pools[" + i + "]"));
        }
        for (int i = 0; i < this.f_79110_.length; i++) {
            this.f_79110_[i].m_6169_(context.m_79365_(".functions[" + i + "]"));
        }
    }

    public void setLootTableId(ResourceLocation id) {
        if (this.lootTableId != null) {
            throw new IllegalStateException("Attempted to rename loot table from '" + this.lootTableId + "' to '" + id + "': this is not supported");
        }
        this.lootTableId = id;
    }

    public static Builder m_79147_() {
        return new Builder();
    }

    public static class Builder {
        private final List<LootPool> pools = Lists.newArrayList();
        private LootContextParamSet paramSet = LootTable.f_79106_;

        public Builder m_79161_(LootPool.Builder pool) {
            this.pools.add(pool.m_79082_());
            return this;
        }

        public Builder m_79165_(LootContextParamSet paramSet) {
            this.paramSet = paramSet;
            return this;
        }

        public LootTable m_79167_() {
            return new LootTable(this.paramSet, this.pools.toArray(new LootPool[0]), new LootItemFunction[0]);
        }
    }
}

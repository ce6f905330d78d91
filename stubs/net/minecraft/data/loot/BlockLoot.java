// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.data.loot;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class BlockLoot implements Consumer<BiConsumer<ResourceLocation, LootTable.Builder>> {
    private final Map<ResourceLocation, LootTable.Builder> map = Maps.newHashMap();

    // The id Block.getLootTable() gives: <namespace>:blocks/<path> of the block's registry name.
    static ResourceLocation lootTableOf(Block block) {
        ResourceLocation name = block.getRegistryName();
        return new ResourceLocation(name.m_135827_(), "blocks/" + name.m_135815_());
    }

    /**
     * Always adds the survives-explosion condition; vanilla leaves it off for items in its
     * explosion-resistant set.
     */
    public static LootTable.Builder m_124126_(ItemLike item) {
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(LootItem.m_79579_(item)).m_6509_(ExplosionCondition.m_81661_()));
    }

    /** One of the block's items, dropped only from the state whose property has the given value (one half of a two-block block). */
    protected static <T extends Comparable<T> & StringRepresentable> LootTable.Builder m_124161_(Block block, Property<T> property, T value) {
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(LootItem.m_79579_(block).m_6509_(LootItemBlockStatePropertyCondition.m_81769_(block)
                        .m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67697_(property, value))))
                .m_6509_(ExplosionCondition.m_81661_()));
    }

    protected void addTables() {
    }

    protected Iterable<Block> getKnownBlocks() {
        // Forge's version returns the whole block registry; this stub throws, so a subclass must
        // override it.
        throw new UnsupportedOperationException("The stand-in has no vanilla block list; override getKnownBlocks");
    }

    @Override
    public void accept(BiConsumer<ResourceLocation, LootTable.Builder> consumer) {
        this.addTables();
        Set<ResourceLocation> seen = Sets.newHashSet();
        for (Block block : this.getKnownBlocks()) {
            // Built from the registry name rather than block.getLootTable(), so it is a fresh
            // object that never equals the empty table; unlike vanilla, blocks that drop nothing
            // still need a table.
            ResourceLocation id = lootTableOf(block);
            if (id != BuiltInLootTables.f_78712_ && seen.add(id)) {
                LootTable.Builder builder = this.map.remove(id);
                if (builder == null) {
                    throw new IllegalStateException(String.format("Missing loottable '%s' for '%s'", id, block.getRegistryName()));
                }
                consumer.accept(id, builder);
            }
        }
        if (!this.map.isEmpty()) {
            throw new IllegalStateException("Created block loot tables for non-blocks: " + this.map.keySet());
        }
    }

    public void m_124288_(Block block) {
        this.m_124165_(block, m_124126_(block));
    }

    protected void m_124165_(Block block, LootTable.Builder builder) {
        this.map.put(lootTableOf(block), builder);
    }
}

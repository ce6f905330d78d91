// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.data.loot;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import net.minecraft.advancements.critereon.EntityFlagsPredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;

public class EntityLoot implements Consumer<BiConsumer<ResourceLocation, LootTable.Builder>> {
    protected static final EntityPredicate.Builder f_124366_ = EntityPredicate.Builder.m_36633_()
            .m_36642_(EntityFlagsPredicate.Builder.m_33713_().m_33714_(true).m_33717_());
    private final Map<ResourceLocation, LootTable.Builder> map = Maps.newHashMap();

    // The id EntityType.getDefaultLootTable() gives: <namespace>:entities/<path> of the type's registry name.
    static ResourceLocation lootTableOf(EntityType<?> type) {
        ResourceLocation name = type.getRegistryName();
        return new ResourceLocation(name.m_135827_(), "entities/" + name.m_135815_());
    }

    protected void addTables() {
    }

    protected Iterable<EntityType<?>> getKnownEntities() {
        // Forge's version returns the whole entity type registry; this stub throws, so a subclass
        // must override it.
        throw new UnsupportedOperationException("The stand-in has no vanilla entity list; override getKnownEntities");
    }

    @Override
    public void accept(BiConsumer<ResourceLocation, LootTable.Builder> consumer) {
        this.addTables();
        Set<ResourceLocation> seen = Sets.newHashSet();
        for (EntityType<?> type : this.getKnownEntities()) {
            ResourceLocation id = lootTableOf(type);
            // Every MISC type is checked here, while vanilla exempts a fixed few such types, the
            // player among them, that may have tables.
            if (type.m_20674_() == MobCategory.MISC) {
                if (id != BuiltInLootTables.f_78712_ && this.map.remove(id) != null) {
                    throw new IllegalStateException(String.format("Weird loottable '%s' for '%s', not a LivingEntity so should not have loot", id, type.getRegistryName()));
                }
            } else if (id != BuiltInLootTables.f_78712_ && seen.add(id)) {
                LootTable.Builder builder = this.map.remove(id);
                if (builder == null) {
                    throw new IllegalStateException(String.format("Missing loottable '%s' for '%s'", id, type.getRegistryName()));
                }
                consumer.accept(id, builder);
            }
        }
        this.map.forEach(consumer);
    }

    protected void m_124371_(EntityType<?> type, LootTable.Builder builder) {
        this.map.put(lootTableOf(type), builder);
    }

    protected void m_124380_(ResourceLocation id, LootTable.Builder builder) {
        this.map.put(id, builder);
    }
}

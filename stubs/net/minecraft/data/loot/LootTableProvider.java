// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.data.loot;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.gson.Gson;
import com.mojang.datafixers.util.Pair;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.Deserializers;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.LootTables;
import net.minecraft.world.level.storage.loot.ValidationContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class LootTableProvider implements DataProvider {
    private static final Gson GSON = Deserializers.m_78800_().setPrettyPrinting().disableHtmlEscaping().create();
    private final DataGenerator generator;

    public LootTableProvider(DataGenerator generator) {
        this.generator = generator;
    }

    protected List<Pair<Supplier<Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>>, LootContextParamSet>> getTables() {
        // Returns no tables, where vanilla lists its own block, entity, chest and other table
        // sources.
        return ImmutableList.of();
    }

    // Vanilla also demands every built-in table here; the stand-in serves no vanilla tables.
    protected void validate(Map<ResourceLocation, LootTable> map, ValidationContext context) {
        map.forEach((id, table) -> LootTables.m_79202_(context, id, table));
    }

    @Override
    public void m_6865_(HashCache cache) throws IOException {
        Path output = this.generator.m_123916_();
        Map<ResourceLocation, LootTable> map = Maps.newHashMap();
        this.getTables().forEach(pair -> pair.getFirst().get().accept((id, builder) -> {
            if (map.put(id, builder.m_79165_(pair.getSecond()).m_79167_()) != null) {
                throw new IllegalStateException("Duplicate loot table " + id);
            }
        }));
        ValidationContext context = new ValidationContext(LootContextParamSets.f_81420_, map::get);
        this.validate(map, context);
        Multimap<String, String> problems = context.m_79352_();
        if (!problems.isEmpty()) {
            // Printed to standard error, where vanilla warns through its logger.
            problems.forEach((where, problem) -> System.err.println("Found validation problem in " + where + ": " + problem));
            throw new IllegalStateException("Failed to validate loot tables, see logs");
        }
        for (Map.Entry<ResourceLocation, LootTable> entry : map.entrySet()) {
            ResourceLocation id = entry.getKey();
            Path path = output.resolve("data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json");
            // A failed write ends the run with its IOException; vanilla logs it and goes on to the
            // next table.
            DataProvider.m_123920_(GSON, cache, LootTables.m_79200_(entry.getValue()), path);
        }
    }

    @Override
    public String m_6055_() {
        return "LootTables";
    }
}

package com.evravan.nmcmobs.setup.datagen.providers;

import com.evravan.nmcmobs.setup.datagen.providers.loottables.ModBlockLootTables;
import com.evravan.nmcmobs.setup.datagen.providers.loottables.ModEntityLootTables;
import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.LootTables;
import net.minecraft.world.level.storage.loot.ValidationContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

/**
 * Writes the mod's loot tables under data/nmcmobs/loot_tables: the block tables with the block
 * parameter set and the entity tables (including the two id-keyed cyclops variants) with the
 * entity parameter set.
 */
public class ModLootTableProvider extends LootTableProvider {

    public ModLootTableProvider(DataGenerator generator) {
        super(generator);
    }

    @Override
    protected List<Pair<Supplier<Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>>, LootContextParamSet>> getTables() {
        return ImmutableList.of(
                Pair.of(ModBlockLootTables::new, LootContextParamSets.f_81421_),
                Pair.of(ModEntityLootTables::new, LootContextParamSets.f_81415_)
        );
    }

    /**
     * Checks only the tables generated here. The default would also demand every vanilla built-in
     * table, which this mod does not provide.
     */
    @Override
    protected void validate(Map<ResourceLocation, LootTable> map, ValidationContext validationtracker) {
        map.forEach((id, table) -> LootTables.m_79202_(validationtracker, id, table));
    }
}

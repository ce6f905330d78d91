/*
 * Responds to the data-gather event by handing providers to the generator: the loot table, loot
 * modifier and recipe providers only when the event includes server data, and the block state,
 * item model and per-locale language providers only when it includes client data. Each provider is
 * passed to generator.m_123914_ as soon as it is built.
 */
package com.evravan.nmcmobs.setup.datagen;

import com.evravan.nmcmobs.setup.datagen.providers.ModBlockStateProvider;
import com.evravan.nmcmobs.setup.datagen.providers.ModItemModelProvider;
import com.evravan.nmcmobs.setup.datagen.providers.ModLootTableProvider;
import com.evravan.nmcmobs.setup.datagen.providers.ModRecipeProvider;
import com.evravan.nmcmobs.setup.datagen.providers.NMCLanguageProvider;
import com.evravan.nmcmobs.setup.datagen.providers.loottables.ModLootModifierProvider;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;

/**
 * Listening on the mod bus lets setupDataGenerator receive GatherDataEvent.
 */
@Mod.EventBusSubscriber(modid = "nmcmobs", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {

    @SubscribeEvent
    public static void setupDataGenerator(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        // Only the two model providers take the helper, since they check for resources that
        // already exist.
        ExistingFileHelper helper = event.getExistingFileHelper();

        if (event.includeServer()) {
            generator.m_123914_(new ModLootTableProvider(generator));
            generator.m_123914_(new ModLootModifierProvider(generator));
            generator.m_123914_(new ModRecipeProvider(generator));
        }

        if (event.includeClient()) {
            generator.m_123914_(new ModBlockStateProvider(generator, helper));
            generator.m_123914_(new ModItemModelProvider(generator, helper));

            // One language provider per Locale constant, so adding a constant adds another
            // provider with no change here.
            for (NMCLanguageProvider.Locale locale : NMCLanguageProvider.Locale.values()) {
                generator.m_123914_(new NMCLanguageProvider(generator, locale));
            }
        }
    }
}

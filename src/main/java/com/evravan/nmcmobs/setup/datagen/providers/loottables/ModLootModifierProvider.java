/*
 * Supplies global loot modifiers for data generation under the mod id "nmcmobs"; its start() adds
 * no entries.
 */
package com.evravan.nmcmobs.setup.datagen.providers.loottables;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.GlobalLootModifierProvider;

public class ModLootModifierProvider extends GlobalLootModifierProvider {
    public ModLootModifierProvider(DataGenerator gen) {
        super(gen, "nmcmobs");
    }

    @Override
    protected void start() {

    }
}

/*
 * Mod entry point: its constructor attaches every deferred registry (blocks, items, entities,
 * block entities, effects, particles, sounds, loot conditions and functions) to the mod event bus.
 * It then hands both the mod bus and the Forge bus to common setup, and to client setup on the
 * client only. resource builds ids in the mod's namespace.
 */
package com.evravan.nmcmobs;

import com.evravan.nmcmobs.setup.ClientSetup;
import com.evravan.nmcmobs.setup.CommonSetup;
import com.evravan.nmcmobs.setup.init.ModBlocks;
import com.evravan.nmcmobs.setup.init.ModCustomLootObjects;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModItems;
import com.evravan.nmcmobs.setup.init.ModParticleTypes;
import com.evravan.nmcmobs.setup.init.ModTileEntityTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(NMCMobs.MOD_ID)
public class NMCMobs {
	public static final String MOD_ID = "nmcmobs";
	public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

	public NMCMobs() {
		final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		// The registries are attached here in the constructor, so they are in place before Forge
		// fires its registry events.
		ModBlocks.BLOCKS.register(modBus);
		ModItems.ITEMS.register(modBus);
		ModEntityTypes.ENTITY_TYPES.register(modBus);
		ModTileEntityTypes.TILE_ENTITY_TYPES.register(modBus);
		ModEffects.EFFECTS.register(modBus);
		ModParticleTypes.PARTICLE_TYPES.register(modBus);
		SoundInit.SOUND.register(modBus);
		ModCustomLootObjects.LOOT_ITEM_CONDITION_TYPES.register(modBus);
		ModCustomLootObjects.LOOT_ITEM_FUNCTION_TYPES.register(modBus);
		CommonSetup.init(modBus, MinecraftForge.EVENT_BUS);
		// The nested lambda keeps ClientSetup from loading on a dedicated server, where
		// client-only classes do not exist.
		DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> () -> ClientSetup.init(modBus, MinecraftForge.EVENT_BUS));
	}

	public static ResourceLocation resource(String path) {
		// For example, resource("meteorite") gives nmcmobs:meteorite.
		return new ResourceLocation(MOD_ID, path);
	}
}

/*
 * Registers the mod's custom loot table condition types and function types in two deferred
 * registers, both under the nmcmobs namespace. Each entry wraps the Serializer of one condition or
 * function class in a type object, and loot tables use that Serializer to read and write the JSON
 * for that class. The fields act as handles for code that needs these types after registration has
 * run.
 */
package com.evravan.nmcmobs.setup.init;

import com.evravan.nmcmobs.setup.datagen.providers.loottables.conditions.DestroyedByPlayer;
import com.evravan.nmcmobs.setup.datagen.providers.loottables.conditions.MatchBlockStateProperties;
import com.evravan.nmcmobs.setup.datagen.providers.loottables.conditions.MatchItemClass;
import com.evravan.nmcmobs.setup.datagen.providers.loottables.functions.EnchantMultipleRandomly;
import com.evravan.nmcmobs.setup.datagen.providers.loottables.functions.PotionEffectRandomly;

import net.minecraft.core.Registry;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCustomLootObjects {

	/**
	 * Registry.f_122817_ and Registry.f_122816_ serve as the registry keys. The type arguments tie
	 * this register to condition types and the next one to function types, so an entry placed in
	 * the wrong register will not compile.
	 */
	public static final DeferredRegister<LootItemConditionType> LOOT_ITEM_CONDITION_TYPES = DeferredRegister.create(Registry.f_122817_, "nmcmobs");
	public static final DeferredRegister<LootItemFunctionType> LOOT_ITEM_FUNCTION_TYPES = DeferredRegister.create(Registry.f_122816_, "nmcmobs");

	/* Loot Item Conditions */
	public static final RegistryObject<LootItemConditionType> MATCH_ITEM_CLASS = LOOT_ITEM_CONDITION_TYPES.register("match_item_class", () -> new LootItemConditionType(new MatchItemClass.Serializer()));
	/**
	 * The registry name on each entry is the only name the type is known by.
	 */
	public static final RegistryObject<LootItemConditionType> MATCH_BLOCK_STATE_PROPERTIES = LOOT_ITEM_CONDITION_TYPES.register("match_block_state_properties", () -> new LootItemConditionType(new MatchBlockStateProperties.Serializer()));
	/**
	 * Each supplier builds a new Serializer only when Forge runs the register, so loading this
	 * class does not construct any of the condition or function serializers.
	 */
	public static final RegistryObject<LootItemConditionType> DESTROYED_BY_PLAYER = LOOT_ITEM_CONDITION_TYPES.register("destroyed_by_player", () -> new LootItemConditionType(new DestroyedByPlayer.Serializer()));

	/* Loot Item Functions */
	public static final RegistryObject<LootItemFunctionType> POTION_EFFECT_RANDOMLY = LOOT_ITEM_FUNCTION_TYPES.register("potion_effect_randomly", () -> new LootItemFunctionType(new PotionEffectRandomly.Serializer()));
	/**
	 * A loot table names this function by namespace and entry name joined, as
	 * nmcmobs:enchant_multiple_randomly; renaming the entry breaks every table that still uses the
	 * old name.
	 */
	public static final RegistryObject<LootItemFunctionType> ENCHANT_MULTIPLE_RANDOMLY = LOOT_ITEM_FUNCTION_TYPES.register("enchant_multiple_randomly", () -> new LootItemFunctionType(new EnchantMultipleRandomly.Serializer()));

}

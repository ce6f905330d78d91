/*
 * Declares every item the mod adds and queues each one on a single DeferredRegister for the item
 * registry. Each public field holds a RegistryObject whose supplier builds the item only when item
 * registration fires, so constructors, ModBlocks lookups and ModEntityTypes suppliers are not
 * touched while the class loads. Three helper methods hand out fresh Item.Properties, each passing
 * one ModItemGroup value to m_41491_. Each entry picks a helper, sometimes chains m_41487_(1), and
 * builds a plain Item, a spawn egg, a Geo item, a block item or a custom item class. ALL_ITEMS
 * turns the finished entries into one list that is built on first read and then cached.
 */
package com.evravan.nmcmobs.setup.init;

import com.evravan.nmcmobs.client.renderer.RendererSupplier;
import com.evravan.nmcmobs.items.BigNetItem;
import com.evravan.nmcmobs.items.ButterflyJar;
import com.evravan.nmcmobs.items.ButterflyNet;
import com.evravan.nmcmobs.items.GeoBlockItem;
import com.evravan.nmcmobs.items.GeoItem;
import com.evravan.nmcmobs.items.ThrowNetItem;
import com.evravan.nmcmobs.items.YohohohoBottleItem;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All members are static, and the static initializer runs field initializers from top to bottom.
 * ITEMS must therefore stay above the first ITEMS.register call. Otherwise those calls would see a
 * null ITEMS and the class would fail to load.
 */
public class ModItems {

	/**
	 * The second argument is the namespace, so each name passed to register becomes
	 * namespace:name; for example "dragon_saddle" becomes nmcmobs:dragon_saddle. Nothing is
	 * created until this register is attached to the mod event bus and registration fires. Until
	 * then every RegistryObject below is empty, and calling get on one fails.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "nmcmobs");

	// Holds all registry entries
	public static final Lazy<List<Item>> ALL_ITEMS = Lazy.of(() -> ITEMS.getEntries().stream().map(RegistryObject::get).collect(Collectors.toList()));

	/**
	 * Returns a new Properties on every call. This matters because Properties is a mutable
	 * builder: entries such as GIRAFFE_SADDLE chain m_41487_(1) onto their own instance, and a
	 * shared instance would carry that setting into every other item built from it.
	 */
	public static Item.Properties mainTab() {
		return new Item.Properties().m_41491_(ModItemGroup.MAIN_TAB);
	}

	/**
	 * Used for eggs listed as hostile. The hostile or neutral choice is made by hand for each
	 * entry below and is not read from the entity; for example BOAR_SPAWN_EGG uses this helper
	 * while BEAR_SPAWN_EGG uses neutralEggProps.
	 */
	public static Item.Properties hostileEggProps() {
		return new Item.Properties().m_41491_(ModItemGroup.HOSTILE_EGGS_TAB);
	}

	/**
	 * Follows the same fresh-instance rule as mainTab but passes ModItemGroup.NEUTRAL_EGGS_TAB to
	 * m_41491_. Moving an egg between the two egg groups means swapping which helper its entry
	 * calls.
	 */
	public static Item.Properties neutralEggProps() {
		return new Item.Properties().m_41491_(ModItemGroup.NEUTRAL_EGGS_TAB);
	}

	/**
	 * This is the only saddle built as a plain Item with bare main-tab properties. The other
	 * saddles below are GeoItems that also chain m_41487_(1) and carry a renderer constant.
	 */
	public static final RegistryObject<Item> DRAGON_SADDLE = ITEMS.register("dragon_saddle", () -> new Item(mainTab()));

	/**
	 * Each Geo saddle pairs its item with a constant from RendererSupplier.Items. Adding a saddle
	 * of this kind means adding both that constant and an entry here, or this line will not
	 * compile.
	 */
	public static final RegistryObject<Item> GIRAFFE_SADDLE = ITEMS.register("giraffe_saddle", () -> new GeoItem(mainTab().m_41487_(1), RendererSupplier.Items.GIRAFFE_SADDLE));

	/**
	 * This entry follows the same pattern as GIRAFFE_SADDLE: its own properties instance with
	 * m_41487_(1) and a matching renderer constant.
	 */
	public static final RegistryObject<Item> GRYPHON_SADDLE = ITEMS.register("gryphon_saddle", () -> new GeoItem(mainTab().m_41487_(1), RendererSupplier.Items.GRYPHON_SADDLE));

	public static final RegistryObject<Item> HIPPO_SADDLE = ITEMS.register("hippo_saddle", () -> new GeoItem(mainTab().m_41487_(1), RendererSupplier.Items.HIPPO_SADDLE));

	/**
	 * The registry name keeps the underscore in mountain_goat_saddle, while the egg further down
	 * is registered as mountaingoat_spawn_egg. Each string is matched exactly, so resource files
	 * must follow the id as written here.
	 */
	public static final RegistryObject<Item> MOUNTAIN_GOAT_SADDLE = ITEMS.register("mountain_goat_saddle", () -> new GeoItem(mainTab().m_41487_(1), RendererSupplier.Items.MOUNTAIN_GOAT_SADDLE));

	public static final RegistryObject<Item> OSTRICH_SADDLE = ITEMS.register("ostrich_saddle", () -> new GeoItem(mainTab().m_41487_(1), RendererSupplier.Items.OSTRICH_SADDLE));

	/**
	 * The field and id carry an _item suffix, but the renderer constant is plain PEGASUS_SADDLE.
	 * The registry string, not the field name, is the item id stored with item stacks. Renaming
	 * the field is harmless; renaming the string leaves existing stacks pointing at an id that no
	 * longer exists.
	 */
	public static final RegistryObject<Item> PEGASUS_SADDLE_ITEM = ITEMS.register("pegasus_saddle_item", () -> new GeoItem(mainTab().m_41487_(1), RendererSupplier.Items.PEGASUS_SADDLE));

	public static final RegistryObject<Item> RAM_SADDLE = ITEMS.register("ram_saddle", () -> new GeoItem(mainTab().m_41487_(1), RendererSupplier.Items.RAM_SADDLE));

	public static final RegistryObject<Item> UNICORN_SADDLE = ITEMS.register("unicorn_saddle", () -> new GeoItem(mainTab().m_41487_(1), RendererSupplier.Items.UNICORN_SADDLE));

	/**
	 * This is the last Geo saddle. From here the file switches to spawn eggs, whose fields are
	 * typed RegistryObject<SpawnEggItem> so callers get the egg type without a cast.
	 */
	public static final RegistryObject<Item> ZEBRA_SADDLE = ITEMS.register("zebra_saddle", () -> new GeoItem(mainTab().m_41487_(1), RendererSupplier.Items.ZEBRA_SADDLE));

	/**
	 * ForgeSpawnEggItem takes the entity type as a supplier, so ModEntityTypes.AGENT is not
	 * resolved when the egg is built, only when the egg needs its type. The two int arguments are
	 * the egg's background and highlight colours. The properties helper picks which egg group it
	 * joins.
	 */
	public static final RegistryObject<SpawnEggItem> AGENT_SPAWN_EGG = ITEMS.register("agent_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.AGENT, 0x322D25, 0x000000, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> ANGRY_HOG_SPAWN_EGG = ITEMS.register("angry_hog_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.ANGRY_HOG, 0x923800, 0x000000, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> BABYSEAL_SPAWN_EGG = ITEMS.register("babyseal_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.BABYSEAL, 0xE9F4F3, 0xADBCB1, hostileEggProps()));

	/**
	 * BEAR_SPAWN_EGG and BEARCUB_SPAWN_EGG share a background colour and differ only in the
	 * highlight value. Both go to the neutral group.
	 */
	public static final RegistryObject<SpawnEggItem> BEAR_SPAWN_EGG = ITEMS.register("bear_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.BEAR, 0xBBDF5F, 0xAB6B53, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> BEARCUB_SPAWN_EGG = ITEMS.register("bearcub_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.BEARCUB, 0xBBDF5F, 0x12C97F, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> BIG_PIRANHA_SPAWN_EGG = ITEMS.register("big_piranha_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.BIG_PIRANHA, 0x33B5FF, 0xDB9200, hostileEggProps()));

	/**
	 * The field and id run bluewhale together while the entity constant is BLUE_WHALE. The id
	 * string is what resource files and saved stacks use.
	 */
	public static final RegistryObject<SpawnEggItem> BLUEWHALE_SPAWN_EGG = ITEMS.register("bluewhale_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.BLUE_WHALE, 0x529627, 0x000000, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> BOAR_SPAWN_EGG = ITEMS.register("boar_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.BOAR, 0x634B21, 0x678A90, hostileEggProps()));

	/**
	 * The field and id say brachiosaurus while the entity constant is BRACHIOSAURE. The egg spawns
	 * whatever that constant supplies, so renaming one side does not affect the other.
	 */
	public static final RegistryObject<SpawnEggItem> BRACHIOSAURUS_SPAWN_EGG = ITEMS.register("brachiosaurus_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.BRACHIOSAURE, 0xA49C66, 0xC14B4B, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> BUTTERFLY_SPAWN_EGG = ITEMS.register("butterfly_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.BUTTERFLY, 0xD401F8, 0x2F329F, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> CAPE_PIRATE_SKELETON_SPAWN_EGG = ITEMS.register("cape_pirate_skeleton_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.CAPE_PIRATE_SKELETON, 0x848481, 0x6A7271, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> CAPTAIN_PIRATE_SKELETON_SPAWN_EGG = ITEMS.register("captain_pirate_skeleton_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.CAPTAIN_PIRATE_SKELETON, 0x848481, 0x6A7271, hostileEggProps()));

	/**
	 * The ids centaur_egg and chieftan_egg lack the _spawn_ part that every other egg id here has.
	 * The field names include it, so lookups by id must use the shorter strings.
	 */
	public static final RegistryObject<SpawnEggItem> CENTAUR_SPAWN_EGG = ITEMS.register("centaur_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.CENTAUR, 0xCDB086, 0x2E1F17, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> CHIEFTAN_SPAWN_EGG = ITEMS.register("chieftan_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.CHIEFTAN, 0x2F2E18, 0x643C36, hostileEggProps()));

	/**
	 * The three corrupted skeleton eggs share one colour pair and read their types from constants
	 * ending in _ENTITY. The same holds for the plain dog, fourarms and tall skeleton eggs further
	 * down.
	 */
	public static final RegistryObject<SpawnEggItem> CORRUPTED_DOG_SKELETON_SPAWN_EGG = ITEMS.register("corrupted_dog_skeleton_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY, 0x1F2D2C, 0x6A7271, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> CORRUPTED_FOURARMS_SKELETON_SPAWN_EGG = ITEMS.register("corrupted_fourarms_skeleton_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY, 0x1F2D2C, 0x6A7271, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> CORRUPTED_TALL_SKELETON_SPAWN_EGG = ITEMS.register("corrupted_tall_skeleton_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY, 0x1F2D2C, 0x6A7271, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> CROCODILE_SPAWN_EGG = ITEMS.register("crocodile_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.CROCODILE, 0x1317A3, 0x07D137, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> DARK_KNIGHTS_SPAWN_EGG = ITEMS.register("dark_knights_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DARK_KNIGHTS, 0x000000, 0x000000, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> DEATH_KNIGHTS_SPAWN_EGG = ITEMS.register("death_knights_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DEATH_KNIGHTS, 0x000000, 0x000000, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> DEMONGOAT_SPAWN_EGG = ITEMS.register("demongoat_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DEMON_GOAT, 0x498C6B73, 0x0716C5, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> DESERT_SPIDER_SPAWN_EGG = ITEMS.register("desert_spider_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DESERT_SPIDER, 0xE4E378, 0x5D4A05, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> DIRE_WEREWOLF_SPAWN_EGG = ITEMS.register("dire_werewolf_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DIRE_WEREWOLF, 0xA1AEAE, 0x5B595B, hostileEggProps()));

	/**
	 * DOE_SPAWN_EGG, FAWN_SPAWN_EGG and STAG_SPAWN_EGG are each set up separately, with their own
	 * entity constant and colours, and all three are neutral.
	 */
	public static final RegistryObject<SpawnEggItem> DOE_SPAWN_EGG = ITEMS.register("doe_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DOE, 0x33A028F, 0x01E53F, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> DOG_SKELETON_SPAWN_EGG = ITEMS.register("dog_skeleton_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DOG_SKELETON_ENTITY, 0x848481, 0xFFFFFF, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> ENDERMAN_T1_SPAWN_EGG = ITEMS.register("enderman_t1_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.ENDERMAN_T1, 0x000000, 0x9614D1, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> ENDERMAN_T2_SPAWN_EGG = ITEMS.register("enderman_t2_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.ENDERMAN_T2, 0x000000, 0x9614D1, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> FAIRY_SPAWN_EGG = ITEMS.register("fairy_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.FAIRY, 0x84A9AC, 0xD9ADAD, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> FAWN_SPAWN_EGG = ITEMS.register("fawn_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.FAWN, 0x33A2D87, 0x01E5A3, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> FIREDRAGON_SPAWN_EGG = ITEMS.register("firedragon_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.FIREDRAGON, 0xDB0700, 0x000000, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> FOURARMS_SKELETON_SPAWN_EGG = ITEMS.register("fourarms_skeleton_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.FOURARMS_SKELETON_ENTITY, 0x848481, 0xFFFFFF, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> FROZEN_SPIDER_SPAWN_EGG = ITEMS.register("frozen_spider_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.FROZEN_SPIDER, 0x5D9ABD, 0x5D4ABD, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> GARBAGE_SPAWN_EGG = ITEMS.register("garbage_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GARBAGE, 0xCDB086, 0x2E1F17, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> GIANT_SPAWN_EGG = ITEMS.register("giant_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GIANT, 0x025063, 0x0716C5, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> GIANT_SPIDER_SPAWN_EGG = ITEMS.register("giant_spider_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GIANT_SPIDER, 0x000000, 0x2F741F, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> GIRAFFE_SPAWN_EGG = ITEMS.register("giraffe_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GIRAFFE, 0xBBDEFB, 0xAB6B53, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> GRYPHON_SPAWN_EGG = ITEMS.register("gryphon_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GRYPHON, 0x7A521A, 0x7A1B1A, hostileEggProps()));

	/**
	 * HIPPO_SPAWN_EGG, OSTRICH_SPAWN_EGG and RAM_SPAWN_EGG share the same background value with
	 * GIRAFFE_SPAWN_EGG and differ only in the highlight.
	 */
	public static final RegistryObject<SpawnEggItem> HIPPO_SPAWN_EGG = ITEMS.register("hippo_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.HIPPO, 0xBBDEFB, 0x6A2791B, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> ICEDRAGON_SPAWN_EGG = ITEMS.register("icedragon_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.ICEDRAGON, 0x6AFFFF, 0x2F329F, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> KILLER_SQUID_SPAWN_EGG = ITEMS.register("killer_squid_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.KILLER_SQUID, 0x33B5FF, 0x00456C, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> KILLER_WHALE_SPAWN_EGG = ITEMS.register("killer_whale_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.KILLER_WHALE, 0x121214, 0xBEBEBE, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> KITTEN_SPAWN_EGG = ITEMS.register("kitten_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.KITTEN, 0x510F87, 0x000000, neutralEggProps()));

	/**
	 * KOIFISH is the same supplier that KOI_BUCKET hands to MobBucketItem further down, so the egg
	 * and the bucket both refer to one entity type.
	 */
	public static final RegistryObject<SpawnEggItem> KOIFISH_SPAWN_EGG = ITEMS.register("koifish_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.KOIFISH, 0xA49C66, 0xC14B4B, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> LASER_SHARK_SPAWN_EGG = ITEMS.register("laser_shark_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.LASER_SHARK, 0x2F3231, 0x2F5993, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> LEPRECHAUN_SPAWN_EGG = ITEMS.register("leprechaun_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.LEPRECHAUN, 0xCDB086, 0x2E1F17, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> MERMAN_SOLDIER_EGG = ITEMS.register("merman_soldier_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.MERMAN_SOLDIER, 0xADBCF1, 0x7FE889, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> MERPEOPLE_SPAWN_EGG = ITEMS.register("merpeople_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.MERPEOPLE, 0xE9F4F3, 0xADBCB1, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> MIKE_SPAWN_EGG = ITEMS.register("mike_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.MIKE, 0xAFAF, 0x799C65, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> MINI_SPIDER_SPAWN_EGG = ITEMS.register("mini_spider_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.MINI_SPIDER, 0x5D4A05, 0xE4E378, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> MINOTAUR_SPAWN_EGG = ITEMS.register("minotaur_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.MINOTAUR, 0x653E1B, 0x585854, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> MOUNTAINGOAT_SPAWN_EGG = ITEMS.register("mountaingoat_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.MOUNTAINGOAT, 0x498C6B73, 0xAB6B53, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> OSTRICH_SPAWN_EGG = ITEMS.register("ostrich_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.OSTRICH, 0xBBDEFB, 0x503F8CF3, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> PEGASUS_SPAWN_EGG = ITEMS.register("pegasus_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.PEGASUS, 0xF6FF00, 0x004CFF, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> PHOENIX_SPAWN_EGG = ITEMS.register("phoenix_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.PHOENIX, 0xFF7B00, 0xFFFB00, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> RAM_SPAWN_EGG = ITEMS.register("ram_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.RAM, 0xBBDEFB, 0x6AF234B, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> RHYNO_SPAWN_EGG = ITEMS.register("rhyno_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.RHYNO, 0x7A7F86, 0xCF6E17, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> SABERTOOTH_TIGER_SPAWN_EGG = ITEMS.register("sabertooth_tiger_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.SABERTOOTH_TIGER, 0x6A3D16, 0x7B6D59, hostileEggProps()));

	/**
	 * The sandworm egg takes its entity from ModEntityTypes.WORM_HEAD, not from a constant named
	 * after the sandworm. The block item SANDWORM_HEAD further down is a separate entry.
	 */
	public static final RegistryObject<SpawnEggItem> SANDWORM_SPAWN_EGG = ITEMS.register("sandworm_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.WORM_HEAD, 0xB68561, 0x645B37, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> SEAGULL_SPAWN_EGG = ITEMS.register("seagull_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.SEAGULL, 0x878682, 0xE6E3D8, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> SHARK_SPAWN_EGG = ITEMS.register("shark_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.SHARK, 0x2F3231, 0x2F5993, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> SKELETON_CYCLOPS_SPAWN_EGG = ITEMS.register("skeleton_cyclops_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.SKELETON_CYCLOPS, 0xD9359B, 0x6613F4, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> SMALL_PIRANHA_SPAWN_EGG = ITEMS.register("small_piranha_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.SMALL_PIRANHA, 0x33B5FF, 0xEC9D00, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> SMALL_PIRATE_SKELETON_SPAWN_EGG = ITEMS.register("small_pirate_skeleton_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.SMALL_PIRATE_SKELETON, 0x848481, 0x6A7271, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> SPRITE_SPAWN_EGG = ITEMS.register("sprite_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.SPRITE, 0x8DB596, 0xBEDBBB, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> STAG_SPAWN_EGG = ITEMS.register("stag_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.STAG, 0x339D797, 0x01E4DB, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> TALL_SKELETON_SPAWN_EGG = ITEMS.register("tall_skeleton_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.TALL_SKELETON_ENTITY, 0x848481, 0xFFFFFF, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> TENTACLES_PIRATE_SKELETON_SPAWN_EGG = ITEMS.register("tentacles_pirate_skeleton_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.TENTACLES_PIRATE_SKELETON, 0x848481, 0x6A7271, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> THUNDERDRAGON_SPAWN_EGG = ITEMS.register("thunderdragon_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.THUNDERDRAGON, 0xFFED1C, 0x000000, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> TREX_SPAWN_EGG = ITEMS.register("trex_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.TREX, 0x09470D, 0x969C56, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> TRICERATOPS_SPAWN_EGG = ITEMS.register("triceratops_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.TRICERATOPS, 0x121214, 0xBEBEBE, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> ULTRAFIREDRAGON_SPAWN_EGG = ITEMS.register("ultrafiredragon_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.ULTRAFIREDRAGON, 0x700700, 0x000000, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> UNDERLING_SPAWN_EGG = ITEMS.register("underling_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.UNDERLING, 0x2F2E18, 0x643C18, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> UNICORN_SPAWN_EGG = ITEMS.register("unicorn_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.UNICORN, 0xF2E9F3, 0xD50DAF, neutralEggProps()));

	public static final RegistryObject<SpawnEggItem> VAMPIRE_PIRATE_SPAWN_EGG = ITEMS.register("vampire_pirate_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.VAMPIRE_PIRATE, 0x54BA, 0x7D4B, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> VELOCIRAPTOR_SPAWN_EGG = ITEMS.register("velociraptor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.VELOCIRAPTOR, 0x2F325D, 0x2F545D, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> WEREWOLF_SPAWN_EGG = ITEMS.register("werewolf_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.WEREWOLF, 0x4F3626, 0x073F72, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> YETI_SPAWN_EGG = ITEMS.register("yeti_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.YETI, 0x2F325B, 0xFFFFFF, hostileEggProps()));

	/**
	 * ZEBRA_SPAWN_EGG is the last egg; after it come the block items. Any new egg can be added
	 * anywhere after ITEMS as long as it has its own id and chooses hostileEggProps or
	 * neutralEggProps.
	 */
	public static final RegistryObject<SpawnEggItem> ZEBRA_SPAWN_EGG = ITEMS.register("zebra_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.ZEBRA, 0x000000, 0xFFFFFF, neutralEggProps()));

	/**
	 * Block items call ModBlocks....get() inside the supplier. That works because blocks are
	 * registered before items during registration. The same call outside the supplier, at class
	 * load, would fail because the block does not exist yet. Every head item from here through
	 * ULTRA_FIRE_DRAGON_HEAD uses RendererSupplier.Blocks.TRANSLUCENT.
	 */
	public static final RegistryObject<BlockItem> FIRE_DRAGON_HEAD = ITEMS.register("fire_dragon_head", () -> new GeoBlockItem(ModBlocks.FIRE_DRAGON_HEAD.get(), mainTab(), RendererSupplier.Blocks.TRANSLUCENT));

	public static final RegistryObject<BlockItem> ICE_DRAGON_HEAD = ITEMS.register("ice_dragon_head", () -> new GeoBlockItem(ModBlocks.ICE_DRAGON_HEAD.get(), mainTab(), RendererSupplier.Blocks.TRANSLUCENT));

	public static final RegistryObject<BlockItem> SANDWORM_HEAD = ITEMS.register("sandworm_head", () -> new GeoBlockItem(ModBlocks.SANDWORM_HEAD.get(), mainTab(), RendererSupplier.Blocks.TRANSLUCENT));

	/**
	 * The blue and red cyclops heads are separate blocks with separate item ids. Each needs its
	 * own ModBlocks entry even though both use the same renderer constant.
	 */
	public static final RegistryObject<BlockItem> SKELETON_CYCLOPS_HEAD_BLUE = ITEMS.register("skeleton_cyclops_head_blue", () -> new GeoBlockItem(ModBlocks.SKELETON_CYCLOPS_HEAD_BLUE.get(), mainTab(), RendererSupplier.Blocks.TRANSLUCENT));

	public static final RegistryObject<BlockItem> SKELETON_CYCLOPS_HEAD_RED = ITEMS.register("skeleton_cyclops_head_red", () -> new GeoBlockItem(ModBlocks.SKELETON_CYCLOPS_HEAD_RED.get(), mainTab(), RendererSupplier.Blocks.TRANSLUCENT));

	public static final RegistryObject<BlockItem> SHARK_LASER_HEAD = ITEMS.register("shark_laser_head", () -> new GeoBlockItem(ModBlocks.SHARK_LASER_HEAD.get(), mainTab(), RendererSupplier.Blocks.TRANSLUCENT));

	public static final RegistryObject<BlockItem> THUNDER_DRAGON_HEAD = ITEMS.register("thunder_dragon_head", () -> new GeoBlockItem(ModBlocks.THUNDER_DRAGON_HEAD.get(), mainTab(), RendererSupplier.Blocks.TRANSLUCENT));

	public static final RegistryObject<BlockItem> ULTRA_FIRE_DRAGON_HEAD = ITEMS.register("ultra_fire_dragon_head", () -> new GeoBlockItem(ModBlocks.ULTRA_FIRE_DRAGON_HEAD.get(), mainTab(), RendererSupplier.Blocks.TRANSLUCENT));

	/**
	 * BigNetItem is built with bare main-tab properties and no m_41487_ call, unlike BUTTERFLY_NET
	 * and JAR_WITH_BUTTERFLY. Any behaviour beyond that comes from its own class.
	 */
	public static final RegistryObject<Item> BIG_NET = ITEMS.register("big_net", () -> new BigNetItem(mainTab()));

	public static final RegistryObject<Item> BUTTERFLY = ITEMS.register("butterfly", () -> new Item(mainTab()));

	/**
	 * ButterflyNet gets a properties instance with m_41487_(1) chained, like the Geo saddles.
	 */
	public static final RegistryObject<Item> BUTTERFLY_NET = ITEMS.register("butterfly_net", () -> new ButterflyNet(mainTab().m_41487_(1)));

	/**
	 * The effect is given as a supplier, so ModEffects.CAT_LOVER.get() runs only when the food's
	 * effects are read, after effects are registered. The duration 3*20*20 is 1200 ticks, which is
	 * one minute at the game's 20 ticks per second. The 1.0F chance means the effect is applied
	 * every time the cookie is eaten. The builder also calls m_38765_ and m_38767_ before being
	 * passed to m_41489_.
	 */
	public static final RegistryObject<Item> CAT_LOVER_COOKIE = ITEMS.register("cat_lover_cookie", () -> new Item(mainTab().m_41489_((new FoodProperties.Builder())
			.effect(() -> new MobEffectInstance(ModEffects.CAT_LOVER.get(), 3*20*20), 1.0F)
			.m_38765_()
			.m_38767_())));

	/**
	 * EMPTY_CRATE and EMPTY_JAR are plain Items. Nothing in this class links them to the filled
	 * jar or the crate items.
	 */
	public static final RegistryObject<Item> EMPTY_CRATE = ITEMS.register("empty_crate", () -> new Item(mainTab()));

	public static final RegistryObject<Item> EMPTY_JAR = ITEMS.register("empty_jar", () -> new Item(mainTab()));

	/**
	 * GRYPHON_STICK is a GeoBlockItem like the heads but is declared as RegistryObject<Item> and
	 * uses its own renderer constant. Callers must cast to reach BlockItem methods. It also
	 * depends on ModBlocks.GRYPHON_STICK being registered first, just as the heads do.
	 */
	public static final RegistryObject<Item> GRYPHON_STICK = ITEMS.register("gryphon_stick", () -> new GeoBlockItem(ModBlocks.GRYPHON_STICK.get(), mainTab(), RendererSupplier.Blocks.GRYPHON_STICK));

	/**
	 * ButterflyJar, like ButterflyNet, is given m_41487_(1) on its own properties instance.
	 */
	public static final RegistryObject<Item> JAR_WITH_BUTTERFLY = ITEMS.register("jar_with_butterfly", () -> new ButterflyJar(mainTab().m_41487_(1)));

	/**
	 * MobBucketItem receives the entity, the fluid and the empty sound each as a supplier. This
	 * keeps Fluids.f_76193_ and SoundEvents.f_11782_ from being read until the bucket uses them.
	 * The bucket's properties also chain m_41487_(1).
	 */
	public static final RegistryObject<Item> KOI_BUCKET = ITEMS.register("koi_bucket", () -> new MobBucketItem(
			ModEntityTypes.KOIFISH, () -> Fluids.f_76193_, () -> SoundEvents.f_11782_, mainTab().m_41487_(1)));

	/**
	 * LEPRECHAUN_BOOZE and the two crate items are plain main-tab Items with no behaviour class of
	 * their own.
	 */
	public static final RegistryObject<Item> LEPRECHAUN_BOOZE = ITEMS.register("leprechaun_booze", () -> new Item(mainTab()));

	public static final RegistryObject<Item> LEPRECHAUN_IN_CRATE = ITEMS.register("leprechaun_in_crate", () -> new Item(mainTab()));

	public static final RegistryObject<Item> PHOENIX_IN_CRATE = ITEMS.register("phoenix_in_crate", () -> new Item(mainTab()));

	/**
	 * ThrowNetItem and YohohohoBottleItem take bare main-tab properties, so any stack or use rules
	 * come from their own classes.
	 */
	public static final RegistryObject<Item> THROW_NET = ITEMS.register("throw_net", () -> new ThrowNetItem(mainTab()));

	public static final RegistryObject<Item> YOHOHOHO_BOTTLE = ITEMS.register("yohohoho_bottle", () -> new YohohohoBottleItem(mainTab()));

	/**
	 * Every entry from here to the end is a plain Item built with mainTab() and nothing else. They
	 * differ only in id, so adding another drop of this kind means one more line in the same form.
	 */
	public static final RegistryObject<Item> BABY_UNICORN_HORN = ITEMS.register("baby_unicorn_horn", () -> new Item(mainTab()));

	public static final RegistryObject<Item> BEAR_CLAW = ITEMS.register("bear_claw", () -> new Item(mainTab()));

	public static final RegistryObject<Item> BLUE_ROTTEN_MEAT = ITEMS.register("blue_rotten_meat", () -> new Item(mainTab()));

	public static final RegistryObject<Item> BLUE_WHALE_LARD = ITEMS.register("blue_whale_lard", () -> new Item(mainTab()));

	public static final RegistryObject<Item> CENTAUR_BLOOD_VIAL = ITEMS.register("centaur_blood_vial", () -> new Item(mainTab()));

	public static final RegistryObject<Item> CROCODILE_TOOTH = ITEMS.register("crocodile_tooth", () -> new Item(mainTab()));

	public static final RegistryObject<Item> DARK_GLOBE = ITEMS.register("dark_globe", () -> new Item(mainTab()));

	public static final RegistryObject<Item> DEATH_GLOBE = ITEMS.register("death_globe", () -> new Item(mainTab()));

	public static final RegistryObject<Item> DEER_HOOVES = ITEMS.register("deer_hooves", () -> new Item(mainTab()));

	public static final RegistryObject<Item> DIRE_WEREWOLF_FANG = ITEMS.register("dire_werewolf_fang", () -> new Item(mainTab()));

	public static final RegistryObject<Item> DRAGONS_GREED = ITEMS.register("dragons_greed", () -> new Item(mainTab()));

	public static final RegistryObject<Item> DROWNED_VAMPIRE_FANG = ITEMS.register("drowned_vampire_fang", () -> new Item(mainTab()));

	public static final RegistryObject<Item> FAIRY_DUST = ITEMS.register("fairy_dust", () -> new Item(mainTab()));

	public static final RegistryObject<Item> GIRAFFE_NECK = ITEMS.register("giraffe_neck", () -> new Item(mainTab()));

	public static final RegistryObject<Item> GOAT_HORN = ITEMS.register("goat_horn", () -> new Item(mainTab()));

	public static final RegistryObject<Item> GRYPHON_BEAK = ITEMS.register("gryphon_beak", () -> new Item(mainTab()));

	public static final RegistryObject<Item> HIPPO_FANG = ITEMS.register("hippo_fang", () -> new Item(mainTab()));

	public static final RegistryObject<Item> HOG_HIDE = ITEMS.register("hog_hide", () -> new Item(mainTab()));

	/**
	 * LARGE_BONE and LARGE_CORRUPTED_BONE are unrelated plain Items; nothing here ties the two
	 * together.
	 */
	public static final RegistryObject<Item> LARGE_BONE = ITEMS.register("large_bone", () -> new Item(mainTab()));

	public static final RegistryObject<Item> LARGE_CORRUPTED_BONE = ITEMS.register("large_corrupted_bone", () -> new Item(mainTab()));

	public static final RegistryObject<Item> LEPRECHAUN_TREASURE = ITEMS.register("leprechaun_treasure", () -> new Item(mainTab()));

	public static final RegistryObject<Item> MAGIC_ENDER_PEARL = ITEMS.register("magic_ender_pearl", () -> new Item(mainTab()));

	public static final RegistryObject<Item> MERFOLK_BEADS = ITEMS.register("merfolk_beads", () -> new Item(mainTab()));

	public static final RegistryObject<Item> MINOTAUR_TUSK = ITEMS.register("minotaur_tusk", () -> new Item(mainTab()));

	public static final RegistryObject<Item> OSTRICH_FEATHER = ITEMS.register("ostrich_feather", () -> new Item(mainTab()));

	public static final RegistryObject<Item> PEGASUS_WING = ITEMS.register("pegasus_wing", () -> new Item(mainTab()));

	public static final RegistryObject<Item> PHOENIX_DUST = ITEMS.register("phoenix_dust", () -> new Item(mainTab()));

	public static final RegistryObject<Item> PIRANHA_TOOTH = ITEMS.register("piranha_tooth", () -> new Item(mainTab()));

	public static final RegistryObject<Item> RAIDER_TALISMAN = ITEMS.register("raider_talisman", () -> new Item(mainTab()));

	public static final RegistryObject<Item> RAM_HORN = ITEMS.register("ram_horn", () -> new Item(mainTab()));

	/**
	 * The field and id use the rhino spelling while RHYNO_SPAWN_EGG and its entity use rhyno. Each
	 * string is its own id, so lookups must use the spelling written on that line.
	 */
	public static final RegistryObject<Item> RHINO_HORNS = ITEMS.register("rhino_horns", () -> new Item(mainTab()));

	public static final RegistryObject<Item> SABERTOOTH_HIDE = ITEMS.register("sabertooth_hide", () -> new Item(mainTab()));

	public static final RegistryObject<Item> SHARK_TOOTH = ITEMS.register("shark_tooth", () -> new Item(mainTab()));

	public static final RegistryObject<Item> SQUID_EYE = ITEMS.register("squid_eye", () -> new Item(mainTab()));

	public static final RegistryObject<Item> UNICORN_HORN = ITEMS.register("unicorn_horn", () -> new Item(mainTab()));

	public static final RegistryObject<Item> WEREWOLF_FANG = ITEMS.register("werewolf_fang", () -> new Item(mainTab()));

	public static final RegistryObject<Item> YETI_HORN = ITEMS.register("yeti_horn", () -> new Item(mainTab()));

	/**
	 * This is the last entry. Each id must be unique within ITEMS, because DeferredRegister throws
	 * when the same name is registered twice, and that would stop this class from loading.
	 */
	public static final RegistryObject<Item> ZEBRA_HIDE = ITEMS.register("zebra_hide", () -> new Item(mainTab()));

}

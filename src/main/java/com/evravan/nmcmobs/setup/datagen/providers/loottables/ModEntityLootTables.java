/*
 * Generates entity loot tables for the mod's data generator. addTables pairs each entity type with
 * a LootTable.Builder through m_124371_, and registers two extra tables under fixed resource
 * locations through m_124380_. The private helpers build each table in layers: an entry builder
 * sets the item and its count functions, a pool builder wraps one entry, and a table builder wraps
 * one pool. Head tables put player-kill, sword and random-chance conditions on the pool. Several
 * mobs take prebuilt tables from ModEntityTier1LootTable or an empty LootTable.m_79147_() builder,
 * and getKnownEntities limits the entity set to types registered under "nmcmobs".
 */
package com.evravan.nmcmobs.setup.datagen.providers.loottables;

import com.evravan.nmcmobs.NMCMobs;
import com.evravan.nmcmobs.setup.datagen.providers.loottables.conditions.MatchItemClass;
import com.evravan.nmcmobs.setup.init.ModBlocks;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModItems;

import java.util.stream.Collectors;

import net.minecraft.data.loot.EntityLoot;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.LootingEnchantFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.functions.SmeltItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemKilledByPlayerCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEntityLootTables extends EntityLoot {
    /**
     * Keys for the two skeleton cyclops variant tables. They are public, so code outside this
     * provider can name the same locations, and addTables registers them by location rather than
     * by entity type.
     */
    public static final ResourceLocation SKELETON_CYCLOPS_NORMAL = NMCMobs.resource("entities/skeleton_cyclops/normal");
    public static final ResourceLocation SKELETON_CYCLOPS_CORRUPTED = NMCMobs.resource("entities/skeleton_cyclops/corrupted");

    @Override
    protected void addTables() {
        // itemLootTable adds one unconditioned pool holding a single entry for the item, with no
        // count or looting function, so these drops do not grow with the Looting enchantment.
        m_124371_(ModEntityTypes.STAG.get(), itemLootTable(ModItems.DEER_HOOVES.get()));
        m_124371_(ModEntityTypes.DOE.get(), itemLootTable(ModItems.DEER_HOOVES.get()));
        m_124371_(ModEntityTypes.FAWN.get(), itemLootTable(ModItems.DEER_HOOVES.get()));
        m_124371_(ModEntityTypes.BEAR.get(), itemLootTable(ModItems.BEAR_CLAW.get()));

        m_124371_(ModEntityTypes.MOUNTAINGOAT.get(), itemLootTable(ModItems.GOAT_HORN.get()));
        m_124371_(ModEntityTypes.RAM.get(), itemLootTable(ModItems.RAM_HORN.get()));
        m_124371_(ModEntityTypes.GIRAFFE.get(), itemLootTable(ModItems.GIRAFFE_NECK.get()));
        m_124371_(ModEntityTypes.RHYNO.get(), itemLootTable(ModItems.RHINO_HORNS.get()));
        m_124371_(ModEntityTypes.BLUE_WHALE.get(), itemLootTable(ModItems.BLUE_WHALE_LARD.get()));
        m_124371_(ModEntityTypes.GRYPHON.get(), itemLootTable(ModItems.GRYPHON_BEAK.get()));
        m_124371_(ModEntityTypes.PEGASUS.get(), itemLootTable(ModItems.PEGASUS_WING.get()));
        m_124371_(ModEntityTypes.ZEBRA.get(), itemLootTable(ModItems.ZEBRA_HIDE.get()));
        m_124371_(ModEntityTypes.HIPPO.get(), itemLootTable(ModItems.HIPPO_FANG.get()));
        m_124371_(ModEntityTypes.OSTRICH.get(), itemLootTable(ModItems.OSTRICH_FEATHER.get()));
        m_124371_(ModEntityTypes.FAIRY.get(), itemLootTable(ModItems.FAIRY_DUST.get()));
        m_124371_(ModEntityTypes.SPRITE.get(), itemLootTable(ModItems.FAIRY_DUST.get()));
        m_124371_(ModEntityTypes.MERPEOPLE.get(), itemLootTable(ModItems.MERFOLK_BEADS.get()));
        m_124371_(ModEntityTypes.MERMAN_SOLDIER.get(), itemLootTable(ModItems.MERFOLK_BEADS.get()));
        m_124371_(ModEntityTypes.SHARK.get(), itemLootTable(ModItems.SHARK_TOOTH.get()));
        m_124371_(ModEntityTypes.CROCODILE.get(), itemLootTable(ModItems.CROCODILE_TOOTH.get()));
        m_124371_(ModEntityTypes.BIG_PIRANHA.get(), itemLootTable(ModItems.PIRANHA_TOOTH.get()));
        m_124371_(ModEntityTypes.SMALL_PIRANHA.get(), itemLootTable(ModItems.PIRANHA_TOOTH.get()));
        m_124371_(ModEntityTypes.KILLER_SQUID.get(), itemLootTable(ModItems.SQUID_EYE.get()));
        m_124371_(ModEntityTypes.DARK_KNIGHTS.get(), itemLootTable(ModItems.DARK_GLOBE.get()));
        m_124371_(ModEntityTypes.DEATH_KNIGHTS.get(), itemLootTable(ModItems.DEATH_GLOBE.get()));
        m_124371_(ModEntityTypes.ENDERMAN_T1.get(), itemLootTable(ModItems.MAGIC_ENDER_PEARL.get()));
        m_124371_(ModEntityTypes.YETI.get(), itemLootTable(ModItems.YETI_HORN.get()));
        m_124371_(ModEntityTypes.UNDERLING.get(), itemLootTable(ModItems.RAIDER_TALISMAN.get()));
        m_124371_(ModEntityTypes.CHIEFTAN.get(), itemLootTable(ModItems.RAIDER_TALISMAN.get()));
        m_124371_(ModEntityTypes.VAMPIRE_PIRATE.get(), itemLootTable(ModItems.DROWNED_VAMPIRE_FANG.get()));
        m_124371_(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(), itemLootTable(ModItems.LARGE_BONE.get()));
        m_124371_(ModEntityTypes.DOG_SKELETON_ENTITY.get(), itemLootTable(ModItems.LARGE_BONE.get()));
        m_124371_(ModEntityTypes.TALL_SKELETON_ENTITY.get(), itemLootTable(ModItems.LARGE_BONE.get()));
        m_124371_(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY.get(), itemLootTable(ModItems.LARGE_CORRUPTED_BONE.get()));
        m_124371_(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(), itemLootTable(ModItems.LARGE_CORRUPTED_BONE.get()));
        m_124371_(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY.get(), itemLootTable(ModItems.LARGE_CORRUPTED_BONE.get()));
        m_124371_(ModEntityTypes.WEREWOLF.get(), itemLootTable(ModItems.WEREWOLF_FANG.get()));
        m_124371_(ModEntityTypes.MINOTAUR.get(), itemLootTable(Items.f_41852_));
        // headLootTable receives the item form of the head block, taken from m_5456_(). The item
        // that drops is therefore the same head block that ModBlockLootTables gives a block table.
        m_124371_(ModEntityTypes.THUNDERDRAGON.get(), headLootTable(ModBlocks.THUNDER_DRAGON_HEAD.get().m_5456_()));
        m_124371_(ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get(), itemLootTable(ModItems.YOHOHOHO_BOTTLE.get()));
        m_124371_(ModEntityTypes.CAPE_PIRATE_SKELETON.get(), itemLootTable(ModItems.YOHOHOHO_BOTTLE.get()));
        m_124371_(ModEntityTypes.SMALL_PIRATE_SKELETON.get(), itemLootTable(ModItems.YOHOHOHO_BOTTLE.get()));
        m_124371_(ModEntityTypes.TENTACLES_PIRATE_SKELETON.get(), itemLootTable(ModItems.YOHOHOHO_BOTTLE.get()));
        m_124371_(ModEntityTypes.ANGRY_HOG.get(), itemLootTable(ModItems.HOG_HIDE.get()));
        m_124371_(ModEntityTypes.SABERTOOTH_TIGER.get(), itemLootTable(ModItems.SABERTOOTH_HIDE.get()));
        m_124371_(ModEntityTypes.ENDERMAN_T2.get(), itemLootTable(ModItems.MAGIC_ENDER_PEARL.get()));
        m_124371_(ModEntityTypes.WORM_HEAD.get(), headLootTable(ModBlocks.SANDWORM_HEAD.get().m_5456_()));
        m_124371_(ModEntityTypes.LASER_SHARK.get(), headLootTable(ModBlocks.SHARK_LASER_HEAD.get().m_5456_()));
        m_124371_(ModEntityTypes.CENTAUR.get(), itemLootTable(ModItems.CENTAUR_BLOOD_VIAL.get()));
        m_124371_(ModEntityTypes.UNICORN.get(), itemLootTable(ModItems.UNICORN_HORN.get()));
        m_124371_(ModEntityTypes.DIRE_WEREWOLF.get(), itemLootTable(ModItems.DIRE_WEREWOLF_FANG.get()));
        m_124371_(ModEntityTypes.BOAR.get(), itemLootTable(ModItems.HOG_HIDE.get()));
        m_124371_(ModEntityTypes.PHOENIX.get(), itemLootTable(ModItems.PHOENIX_DUST.get()));
        m_124371_(ModEntityTypes.TRICERATOPS.get(), itemLootTable(ItemStack.f_41583_.m_41720_()));
        // A bare table builder with no pool appended, so this entity's table produces no items.
        // The other plain m_79147_() lines below behave the same way.
        m_124371_(ModEntityTypes.TREX.get(), LootTable.m_79147_());
        m_124371_(ModEntityTypes.LEPRECHAUN.get(), itemLootTable(Items.f_42417_));
        m_124371_(ModEntityTypes.AGENT.get(), LootTable.m_79147_());
        m_124371_(ModEntityTypes.GIANT.get(), LootTable.m_79147_());
        m_124371_(ModEntityTypes.VELOCIRAPTOR.get(), LootTable.m_79147_());
        m_124371_(ModEntityTypes.BRACHIOSAURE.get(), LootTable.m_79147_());
        m_124371_(ModEntityTypes.KILLER_WHALE.get(), LootTable.m_79147_());
        m_124371_(ModEntityTypes.BEARCUB.get(), LootTable.m_79147_());
        m_124371_(ModEntityTypes.KITTEN.get(), LootTable.m_79147_());
        m_124371_(ModEntityTypes.DESERT_SPIDER.get(), LootTable.m_79147_());
        m_124371_(ModEntityTypes.FROZEN_SPIDER.get(), LootTable.m_79147_());
        m_124371_(ModEntityTypes.MINI_SPIDER.get(), LootTable.m_79147_());
        m_124371_(ModEntityTypes.BABYSEAL.get(), LootTable.m_79147_());
        m_124371_(ModEntityTypes.BUTTERFLY.get(), LootTable.m_79147_());
        m_124371_(ModEntityTypes.SEAGULL.get(), LootTable.m_79147_());
        m_124371_(ModEntityTypes.ICEDRAGON.get(), headLootTable(ModBlocks.ICE_DRAGON_HEAD.get().m_5456_()));
        m_124371_(ModEntityTypes.ULTRAFIREDRAGON.get(), headLootTable(ModBlocks.ULTRA_FIRE_DRAGON_HEAD.get().m_5456_()));
        m_124371_(ModEntityTypes.GIANT_SPIDER_SPIT.get(), LootTable.m_79147_());
        m_124371_(ModEntityTypes.WORM_BODY.get(), LootTable.m_79147_());
        m_124371_(ModEntityTypes.KOIFISH.get(), LootTable.m_79147_());
        m_124371_(ModEntityTypes.MIKE.get(), LootTable.m_79147_());
        // These tables come prebuilt from ModEntityTier1LootTable and are registered here exactly
        // as that class returns them.
        m_124371_(ModEntityTypes.GARBAGE.get(), ModEntityTier1LootTable.garbageLootTableBuilder());
        m_124371_(ModEntityTypes.WEREWOLF.get(), ModEntityTier1LootTable.werewolfLootTableBuilder());
        m_124371_(ModEntityTypes.GIANT_SPIDER.get(), ModEntityTier1LootTable.giantspiderLootTableBuilder());
        m_124371_(ModEntityTypes.FIREDRAGON.get(), ModEntityTier1LootTable.firedragonLootTableBuilder());
        m_124371_(ModEntityTypes.DIRE_WEREWOLF.get(), ModEntityTier1LootTable.direwerewolfLootTableBuilder());
        m_124371_(ModEntityTypes.DEMON_GOAT.get(), ModEntityTier1LootTable.demongoatLootTableBuilder());
        m_124371_(ModEntityTypes.BUTTERFLY.get(), ModEntityTier1LootTable.butterflyLootTableBuilder());

        // The cyclops entity gets its own table. The two variant tables are added separately,
        // because m_124380_ keys them by ResourceLocation instead of by EntityType.
        m_124371_(ModEntityTypes.SKELETON_CYCLOPS.get(), ModEntityTier1LootTable.cyclopsLootTableBuilder());
        m_124380_(SKELETON_CYCLOPS_NORMAL, ModEntityTier1LootTable.cyclopsNormalLootTableBuilder());
        m_124380_(SKELETON_CYCLOPS_CORRUPTED, ModEntityTier1LootTable.cyclopsCorruptedLootTableBuilder());
    }

    @Override
    protected Iterable<EntityType<?>> getKnownEntities() {
        // The stream is collected into a List because the method must return an Iterable. Only
        // types whose registry name's m_135827_() equals "nmcmobs" are kept.
        return ForgeRegistries.ENTITIES.getValues().stream().filter(entityType -> entityType.getRegistryName().m_135827_().equals("nmcmobs")).collect(Collectors.toList());
    }

    /**
     * The count is drawn from a UniformGenerator between dropMin and dropMax. With dropMin 1 and
     * dropMax 3, each successful roll gives between 1 and 3 items.
     */
    private static LootPoolSingletonContainer.Builder<?> itemLootEntry(ItemLike item, int dropMin, int dropMax) {
        return LootItem.m_79579_(item).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(dropMin, dropMax)));
    }

    private static LootPoolSingletonContainer.Builder<?> itemLootEntryWithLooting(ItemLike item, int dropMin, int dropMax) {
        // Looting is appended after the base count is set, so it adds to that count instead of
        // being overwritten by it. The bonus is a uniform 1 to 2 per Looting level, so with
        // Looting II and a base range of 1 to 3 the result is roughly 3 to 7 items.
        return itemLootEntry(item, dropMin, dropMax).m_5577_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(1,2)));
    }

    /**
     * Public, so code outside this class can call it. It wraps the counted entry from
     * itemLootEntry in a fresh pool that has no pool conditions.
     */
    public static LootPool.Builder itemLootPool(ItemLike item, int dropMin, int dropMax) {
        return LootPool.m_79043_().m_79076_(itemLootEntry(item, dropMin, dropMax));
    }

    /**
     * Same as itemLootPool, but the entry carries the Looting bonus from itemLootEntryWithLooting.
     */
    private static LootPool.Builder itemLootPoolWithLooting(ItemLike item, int dropMin, int dropMax) {
        return LootPool.m_79043_().m_79076_(itemLootEntryWithLooting(item, dropMin, dropMax));
    }

    // Drops come out smelted when the entity dies on fire
    private static LootPoolSingletonContainer.Builder<?> itemSmeltLootEntry(ItemLike item, int dropMin, int dropMax) {
        return LootItem.m_79579_(item)
                .m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(dropMin, dropMax)))
                        .m_5577_(SmeltItemFunction.m_81271_().m_6509_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, f_124366_)))
                                .m_5577_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(1,2)));
    }

    private static LootPool.Builder itemSmeltLootPool(ItemLike item, int dropMin, int dropMax) {
        // The smelting rule stays on the entry's function, so this pool itself carries no
        // condition and always rolls.
        return LootPool.m_79043_().m_79076_(itemSmeltLootEntry(item, dropMin, dropMax));
    }

    private static LootPool.Builder headLootPool(ItemLike headItem) {
        // All three conditions sit on the pool, and the pool rolls only when every one of them
        // passes: the kill must come from a player, the MatchItemClass check is built for
        // SwordItem, and the random chance is 0.2. On average, one in five qualifying kills drops
        // the head. The entry has no count function, so a successful roll gives a single head.
        return LootPool.m_79043_()
                .m_79076_(LootItem.m_79579_(headItem))
                .m_6509_(LootItemKilledByPlayerCondition.m_81901_())
                .m_6509_(MatchItemClass.builder(SwordItem.class))
                .m_6509_(LootItemRandomChanceCondition.m_81927_(0.2F));
    }

    private static LootTable.Builder itemLootTable(ItemLike item) {
        // No count, looting or condition is attached, so each roll of this single pool yields
        // exactly one of the item.
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(item)));
    }

    private static LootTable.Builder spiderLootTable(int dropMin, int dropMax) {
        // Builds a single-pool table of Items.f_42401_ through itemLootPool. Its count is uniform
        // between dropMin and dropMax, with no Looting bonus and no conditions.
        return LootTable.m_79147_().m_79161_(itemLootPool(Items.f_42401_, dropMin, dropMax));
    }

    private static LootTable.Builder headLootTable(ItemLike headItem) {
        // Wraps headLootPool as the table's only pool, so the player, sword and chance conditions
        // decide whether the table yields anything at all.
        return LootTable.m_79147_().m_79161_(headLootPool(headItem));
    }

}

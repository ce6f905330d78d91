/*
 * Assembles loot table and loot pool builders for a set of tier-one mobs. Each public method
 * chains pools from the private helpers into one table and gives each pool a constant value of 1,
 * 2 or 3. The helpers read two item lists held in Lazy wrappers and a level list filled once by
 * the static initializer. Every call creates new builders, so no two tables share a pool object.
 * The weight constants set the odds inside a pool: in the combined pool the uncommon entries hold
 * most of the weight, while the weight-1 entry comes up about once in 2.88 million picks.
 */
package com.evravan.nmcmobs.setup.datagen.providers.loottables;

import com.evravan.nmcmobs.NMCMobs;
import com.evravan.nmcmobs.setup.datagen.providers.loottables.conditions.MatchItemClass;
import com.evravan.nmcmobs.setup.datagen.providers.loottables.functions.EnchantMultipleRandomly;
import com.evravan.nmcmobs.setup.datagen.providers.loottables.functions.PotionEffectRandomly;
import com.evravan.nmcmobs.setup.init.ModBlocks;
import com.evravan.nmcmobs.setup.init.ModItems;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootTableReference;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemDamageFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemKilledByPlayerCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.common.util.Lazy;

public class ModEntityTier1LootTable {
    private static final int GENERIC_WEIGHT_MULTIPLIER = 2000;

    // Items used for all additional loot - Weight multiplier of 100000
    private static final int UNCOMMON_ITEMS_POOL_CHANCE = 50; // Out of 100
    private static final int UNCOMMON_ITEMS_WEIGHT_MULTIPLIER = 100000;
    /**
     * Holder for one weighted stack. The weight is multiplied by UNCOMMON_ITEMS_WEIGHT_MULTIPLIER,
     * and min and max are widened from int to float to become the bounds of a uniform count.
     */
    private static class LootItemsTable {
        Item item;
        int weight;
        int minDrop;
        int maxDrop;
        private LootItemsTable(Item i, int w, int min, int max) {
            item = i;
            weight = w;
            minDrop = min;
            maxDrop = max;
        }
    }
    /**
     * Built on the first get(), so the item constants are read only when a pool helper runs. The
     * single row gives a weight of 4 × 100000 = 400000 and a count between 1 and 4.
     */
    private static final Lazy<List<LootItemsTable>> UNCOMMON_ITEMS = Lazy.of(() -> Lists.newArrayList(
            new LootItemsTable(Items.f_42417_, 4, 1, 4)
    ));

    private static final int RARE_ITEMS_POOL_CHANCE = 30; // Out of 100
    private static final int RARE_ITEMS_WEIGHT_MULTIPLIER = 60000;
    private static final int ENCH_1_WEIGHT = 50;
    private static final int ENCH_2_WEIGHT = 30;
    private static final int ENCH_3_WEIGHT = 10;
    private static final int ENCH_4_WEIGHT = 7;
    private static final int ENCH_5_WEIGHT = 3;
    /**
     * This field must stay above the static block. Static initializers run in text order, so the
     * block would otherwise find the list null and throw when it adds to it. The same list is
     * passed to every EnchantMultipleRandomly builder in this class.
     */
    private static List<Integer> ENCHATMENT_LEVEL_RARITY_T1 = Lists.newArrayList();

    private static final int EPIC_ITEMS_POOL_CHANCE = 16; // Out of 100
    private static final int EPIC_ITEMS_WEIGHT_MULTIPLIER = 32000;
    private static final int LEGENDARY_ITEMS_POOL_CHANCE = 4; // Out of 100
    private static final int LEGENDARY_ITEMS_WEIGHT_MULTIPLIER = 8000;
    /**
     * Nine items. Each becomes an entry of weight 60000 with a count of 1, a random damage value
     * and the T1 level list. Both the combined pool and the rare pool read this list.
     */
    private static final Lazy<List<Item>> IRON_GEAR = Lazy.of(() -> Lists.newArrayList(
            Items.f_42469_,
            Items.f_42471_,
            Items.f_42470_,
            Items.f_42468_,
            Items.f_42383_,
            Items.f_42385_,
            Items.f_42384_,
            Items.f_42387_,
            Items.f_42386_
    ));

    static {
        buildEnchantingLevelWeightsList_T1();
    }

    private ModEntityTier1LootTable() {}

    /**
     * Passes 1 and 6 with the meat item to ModEntityLootTables.itemLootPool, then adds the
     * combined pool under a constant of 3. That is the highest constant any builder here uses for
     * the combined pool; the spider uses 2 and the werewolf uses 1.
     */
    public static LootTable.Builder garbageLootTableBuilder() {
        return LootTable.m_79147_()
                .m_79161_(ModEntityLootTables.itemLootPool(ModItems.BLUE_ROTTEN_MEAT.get(), 1, 6).m_165133_(ConstantValue.m_165692_(1.0f)))
                .m_79161_(allT1ItemLootPool().m_165133_(ConstantValue.m_165692_(3.0f)));
    }

    public static LootTable.Builder werewolfLootTableBuilder() {
        return LootTable.m_79147_()
                .m_79161_(ModEntityLootTables.itemLootPool(ModItems.WEREWOLF_FANG.get(), 1, 2).m_165133_(ConstantValue.m_165692_(1.0f)))
                .m_79161_(allT1ItemLootPool().m_165133_(ConstantValue.m_165692_(1.0f)));
    }

    /**
     * Spider silk-type pool under a constant of 1, plus the combined pool under a constant of 2.
     */
    public static LootTable.Builder giantspiderLootTableBuilder(){
        return LootTable.m_79147_()
                .m_79161_(giantspiderItemLootPool().m_165133_(ConstantValue.m_165692_(1.0f)))
                .m_79161_(allT1ItemLootPool().m_165133_(ConstantValue.m_165692_(2.0f)));
    }

    public static LootTable.Builder butterflyLootTableBuilder(){
        return LootTable.m_79147_()
                .m_79161_(butterflyItemLootPool().m_165133_(ConstantValue.m_165692_(1.0f)));
    }

    public static LootTable.Builder demongoatLootTableBuilder(){
        return LootTable.m_79147_()
                .m_79161_(demongoatItemLootPool().m_165133_(ConstantValue.m_165692_(3.0f)))
                .m_79161_(demongoatMoneyTree().m_165133_(ConstantValue.m_165692_(1.0f)));
    }

    /**
     * The pool holds a single entry, so its weight of 2 never competes and every pick yields the
     * bone, with 4 to 6 per pick under a constant of 3.
     */
    public static LootTable.Builder cyclopsLootTableBuilder() {
        return LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(3.0f))
                        .m_79076_(LootItem.m_79579_(ModItems.LARGE_BONE.get())
                                .m_79707_(2)
                                .m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(4.0f,6.0f)))));
    }

    /**
     * The normal and corrupted cyclops tables differ only in the head block. Both reference the
     * table id entities/skeleton_cyclops for the rest, so those drops are defined in one place.
     */
    public static LootTable.Builder cyclopsNormalLootTableBuilder() {
        return LootTable.m_79147_()
                .m_79161_(headLootPool(ModBlocks.SKELETON_CYCLOPS_HEAD_RED.get().m_5456_()))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1.0f))
                        .m_79076_(LootTableReference.m_79776_(NMCMobs.resource("entities/skeleton_cyclops"))));
    }

    public static LootTable.Builder cyclopsCorruptedLootTableBuilder() {
        return LootTable.m_79147_()
                .m_79161_(headLootPool(ModBlocks.SKELETON_CYCLOPS_HEAD_BLUE.get().m_5456_()))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1.0f))
                        .m_79076_(LootTableReference.m_79776_(NMCMobs.resource("entities/skeleton_cyclops"))));
    }

    /**
     * Skips the combined pool and lists the uncommon, rare and legendary pools separately, each
     * with its own constant, followed by the head pool.
     */
    public static LootTable.Builder firedragonLootTableBuilder() {
        return LootTable.m_79147_()
                .m_79161_(uncommonItemLootPool().m_165133_(ConstantValue.m_165692_(1.0f)))
                .m_79161_(rareItemLootPool().m_165133_(ConstantValue.m_165692_(2.0f)))
                .m_79161_(legendaryItemLootPool().m_165133_(ConstantValue.m_165692_(2.0f)))
                .m_79161_(headLootPool(ModBlocks.FIRE_DRAGON_HEAD.get().m_5456_()));
    }

    /**
     * Same layout as the fire dragon table, but with the fang pool in place of the uncommon pool
     * and no head pool.
     */
    public static LootTable.Builder direwerewolfLootTableBuilder() {
        return LootTable.m_79147_()
                .m_79161_(ModEntityLootTables.itemLootPool(ModItems.DIRE_WEREWOLF_FANG.get(), 1, 2).m_165133_(ConstantValue.m_165692_(1.0f)))
                .m_79161_(rareItemLootPool().m_165133_(ConstantValue.m_165692_(2.0f)))
                .m_79161_(legendaryItemLootPool().m_165133_(ConstantValue.m_165692_(2.0f)));
    }

    /**
     * This method copies the entries of the uncommon, rare and legendary helpers instead of
     * calling them, so a change in one of those helpers must be repeated here. Total weight is
     * 400000 + 3×500000 + 9×60000 + 32000 + 8000 + 400000 + 1 = 2,880,001. A given iron item
     * therefore comes up 60000/2,880,001 ≈ 2.1% of picks.
     */
    private static LootPool.Builder allT1ItemLootPool() {
        LootPool.Builder allPoolBuilder = LootPool.m_79043_();
        for (LootItemsTable loot_item : UNCOMMON_ITEMS.get()) {
            allPoolBuilder.m_79076_(LootItem.m_79579_(loot_item.item)
                    .m_79707_(loot_item.weight * UNCOMMON_ITEMS_WEIGHT_MULTIPLIER)
                    .m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(loot_item.minDrop, loot_item.maxDrop))));
        }
        // Three potion-type items, each with weight 5 × 100000 = 500000 and the
        // PotionEffectRandomly function attached.
        allPoolBuilder
                .m_79076_(LootItem.m_79579_(Items.f_42589_).m_79707_(UNCOMMON_ITEMS_WEIGHT_MULTIPLIER * 5).m_5577_(PotionEffectRandomly.builder()))
                .m_79076_(LootItem.m_79579_(Items.f_42739_).m_79707_(UNCOMMON_ITEMS_WEIGHT_MULTIPLIER * 5).m_5577_(PotionEffectRandomly.builder()))
                .m_79076_(LootItem.m_79579_(Items.f_42736_).m_79707_(UNCOMMON_ITEMS_WEIGHT_MULTIPLIER * 5).m_5577_(PotionEffectRandomly.builder()));

        for (Item iron_item : IRON_GEAR.get()) {
            allPoolBuilder.m_79076_(LootItem.m_79579_(iron_item)
                    .m_79707_(RARE_ITEMS_WEIGHT_MULTIPLIER)
                    .m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0f, 1.0f)))
                    .m_5577_(SetItemDamageFunction.m_165430_(UniformGenerator.m_165780_(0.0f, 1.0f)))
                    .m_5577_(new EnchantMultipleRandomly.Builder().builder(3, ENCHATMENT_LEVEL_RARITY_T1)));
        }

        // Weight 32000 gives ≈1.1% of picks in this pool; the 8000 entry on the next line gives
        // ≈0.28%.
        allPoolBuilder.m_79076_(LootItem.m_79579_(Items.f_42747_).m_79707_(EPIC_ITEMS_WEIGHT_MULTIPLIER));
        allPoolBuilder.m_79076_(LootItem.m_79579_(Items.f_42450_).m_79707_(LEGENDARY_ITEMS_WEIGHT_MULTIPLIER));

        // Weight 400000 with a count of 1. The enchant builder gets 1 here, where the iron gear
        // gets 3.
        allPoolBuilder.m_79076_(LootItem.m_79579_(Items.f_42517_).m_79707_(UNCOMMON_ITEMS_WEIGHT_MULTIPLIER * 4)
                .m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0f, 1.0f)))
                .m_5577_(new EnchantMultipleRandomly.Builder().builder(1, ENCHATMENT_LEVEL_RARITY_T1)));

        // Weight 1 against a total of 2,880,001, so roughly one pick in 2.88 million.
        allPoolBuilder.m_79076_(LootItem.m_79579_(Items.f_42741_).m_79707_(1));

        return allPoolBuilder;
    }

    /**
     * Total weight is 400000 + 3×500000 = 1,900,000. The table item comes up ≈21% of picks and
     * each potion item ≈26%.
     */
    private static LootPool.Builder uncommonItemLootPool() {
        LootPool.Builder uncommonsPoolBuilder = LootPool.m_79043_();
        for (LootItemsTable loot_item : UNCOMMON_ITEMS.get()) {
            uncommonsPoolBuilder.m_79076_(LootItem.m_79579_(loot_item.item)
                    .m_79707_(loot_item.weight * UNCOMMON_ITEMS_WEIGHT_MULTIPLIER)
                    .m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(loot_item.minDrop, loot_item.maxDrop))));
        }
        uncommonsPoolBuilder
                .m_79076_(LootItem.m_79579_(Items.f_42589_).m_79707_(UNCOMMON_ITEMS_WEIGHT_MULTIPLIER * 5).m_5577_(PotionEffectRandomly.builder()))
                .m_79076_(LootItem.m_79579_(Items.f_42739_).m_79707_(UNCOMMON_ITEMS_WEIGHT_MULTIPLIER * 5).m_5577_(PotionEffectRandomly.builder()))
                .m_79076_(LootItem.m_79579_(Items.f_42736_).m_79707_(UNCOMMON_ITEMS_WEIGHT_MULTIPLIER * 5).m_5577_(PotionEffectRandomly.builder()));
        return uncommonsPoolBuilder;
    }

    /**
     * All nine entries use the same multiplier, so it cancels out and each item comes up 1/9 ≈ 11%
     * of picks.
     */
    private static LootPool.Builder rareItemLootPool() {
        LootPool.Builder rarePoolBuilder = LootPool.m_79043_();

        for (Item iron_item : IRON_GEAR.get()) {
            rarePoolBuilder.m_79076_(LootItem.m_79579_(iron_item)
                    .m_79707_(RARE_ITEMS_WEIGHT_MULTIPLIER)
                    .m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0f, 1.0f)))
                    .m_5577_(SetItemDamageFunction.m_165430_(UniformGenerator.m_165780_(0.0f, 1.0f)))
                    .m_5577_(new EnchantMultipleRandomly.Builder().builder(3, ENCHATMENT_LEVEL_RARITY_T1)));
        }
        return rarePoolBuilder;
    }

    /**
     * Weights 8000 and 400000 give the first entry 8000/408000 ≈ 2.0% and the enchanted entry
     * ≈98%.
     */
    private static LootPool.Builder legendaryItemLootPool() {
        LootPool.Builder legendaryPoolBuilder = LootPool.m_79043_();

        legendaryPoolBuilder.m_79076_(LootItem.m_79579_(Items.f_42450_).m_79707_(LEGENDARY_ITEMS_WEIGHT_MULTIPLIER));

        legendaryPoolBuilder.m_79076_(LootItem.m_79579_(Items.f_42517_).m_79707_(UNCOMMON_ITEMS_WEIGHT_MULTIPLIER * 4)
                .m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0f, 1.0f)))
                .m_5577_(new EnchantMultipleRandomly.Builder().builder(1, ENCHATMENT_LEVEL_RARITY_T1)));

        return legendaryPoolBuilder;
    }

    private static LootPool.Builder giantspiderItemLootPool() {
        LootPool.Builder spiderPoolBuilder = LootPool.m_79043_();

        // Both entries weigh 2, so each comes up half the time, with 15 to 25 items per pick.
        spiderPoolBuilder.m_79076_(LootItem.m_79579_(Items.f_42401_).m_79707_(2)
                .m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(15.0f, 25.0f))));

        spiderPoolBuilder.m_79076_(LootItem.m_79579_(Items.f_42591_).m_79707_(2)
                .m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(15.0f, 25.0f))));

        return spiderPoolBuilder;
    }

    private static LootPool.Builder butterflyItemLootPool() {
        LootPool.Builder butterflyPoolBuilder = LootPool.m_79043_();

        // The only entry, so every pick yields one butterfly.
        butterflyPoolBuilder.m_79076_(LootItem.m_79579_(ModItems.BUTTERFLY.get()).m_79707_(2)
                .m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0f, 1.0f))));

        return butterflyPoolBuilder;
    }

    private static LootPool.Builder demongoatItemLootPool() {
        LootPool.Builder demongoatPoolBuilder = LootPool.m_79043_();

        return demongoatPoolBuilder;
    }

    private static LootPool.Builder demongoatMoneyTree() {
        LootPool.Builder demongoatPoolBuilder = LootPool.m_79043_();

        return demongoatPoolBuilder;
    }

    // Each level is added as often as its weight, so a random pick follows the weights
    private static void buildEnchantingLevelWeightsList_T1() {
        // The weights sum to 50+30+10+7+3 = 100 entries, so each weight reads as a percent. Levels
        // are appended in ascending order: indices 0–49 hold 1, 50–79 hold 2, 80–89 hold 3, 90–96
        // hold 4 and 97–99 hold 5.
        for(int i = 0; i < ENCH_1_WEIGHT; i++) {
            ENCHATMENT_LEVEL_RARITY_T1.add(1);
        }

        for(int i = 0; i < ENCH_2_WEIGHT; i++) {
            ENCHATMENT_LEVEL_RARITY_T1.add(2);
        }

        for(int i = 0; i < ENCH_3_WEIGHT; i++) {
            ENCHATMENT_LEVEL_RARITY_T1.add(3);
        }

        for(int i = 0; i < ENCH_4_WEIGHT; i++) {
            ENCHATMENT_LEVEL_RARITY_T1.add(4);
        }

        for(int i = 0; i < ENCH_5_WEIGHT; i++) {
            ENCHATMENT_LEVEL_RARITY_T1.add(5);
        }
    }

    /**
     * The head drops only when all three pool conditions hold: a player made the kill,
     * MatchItemClass passes for SwordItem.class, and a 0.2 random roll succeeds. Unlike the other
     * helpers, this one sets no constant on the pool.
     */
    private static LootPool.Builder headLootPool(ItemLike headItem) {
        return LootPool.m_79043_()
                .m_79076_(LootItem.m_79579_(headItem))
                .m_6509_(LootItemKilledByPlayerCondition.m_81901_())
                .m_6509_(MatchItemClass.builder(SwordItem.class))
                .m_6509_(LootItemRandomChanceCondition.m_81927_(0.2f));
    }
}

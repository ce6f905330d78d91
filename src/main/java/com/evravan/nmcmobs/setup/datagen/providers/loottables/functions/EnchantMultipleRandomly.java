/*
 * Loot function that adds between one and max_enchantments_number randomly chosen enchantments to
 * a stack. m_7372_ first draws how many rounds to run. Each round filters the Registry.f_122825_
 * entries against the item and against the enchantments already picked, chooses one uniformly and
 * passes it to applyEnchant. applyEnchant sets the level from level_weights, or from Mth.m_14072_
 * when that list is empty, and turns an f_42517_ stack into a new f_42690_ stack on its first
 * pick. The Builder and the Serializer both call the private constructor; the Serializer stores
 * the settings as "max" and "max_level_weights".
 */
package com.evravan.nmcmobs.setup.datagen.providers.loottables.functions;

import com.evravan.nmcmobs.setup.init.ModCustomLootObjects;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.Mth;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class EnchantMultipleRandomly extends LootItemConditionalFunction {
    public static final String REG_NAME = "enchant_multiple_randomly";
    /**
     * Reassigned to the filtered candidate list on each round of m_7372_ and emptied after each
     * pick.
     */
    private List<Enchantment> enchantments;
    /**
     * Picks made so far in the current m_7372_ call; it is cleared at the start of the call and
     * read by the candidate filter. It lives on the instance, so every call on the same function
     * object uses this one list.
     */
    private List<Enchantment> applied_enchantments = new ArrayList<>();
    /**
     * Levels are drawn uniformly from this list, so repeating a value raises its odds: with [1, 1,
     * 2], level 1 is chosen two times in three when both values fit.
     */
    private List<Integer> level_weights = new ArrayList<>();

    private final int max_enchantments_number;

    private EnchantMultipleRandomly(LootItemCondition[] cond, int max, List<Integer> level_w) {
        super(cond);
        this.enchantments = new ArrayList<>();
        max_enchantments_number = max;
        // Copies the given list, so later changes to a Builder's list do not reach a function that
        // is already built.
        level_weights.addAll(level_w);
    }

    @Override
    public LootItemFunctionType m_7162_() {
        return ModCustomLootObjects.ENCHANT_MULTIPLE_RANDOMLY.get();
    }

    @Override
    public ItemStack m_7372_(ItemStack stack, LootContext context) {
        Random random = context.m_78933_();
        // Non-book stacks are enchanted in place, so the returned stack is the same object as the
        // input.
        ItemStack enchantedItem = stack;
        boolean isBook = enchantedItem.m_41720_() == Items.f_42517_;
        // With max_enchantments_number 3, nextInt(3) + 1 gives 1, 2 or 3 rounds; any value of 1 or
        // less gives exactly one round.
        int max = 1;
        if (max_enchantments_number > 1)
            max = random.nextInt(max_enchantments_number) + 1;
        applied_enchantments.clear();

        for (int i = 0; i < max; i++) {
            // The lambda below needs an effectively final copy of the stack, because enchantedItem
            // is reassigned each round.
            ItemStack item = enchantedItem;
            enchantments = Registry.f_122825_.m_123024_()
                    .filter(Enchantment::m_6592_)
                    .filter(ench -> {
                        boolean isCompatible = true;
                        // A candidate with the same f_44672_ as an earlier pick is rejected;
                        // otherwise it must pass m_44695_ against every pick, and once the flag is
                        // false the &= keeps it false. Example: with picks A and B, candidate C is
                        // kept only if A.m_44695_(C) and B.m_44695_(C) both hold.
                        for (int j = 0; j < applied_enchantments.size(); j++) {
                            if (ench.f_44672_ == applied_enchantments.get(j).f_44672_)
                                isCompatible = false;
                            else
                                isCompatible &= applied_enchantments.get(j).m_44695_(ench);
                        }
                        // isBook comes from the input stack, so when it is true, every round keeps
                        // each enchantment that passes m_6592_ and skips the m_6081_ and
                        // compatibility checks.
                        return isBook || ench.m_6081_(item) && isCompatible;
                    })
                    .collect(Collectors.toList());
            // When no candidates are left the loop ends early and returns what has been applied so
            // far.
            if (enchantments.isEmpty())
                return enchantedItem;

            Enchantment enchantment = enchantments.get(random.nextInt(enchantments.size()));
            enchantments.clear();
            applied_enchantments.add(enchantment);
            enchantedItem = applyEnchant(enchantedItem ,enchantment, random);
        }
        return enchantedItem;

    }

    private ItemStack applyEnchant(ItemStack item, Enchantment enchantment, Random rand) {
        int i;

        // Items failing m_8120_ come back unchanged, though the enchantment was already added to
        // applied_enchantments. An f_42690_ stack from an earlier pick fails it but still takes more.
        if (item.m_41720_() != Items.f_42690_ && !item.m_41720_().m_8120_(item))
            return item;
        else {
            if (level_weights.isEmpty()) {
                i = Mth.m_14072_(rand, enchantment.m_44702_(), enchantment.m_6586_());
                if (item.m_41720_() == Items.f_42517_ || item.m_41720_() == Items.f_42690_) {
                    // An f_42517_ item becomes a new f_42690_ stack holding the enchantment, and an
                    // f_42690_ stack gains it. Other items are enchanted in place.
                    item = item.m_41720_() == Items.f_42690_ ? item : new ItemStack(Items.f_42690_);
                    EnchantedBookItem.m_41153_(item, new EnchantmentInstance(enchantment, i));
                } else
                    item.m_41663_(enchantment, i);
            } else {
                // Draw the level from the weights that do not exceed the enchantment's max level,
                // or take the max level when every weight exceeds it.
                List<Integer> fitting = level_weights.stream().filter(l -> l <= enchantment.m_6586_()).collect(Collectors.toList());
                // Example: weights [1, 2, 5] with an m_6586_ of 3 leave [1, 2] to draw from, while
                // weights [4, 5] give 3.
                i = fitting.isEmpty() ? enchantment.m_6586_() : fitting.get(rand.nextInt(fitting.size()));
                if (item.m_41720_() == Items.f_42517_ || item.m_41720_() == Items.f_42690_) {
                    item = item.m_41720_() == Items.f_42690_ ? item : new ItemStack(Items.f_42690_);
                    EnchantedBookItem.m_41153_(item, new EnchantmentInstance(enchantment, i));
                } else
                    item.m_41663_(enchantment, i);
            }
        }
        return item;
    }

    public static LootItemConditionalFunction.Builder<?> build(int max, List<Integer> level_w) {
        // The lambda receives the conditions array and fixes max and level_w for the function it
        // builds.
        return m_80683_((cond) -> new EnchantMultipleRandomly(cond, max, level_w));
    }

    public static class Builder extends LootItemConditionalFunction.Builder<EnchantMultipleRandomly.Builder> {
        /**
         * The defaults give one enchantment and an empty level list, which makes levels come from
         * Mth.m_14072_.
         */
        private int max_ench = 1;
        private List<Integer> level_w = new ArrayList<>();

        @Override
        protected EnchantMultipleRandomly.Builder m_6477_() {
            return this;
        }

        public EnchantMultipleRandomly.Builder builder(int max) {
            max_ench = max;
            return this;
        }

        public EnchantMultipleRandomly.Builder builder(int max, List<Integer> level_weights) {
            max_ench = max;
            // Adds to the existing list rather than replacing it, so calling this twice combines
            // both lists.
            level_w.addAll(level_weights);
            return this;
        }

        @Override
        public LootItemFunction m_7453_() {
            return new EnchantMultipleRandomly(this.m_80699_(), max_ench, level_w);
        }
    }

    public static class Serializer extends LootItemConditionalFunction.Serializer<EnchantMultipleRandomly> {

        @Override
        public void m_6170_(JsonObject json_obj, EnchantMultipleRandomly ench_rand_func, JsonSerializationContext json_ser_context) {
            super.m_6170_(json_obj, ench_rand_func, json_ser_context);
            JsonArray jsonarray = new JsonArray();
            json_obj.addProperty("max", ench_rand_func.max_enchantments_number);
            for (Integer i : ench_rand_func.level_weights) {
                jsonarray.add(new JsonPrimitive(i));
            }
            json_obj.add("max_level_weights", jsonarray);
        }

        @Override
        public EnchantMultipleRandomly m_6821_(JsonObject object, JsonDeserializationContext deserializationContext, LootItemCondition[] conditionsIn) {
            List<Integer> list = new ArrayList<>();
            int max = 1;
            // Both fields are optional: a missing "max" means 1 and a missing "max_level_weights"
            // means an empty list, matching the Builder defaults.
            if (object.has("max_level_weights")) {
                for (JsonElement jsonelement : GsonHelper.m_13933_(object, "max_level_weights")) {
                    Integer lvl = GsonHelper.m_13897_(jsonelement, "max_level_weights");
                    list.add(lvl);
                }
            }
            if (object.has("max")) {
                max = GsonHelper.m_13927_(object, "max");
            }
            return new EnchantMultipleRandomly(conditionsIn, max, list);
        }
    }
}

/*
 * Loot function that, when the stack's item is a PotionItem, writes a randomly chosen key from
 * ForgeRegistries.POTIONS as a string under "Potion" and returns the same stack. Any other stack
 * is returned unchanged. The function holds no settings, so the Serializer only rebuilds it from
 * the conditions array.
 */
package com.evravan.nmcmobs.setup.datagen.providers.loottables.functions;

import com.evravan.nmcmobs.setup.init.ModCustomLootObjects;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import java.util.Set;

import net.minecraft.Util;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionEffectRandomly extends LootItemConditionalFunction {
    public static final String REG_NAME = "potion_effect_randomly";

    protected PotionEffectRandomly(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    public LootItemFunctionType m_7162_() {
        return ModCustomLootObjects.POTION_EFFECT_RANDOMLY.get();
    }

    @Override
    protected ItemStack m_7372_(ItemStack stack, LootContext context) {
        if (stack.m_41720_() instanceof PotionItem) {
            Set<ResourceLocation> potionKeys = ForgeRegistries.POTIONS.getKeys();

            // Skipping nextInt(size) keys and then taking the first picks one key uniformly in the
            // set's iteration order: with 3 keys and a draw of 2, the third key is used. nextInt
            // needs a positive bound, so an empty key set throws here.
            potionKeys.stream()
                    .skip(context.m_78933_()
                    .nextInt(potionKeys.size()))
                    .findFirst()
                    .map(ResourceLocation::toString)
                    .ifPresent(name -> stack.m_41784_().m_128391_(Util.m_137469_(new CompoundTag(), nbt -> {
                        nbt.m_128359_("Potion", name);
                    })));
        }

        return stack;
    }

    public static LootItemConditionalFunction.Builder<?> builder() {
        return m_80683_(PotionEffectRandomly::new);
    }

    public static class Serializer extends LootItemConditionalFunction.Serializer<PotionEffectRandomly> {

        @Override
        public PotionEffectRandomly m_6821_(JsonObject object, JsonDeserializationContext deserializationContext,
                                            LootItemCondition[] conditionsIn) {
            return new PotionEffectRandomly(conditionsIn);
        }
    }
}

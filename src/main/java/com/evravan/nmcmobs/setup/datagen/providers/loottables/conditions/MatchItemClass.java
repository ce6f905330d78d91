/*
 * Loot condition that passes when a stack from the context holds an item whose runtime class is
 * itemClass or a subclass of it. If the context has an f_81457_ damage source from a player, test
 * takes the stack from that player's m_21205_; otherwise it takes f_81463_. Both paths go through
 * testStack. The Serializer stores the class by its binary name and loads it back by reflection.
 */
package com.evravan.nmcmobs.setup.datagen.providers.loottables.conditions;

import com.evravan.nmcmobs.setup.init.ModCustomLootObjects;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSyntaxException;

import net.minecraft.util.GsonHelper;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;
import net.minecraftforge.common.util.Lazy;

public class MatchItemClass implements LootItemCondition {
    public static final String REG_NAME = "match_item_class";
    public static final Lazy<LootItemConditionType> TYPE = Lazy.of(ModCustomLootObjects.MATCH_ITEM_CLASS);

    /**
     * Compared with isAssignableFrom against the item's runtime class, so Item.class itself
     * accepts every stack that is not m_41619_.
     */
    private final Class<? extends Item> itemClass;

    public MatchItemClass(Class<? extends Item> itemClass) {
        this.itemClass = itemClass;
    }

    @Override
    public LootItemConditionType m_7940_() {
        return TYPE.get();
    }

    @Override
    public boolean test(LootContext lootContext) {
        // When f_81457_ is present the f_81463_ branch is never tried, so a non-player damage
        // source returns false even if the context also holds f_81463_.
        if (lootContext.m_78936_(LootContextParams.f_81457_)) {
            DamageSource source = lootContext.m_78953_(LootContextParams.f_81457_);

            // The source must be an EntityDamageSource whose f_19326_ equals "player", and m_7639_
            // must then return a Player before any stack is checked.
            if (source instanceof EntityDamageSource && source.f_19326_.equals("player")) {
                Entity entity = source.m_7639_();

                if (entity instanceof Player) {
                    return testStack(((Player) source.m_7639_()).m_21205_());
                }
            }
        } else if (lootContext.m_78936_(LootContextParams.f_81463_)) {
            return testStack(lootContext.m_78953_(LootContextParams.f_81463_));
        }

        return false;
    }

    private boolean testStack(ItemStack stack) {
        // A null or m_41619_ stack fails before its item is read.
        return stack != null && !stack.m_41619_() && itemClass.isAssignableFrom(stack.m_41720_().getClass());
    }

    public static LootItemCondition.Builder builder(Class<? extends Item> itemClass) {
        return () -> new MatchItemClass(itemClass);
    }

    public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<MatchItemClass> {
        @Override
        public void m_6170_(JsonObject json, MatchItemClass condition, JsonSerializationContext jsonCtx) {
            json.addProperty("itemClass", condition.itemClass.getName());
        }

        @Override
        public MatchItemClass m_7561_(JsonObject json, JsonDeserializationContext jsonCtx) {
            // Class.forName resolves the stored name; an unknown name, or a class outside the Item
            // hierarchy, becomes a JsonSyntaxException while loading rather than a failing
            // condition later.
            String itemClassString = GsonHelper.m_13906_(json, "itemClass");
            Class<?> clazz;
            try {
                clazz = Class.forName(itemClassString);
            } catch (ClassNotFoundException e) {
                throw new JsonSyntaxException("Unknown class '" + itemClassString + "'", e);
            }

            if (!Item.class.isAssignableFrom(clazz))
                throw new JsonSyntaxException("Defined class does not extend net.minecraft.item.Item '" + itemClassString + "'");

            // The unchecked cast is backed by the Item.class.isAssignableFrom check above.
            return new MatchItemClass((Class<? extends Item>) clazz);
        }
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.Registry;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Unlike Minecraft, whose factories hand back the shared empty constant when no non-empty item
 * remains, these always build a new instance, so identity checks against it fail; nor is there
 * JSON or network support.
 */
public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(new ArrayList<>(), new ArrayList<>());
    private final List<ItemStack> stacks;
    private final List<TagKey<Item>> tags;

    protected Ingredient(List<ItemStack> stacks, List<TagKey<Item>> tags) {
        this.stacks = stacks;
        this.tags = tags;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        List<ItemStack> list = new ArrayList<>();
        for (ItemLike item : items) {
            ItemStack stack = new ItemStack(item);
            if (!stack.m_41619_()) list.add(stack);
        }
        return new Ingredient(list, new ArrayList<>());
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        List<ItemStack> list = new ArrayList<>();
        for (ItemStack stack : stacks) {
            if (!stack.m_41619_()) list.add(stack);
        }
        return new Ingredient(list, new ArrayList<>());
    }

    public ItemStack[] m_43908_() {
        List<ItemStack> all = new ArrayList<>(stacks);
        for (TagKey<Item> tag : tags) {
            for (Item item : Registry.f_122827_) {
                if (item.tags.contains(tag)) all.add(new ItemStack(item));
            }
        }
        return all.toArray(new ItemStack[0]);
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (stacks.isEmpty() && tags.isEmpty()) return stack.m_41619_();
        for (ItemStack s : stacks) {
            if (s.m_150930_(stack.m_41720_())) return true;
        }
        for (TagKey<Item> tag : tags) {
            if (stack.m_41720_().tags.contains(tag)) return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "Ingredient" + Arrays.toString(m_43908_());
    }
}

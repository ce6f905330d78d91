// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public class Enchantments {
    private static final EquipmentSlot[] ARMOR_SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    private static final EquipmentSlot[] MAIN_HAND = {EquipmentSlot.MAINHAND};
    private static final EquipmentSlot[] ALL = EquipmentSlot.values();
    public static final Enchantment ALL_DAMAGE_PROTECTION = register("protection", Enchantment.Rarity.COMMON, EnchantmentCategory.ARMOR, ARMOR_SLOTS, 4);
    public static final Enchantment SHARPNESS = register("sharpness", Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, MAIN_HAND, 5);
    public static final Enchantment SMITE = register("smite", Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, MAIN_HAND, 5);
    public static final Enchantment KNOCKBACK = register("knockback", Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, MAIN_HAND, 2);
    public static final Enchantment FIRE_ASPECT = register("fire_aspect", Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, MAIN_HAND, 2);
    public static final Enchantment MOB_LOOTING = register("looting", Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, MAIN_HAND, 3);
    public static final Enchantment UNBREAKING = register("unbreaking", Enchantment.Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, ALL, 3);
    public static final Enchantment MENDING = register("mending", Enchantment.Rarity.RARE, EnchantmentCategory.BREAKABLE, ALL, 1);

    private static Enchantment register(String name, Enchantment.Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots, int maxLevel) {
        // Only the maximum level is overridden, so any two different enchantments here are
        // compatible, sharpness and smite included, though the game makes damage enchantments
        // exclude each other.
        Enchantment enchantment = new Enchantment(rarity, category, slots) {
            @Override
            public int m_6586_() {
                return maxLevel;
            }
        };
        ResourceLocation id = new ResourceLocation(name);
        enchantment.setRegistryName(id);
        return Registry.f_122825_.register(id, enchantment);
    }
}

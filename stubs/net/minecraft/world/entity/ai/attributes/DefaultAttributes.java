// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new ConcurrentHashMap<>();

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }

    public static AttributeSupplier get(EntityType<?> type) {
        // Only the player is filled in lazily; other types give null until put, unlike Minecraft,
        // which prebuilds all vanilla mobs.
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null && type == EntityType.f_20532_) {
            supplier = net.minecraft.world.entity.player.Player.m_36340_().m_22265_();
            SUPPLIERS.put(type, supplier);
        }
        return supplier;
    }

    public static Map<EntityType<?>, AttributeSupplier> all() {
        return java.util.Collections.unmodifiableMap(SUPPLIERS);
    }

    public static boolean m_22301_(EntityType<?> type) {
        return SUPPLIERS.containsKey(type);
    }
}

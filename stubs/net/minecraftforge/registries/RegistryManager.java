// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Every registry that registry events are fired for, found by name; a vanilla one gets its Forge view on first use. */
public class RegistryManager {
    private static final Map<ResourceLocation, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    static <V> ForgeRegistry<V> forge(String name) {
        return get(ResourceKey.m_135788_(new ResourceLocation(name)), true);
    }

    public static <V> ForgeRegistry<V> vanilla(ResourceKey<? extends Registry<V>> key) {
        return get(key, false);
    }

    @SuppressWarnings("unchecked")
    private static synchronized <V> ForgeRegistry<V> get(ResourceKey<? extends Registry<V>> key, boolean strict) {
        return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(key.m_135782_(), name -> {
            Registry<V> vanilla = Registry.byKey(key);
            return new ForgeRegistry<>(vanilla != null ? vanilla : new Registry<>(key), strict);
        });
    }

    /** Blocks first, then items, then the rest by name, the order Forge fires registry events in. */
    public static synchronized List<ForgeRegistry<?>> inEventOrder() {
        ResourceLocation block = new ResourceLocation("block");
        ResourceLocation item = new ResourceLocation("item");
        List<ForgeRegistry<?>> out = new ArrayList<>(REGISTRIES.values());
        out.sort(Comparator.<ForgeRegistry<?>>comparingInt(r -> r.getRegistryName().equals(block) ? 0 : r.getRegistryName().equals(item) ? 1 : 2)
                .thenComparing(r -> r.getRegistryName().toString()));
        return out;
    }
}

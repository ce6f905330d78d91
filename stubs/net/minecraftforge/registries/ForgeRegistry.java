// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

/** A view over the vanilla registry of the same name; Forge's own registries also refuse a value under a second name. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Registry<V> vanilla;
    private final boolean strict;

    public ForgeRegistry(Registry<V> vanilla, boolean strict) {
        this.vanilla = vanilla;
        this.strict = strict;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return vanilla.m_123023_().m_135782_();
    }

    @Override
    public synchronized void register(ResourceLocation key, V value) {
        if (value == null) throw new IllegalArgumentException("Can't add null-object to the registry, name " + key + ".");
        V old = vanilla.m_7745_(key);
        if (old != null) {
            throw new IllegalArgumentException(String.format("The name %s has been registered twice, for %s and %s.", key, old, value));
        }
        ResourceLocation oldKey = vanilla.m_7981_(value);
        if (oldKey != null) {
            if (strict) throw new IllegalArgumentException(String.format("The object %s has been registered twice, using the names %s and %s.", value, oldKey, key));
            System.err.println("[registry " + getRegistryName() + "] Adding duplicate value '" + value + "' as " + key + " (already " + oldKey + ")");
        }
        vanilla.register(key, value);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return vanilla.m_7804_(key);
    }

    @Override
    @Nullable
    public V getValue(ResourceLocation key) {
        return vanilla.m_7745_(key);
    }

    @Override
    @Nullable
    public ResourceLocation getKey(V value) {
        return vanilla.m_7981_(value);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return vanilla.m_6566_();
    }

    /**
     * Returns a copy taken at call time, so later registrations do not show in it, unlike Forge,
     * whose collection is a live read-only view.
     */
    @Override
    public Collection<V> getValues() {
        List<V> values = new ArrayList<>();
        vanilla.forEach(values::add);
        return Collections.unmodifiableList(values);
    }

    @Nullable
    public V getValue(int id) {
        return vanilla.m_7942_(id);
    }

    @Override
    public Iterator<V> iterator() {
        return vanilla.iterator();
    }

    @Override
    public String toString() {
        return "ForgeRegistry[" + getRegistryName() + ", " + vanilla.size() + " entries]";
    }
}

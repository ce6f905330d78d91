// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O f_61112_;
    private final Map<Property<?>, Comparable<?>> values;
    private Map<Map<Property<?>, Comparable<?>>, S> allStates;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.f_61112_ = owner;
        this.values = values;
    }

    void setAllStates(Map<Map<Property<?>, Comparable<?>>, S> allStates) {
        this.allStates = allStates;
    }

    public Collection<Property<?>> m_61147_() {
        return this.values.keySet();
    }

    /**
     * This hands out the map the state was built with, so a caller can change it, unlike the game,
     * whose state values are an immutable map.
     */
    public Map<Property<?>, Comparable<?>> m_61148_() {
        return this.values;
    }

    public <T extends Comparable<T>> boolean m_61138_(Property<T> property) {
        return this.values.containsKey(property);
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = this.values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.f_61112_);
        }
        return property.m_61709_().cast(value);
    }

    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        Comparable<?> current = this.values.get(property);
        if (current == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.f_61112_);
        }
        if (!property.m_6908_().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.f_61112_ + ", it is not an allowed value");
        }
        Map<Property<?>, Comparable<?>> wanted = new LinkedHashMap<>(this.values);
        wanted.put(property, value);
        return this.allStates.get(wanted);
    }

    @Override
    public String toString() {
        String base = String.valueOf(this.f_61112_);
        if (this.values.isEmpty()) {
            return base;
        }
        // Values print through toString here, whereas the real toString uses the property's own
        // name form (m_6940_), which differs for enums whose serialized name is not their
        // toString.
        return base + this.values.entrySet().stream().map(e -> e.getKey().m_61708_() + "=" + e.getValue())
            .collect(Collectors.joining(",", "[", "]"));
    }
}

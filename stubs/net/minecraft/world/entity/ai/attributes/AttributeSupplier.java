// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class AttributeSupplier {
    private final Map<Attribute, AttributeInstance> instances;

    public AttributeSupplier(Map<Attribute, AttributeInstance> instances) {
        this.instances = Map.copyOf(instances);
    }

    private AttributeInstance getAttributeInstance(Attribute attribute) {
        AttributeInstance instance = this.instances.get(attribute);
        if (instance == null) {
            // The message names the attribute by its description id here; Minecraft names it by
            // its registry key.
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return instance;
    }

    public double m_22245_(Attribute attribute) {
        return this.getAttributeInstance(attribute).m_22135_();
    }

    public double m_22251_(Attribute attribute) {
        return this.getAttributeInstance(attribute).m_22115_();
    }

    public AttributeInstance m_22250_(Consumer<AttributeInstance> onDirty, Attribute attribute) {
        AttributeInstance template = this.instances.get(attribute);
        if (template == null) {
            return null;
        }
        AttributeInstance instance = new AttributeInstance(attribute, onDirty);
        instance.m_22102_(template);
        return instance;
    }

    public static Builder m_22244_() {
        return new Builder();
    }

    public static class Builder {
        private final Map<Attribute, AttributeInstance> builder = new HashMap<>();
        private boolean instanceFrozen;

        public Builder() {
        }

        public Builder(AttributeSupplier base) {
            this.builder.putAll(base.instances);
        }

        private AttributeInstance create(Attribute attribute) {
            AttributeInstance instance = new AttributeInstance(attribute, i -> {
                if (this.instanceFrozen) {
                    throw new UnsupportedOperationException("Tried to change value for default attribute instance: " + attribute);
                }
            });
            this.builder.put(attribute, instance);
            return instance;
        }

        public Builder m_22266_(Attribute attribute) {
            this.create(attribute);
            return this;
        }

        public Builder m_22268_(Attribute attribute, double value) {
            this.create(attribute).m_22100_(value);
            return this;
        }

        public AttributeSupplier m_22265_() {
            this.instanceFrozen = true;
            return new AttributeSupplier(this.builder);
        }
    }
}

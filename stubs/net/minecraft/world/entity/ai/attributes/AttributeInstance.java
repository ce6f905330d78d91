// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<AttributeModifier.Operation, Set<AttributeModifier>> modifiersByOperation = new EnumMap<>(AttributeModifier.Operation.class);
    private final Map<UUID, AttributeModifier> modifierById = new LinkedHashMap<>();
    private final Set<AttributeModifier> permanentModifiers = new HashSet<>();
    private double baseValue;
    private boolean dirty = true;
    private double cachedValue;
    private final Consumer<AttributeInstance> onDirty;

    public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
        this.attribute = attribute;
        this.onDirty = onDirty;
        this.baseValue = attribute.m_22082_();
    }

    public Attribute m_22099_() {
        return this.attribute;
    }

    public double m_22115_() {
        return this.baseValue;
    }

    public void m_22100_(double value) {
        if (value != this.baseValue) {
            this.baseValue = value;
            this.setDirty();
        }
    }

    public Set<AttributeModifier> m_22104_(AttributeModifier.Operation operation) {
        return this.modifiersByOperation.computeIfAbsent(operation, o -> new HashSet<>());
    }

    public AttributeModifier m_22111_(UUID id) {
        return this.modifierById.get(id);
    }

    private void addModifier(AttributeModifier modifier) {
        AttributeModifier existing = this.modifierById.putIfAbsent(modifier.m_22209_(), modifier);
        if (existing != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        this.m_22104_(modifier.m_22217_()).add(modifier);
        this.setDirty();
    }

    /**
     * This is the only public way to add a modifier here, and it always marks the modifier
     * permanent; Minecraft also offers a transient add that keeps it out of the permanent set.
     */
    public void m_22125_(AttributeModifier modifier) {
        this.addModifier(modifier);
        this.permanentModifiers.add(modifier);
    }

    protected void setDirty() {
        this.dirty = true;
        if (this.onDirty != null) {
            this.onDirty.accept(this);
        }
    }

    public void m_22130_(AttributeModifier modifier) {
        this.m_22104_(modifier.m_22217_()).remove(modifier);
        this.modifierById.remove(modifier.m_22209_());
        this.permanentModifiers.remove(modifier);
        this.setDirty();
    }

    public void m_22120_(UUID id) {
        AttributeModifier modifier = this.m_22111_(id);
        if (modifier != null) {
            this.m_22130_(modifier);
        }
    }

    public double m_22135_() {
        if (this.dirty) {
            this.cachedValue = this.calculateValue();
            this.dirty = false;
        }
        return this.cachedValue;
    }

    private double calculateValue() {
        double base = this.m_22115_();
        for (AttributeModifier modifier : this.getModifiersOrEmpty(AttributeModifier.Operation.ADDITION)) {
            base += modifier.m_22218_();
        }
        double value = base;
        for (AttributeModifier modifier : this.getModifiersOrEmpty(AttributeModifier.Operation.MULTIPLY_BASE)) {
            value += base * modifier.m_22218_();
        }
        for (AttributeModifier modifier : this.getModifiersOrEmpty(AttributeModifier.Operation.MULTIPLY_TOTAL)) {
            value *= 1.0D + modifier.m_22218_();
        }
        return this.attribute.m_6740_(value);
    }

    private Collection<AttributeModifier> getModifiersOrEmpty(AttributeModifier.Operation operation) {
        return this.modifiersByOperation.getOrDefault(operation, Set.of());
    }

    public void m_22102_(AttributeInstance other) {
        this.baseValue = other.baseValue;
        this.modifiersByOperation.clear();
        this.modifierById.clear();
        this.permanentModifiers.clear();
        // Copying goes through the add path here, so onDirty fires once per copied modifier and
        // again at the end; Minecraft copies the maps directly and fires it once.
        for (AttributeModifier modifier : other.modifierById.values()) {
            this.addModifier(modifier);
        }
        this.permanentModifiers.addAll(other.permanentModifiers);
        this.setDirty();
    }
}

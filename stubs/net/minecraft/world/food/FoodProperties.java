// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.food;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean isMeat;
    private final boolean canAlwaysEat;
    private final boolean fastFood;
    private final List<Map.Entry<Supplier<MobEffectInstance>, Float>> effects;

    FoodProperties(FoodProperties.Builder builder) {
        this.nutrition = builder.nutrition;
        this.saturationModifier = builder.saturationModifier;
        this.isMeat = builder.isMeat;
        this.canAlwaysEat = builder.canAlwaysEat;
        this.fastFood = builder.fastFood;
        this.effects = builder.effects;
    }

    public boolean m_38748_() {
        return fastFood;
    }

    public List<Map.Entry<MobEffectInstance, Float>> m_38749_() {
        List<Map.Entry<MobEffectInstance, Float>> list = new ArrayList<>();
        for (Map.Entry<Supplier<MobEffectInstance>, Float> e : effects) {
            list.add(new AbstractMap.SimpleImmutableEntry<>(e.getKey() == null ? null : e.getKey().get(), e.getValue()));
        }
        return list;
    }

    /**
     * No builder call here sets fastFood, so it stays false and eating always takes the longer
     * time, unlike Minecraft's builder, which has a fast-food setter.
     */
    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean isMeat;
        private boolean canAlwaysEat;
        private boolean fastFood;
        private final List<Map.Entry<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

        public FoodProperties.Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public FoodProperties.Builder m_38758_(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public FoodProperties.Builder m_38757_() {
            this.isMeat = true;
            return this;
        }

        public FoodProperties.Builder m_38765_() {
            this.canAlwaysEat = true;
            return this;
        }

        public FoodProperties.Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            effects.add(new AbstractMap.SimpleImmutableEntry<>(effect, probability));
            return this;
        }

        public FoodProperties m_38767_() {
            return new FoodProperties(this);
        }
    }
}

// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public class ConstantValue implements NumberProvider {
    final float value;

    ConstantValue(float value) {
        this.value = value;
    }

    @Override
    public float m_142688_(LootContext context) {
        return this.value;
    }

    public float value() {
        return this.value;
    }

    public static ConstantValue m_165692_(float value) {
        return new ConstantValue(value);
    }
}

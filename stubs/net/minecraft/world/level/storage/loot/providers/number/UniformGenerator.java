// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public class UniformGenerator implements NumberProvider {
    final NumberProvider min;
    final NumberProvider max;

    UniformGenerator(NumberProvider min, NumberProvider max) {
        this.min = min;
        this.max = max;
    }

    public NumberProvider min() {
        return this.min;
    }

    public NumberProvider max() {
        return this.max;
    }

    @Override
    public int m_142683_(LootContext context) {
        int low = this.min.m_142683_(context);
        int high = this.max.m_142683_(context);
        // Minecraft throws here when high is below low, since its nextInt bound is then not
        // positive; this stub returns low.
        return low >= high ? low : low + context.m_78933_().nextInt(high - low + 1);
    }

    @Override
    public float m_142688_(LootContext context) {
        float low = this.min.m_142688_(context);
        float high = this.max.m_142688_(context);
        return low >= high ? low : low + context.m_78933_().nextFloat() * (high - low);
    }

    public static UniformGenerator m_165780_(float min, float max) {
        return new UniformGenerator(ConstantValue.m_165692_(min), ConstantValue.m_165692_(max));
    }
}

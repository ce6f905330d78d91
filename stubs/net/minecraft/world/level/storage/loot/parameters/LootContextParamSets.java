// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.parameters;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;

/**
 * Only four of Minecraft's parameter sets are defined here, so names such as chest or fishing give
 * null from m_81431_.
 */
public class LootContextParamSets {
    private static final BiMap<ResourceLocation, LootContextParamSet> REGISTRY = HashBiMap.create();
    public static final LootContextParamSet f_81410_ = register("empty", b -> { });
    public static final LootContextParamSet f_81415_ = register("entity", b -> b.m_81406_(LootContextParams.f_81455_)
            .m_81406_(LootContextParams.f_81460_).m_81406_(LootContextParams.f_81457_).m_81408_(LootContextParams.f_81458_)
            .m_81408_(LootContextParams.f_81459_).m_81408_(LootContextParams.f_81456_));
    public static final LootContextParamSet f_81421_ = register("block", b -> b.m_81406_(LootContextParams.f_81461_)
            .m_81406_(LootContextParams.f_81460_).m_81406_(LootContextParams.f_81463_).m_81408_(LootContextParams.f_81455_)
            .m_81408_(LootContextParams.f_81462_).m_81408_(LootContextParams.f_81464_));
    public static final LootContextParamSet f_81420_ = register("generic", b -> b.m_81406_(LootContextParams.f_81455_)
            .m_81406_(LootContextParams.f_81456_).m_81406_(LootContextParams.f_81457_).m_81406_(LootContextParams.f_81458_)
            .m_81406_(LootContextParams.f_81459_).m_81406_(LootContextParams.f_81460_).m_81406_(LootContextParams.f_81461_)
            .m_81406_(LootContextParams.f_81462_).m_81406_(LootContextParams.f_81463_).m_81406_(LootContextParams.f_81464_));

    /**
     * Minecraft throws IllegalStateException when a name is registered twice; this stub lets
     * BiMap.put replace the earlier set without a word.
     */
    private static LootContextParamSet register(String name, Consumer<LootContextParamSet.Builder> setup) {
        LootContextParamSet.Builder builder = new LootContextParamSet.Builder();
        setup.accept(builder);
        LootContextParamSet set = builder.m_81405_();
        REGISTRY.put(new ResourceLocation(name), set);
        return set;
    }

    public static LootContextParamSet m_81431_(ResourceLocation name) {
        return REGISTRY.get(name);
    }

    public static ResourceLocation m_81426_(LootContextParamSet set) {
        return REGISTRY.inverse().get(set);
    }
}

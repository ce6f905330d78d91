// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot.parameters;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import java.util.Set;
import net.minecraft.world.level.storage.loot.LootContextUser;
import net.minecraft.world.level.storage.loot.ValidationContext;

public class LootContextParamSet {
    private final Set<LootContextParam<?>> required;
    private final Set<LootContextParam<?>> all;

    LootContextParamSet(Set<LootContextParam<?>> required, Set<LootContextParam<?>> optional) {
        this.required = ImmutableSet.copyOf(required);
        this.all = ImmutableSet.copyOf(Sets.union(required, optional));
    }

    public Set<LootContextParam<?>> m_81394_() {
        return this.required;
    }

    public Set<LootContextParam<?>> m_81399_() {
        return this.all;
    }

    public void m_81396_(ValidationContext context, LootContextUser user) {
        Set<LootContextParam<?>> used = user.m_6231_();
        Set<LootContextParam<?>> missing = Sets.difference(used, this.all);
        if (!missing.isEmpty()) {
            context.m_79357_("Parameters " + missing + " are not provided in this context");
        }
    }

    public static class Builder {
        private final Set<LootContextParam<?>> required = Sets.newIdentityHashSet();
        private final Set<LootContextParam<?>> optional = Sets.newIdentityHashSet();

        /**
         * Unlike Minecraft, which throws IllegalArgumentException when a parameter already added
         * as optional is made required, this stub adds it with no check.
         */
        public Builder m_81406_(LootContextParam<?> param) {
            this.required.add(param);
            return this;
        }

        /**
         * Minecraft throws IllegalArgumentException here if the parameter is already required;
         * this stub adds it anyway.
         */
        public Builder m_81408_(LootContextParam<?> param) {
            this.optional.add(param);
            return this;
        }

        public LootContextParamSet m_81405_() {
            return new LootContextParamSet(this.required, this.optional);
        }
    }
}

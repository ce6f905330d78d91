// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class LootContext {
    private final Random random;
    private final float luck;
    private final ServerLevel level;
    private final Function<ResourceLocation, LootTable> tables;
    private final Set<LootTable> visitedTables = Sets.newLinkedHashSet();
    private final Map<LootContextParam<?>, Object> params;

    LootContext(Random random, float luck, ServerLevel level, Function<ResourceLocation, LootTable> tables,
                Map<LootContextParam<?>, Object> params) {
        this.random = random;
        this.luck = luck;
        this.level = level;
        this.tables = tables;
        this.params = params;
    }

    public boolean m_78936_(LootContextParam<?> param) {
        return this.params.containsKey(param);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_78953_(LootContextParam<T> param) {
        return (T) this.params.get(param);
    }

    public boolean m_78934_(LootTable table) {
        return this.visitedTables.add(table);
    }

    public void m_78946_(LootTable table) {
        this.visitedTables.remove(table);
    }

    public LootTable m_78940_(ResourceLocation name) {
        return this.tables.apply(name);
    }

    public Random m_78933_() {
        return this.random;
    }

    public float m_78945_() {
        return this.luck;
    }

    public ServerLevel m_78952_() {
        return this.level;
    }

    // Forge reads the killer's Looting level here; the stand-in's items carry no enchantment levels to read.
    public int getLootingModifier() {
        return 0;
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = Maps.newIdentityHashMap();
        private Random random;
        /**
         * The builder has no luck setter, so every context built here has luck 0, which also makes
         * bonus rolls in LootPool zero; Minecraft's builder can set luck.
         */
        private float luck;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public Builder m_78977_(Random random) {
            this.random = random;
            return this;
        }

        public <T> Builder m_78972_(LootContextParam<T> param, T value) {
            this.params.put(param, value);
            return this;
        }

        public <T> Builder m_78984_(LootContextParam<T> param, T value) {
            if (value == null) {
                this.params.remove(param);
            } else {
                this.params.put(param, value);
            }
            return this;
        }

        public LootContext m_78975_(LootContextParamSet set) {
            Set<LootContextParam<?>> extra = Sets.difference(this.params.keySet(), set.m_81399_());
            if (!extra.isEmpty()) {
                throw new IllegalArgumentException("Parameters not allowed in this parameter set: " + extra);
            }
            Set<LootContextParam<?>> missing = Sets.difference(set.m_81394_(), this.params.keySet());
            if (!missing.isEmpty()) {
                throw new IllegalArgumentException("Missing required parameters: " + missing);
            }
            Random rand = this.random != null ? this.random : new Random();
            // Tables are looked up through LootTables.shared() rather than through the level's
            // server, and the context holds no condition lookup and no dynamic drops, both of
            // which Minecraft's context carries.
            return new LootContext(rand, this.luck, this.level, LootTables.shared()::m_79217_, new java.util.IdentityHashMap<>(this.params));
        }
    }

    public enum EntityTarget {
        THIS("this", LootContextParams.f_81455_),
        KILLER("killer", LootContextParams.f_81458_),
        DIRECT_KILLER("direct_killer", LootContextParams.f_81459_),
        KILLER_PLAYER("killer_player", LootContextParams.f_81456_);

        final String name;
        private final LootContextParam<? extends net.minecraft.world.entity.Entity> param;

        EntityTarget(String name, LootContextParam<? extends net.minecraft.world.entity.Entity> param) {
            this.name = name;
            this.param = param;
        }

        public LootContextParam<? extends net.minecraft.world.entity.Entity> m_79003_() {
            return this.param;
        }

        public static EntityTarget m_79006_(String name) {
            for (EntityTarget target : values()) {
                if (target.name.equals(name)) {
                    return target;
                }
            }
            throw new IllegalArgumentException("Invalid entity target " + name);
        }
    }
}

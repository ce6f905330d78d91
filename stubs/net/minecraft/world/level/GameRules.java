// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

/**
 * Only two rules exist, and with no setter a rule here always reads its default, unlike Minecraft,
 * where rules can be changed.
 */
public class GameRules {
    public static final GameRules.Key<GameRules.BooleanValue> f_46132_ = new GameRules.Key<>("mobGriefing", true);
    public static final GameRules.Key<GameRules.BooleanValue> f_46142_ = new GameRules.Key<>("showDeathMessages", true);
    private final Map<GameRules.Key<?>, GameRules.BooleanValue> rules = new HashMap<>();

    public GameRules.BooleanValue m_46170_(GameRules.Key<GameRules.BooleanValue> key) {
        return this.rules.computeIfAbsent(key, k -> new GameRules.BooleanValue(k.defaultValue));
    }

    public boolean m_46207_(GameRules.Key<GameRules.BooleanValue> key) {
        return this.m_46170_(key).m_46223_();
    }

    public static final class Key<T> {
        final String id;
        final boolean defaultValue;

        public Key(String id, boolean defaultValue) {
            this.id = id;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            return this.id;
        }
    }

    public static class BooleanValue {
        private boolean value;

        public BooleanValue(boolean value) {
            this.value = value;
        }

        public boolean m_46223_() {
            return this.value;
        }
    }
}
